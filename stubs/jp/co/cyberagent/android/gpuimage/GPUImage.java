// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): holds the image and filter of a
// GPUImageView and renders them on the CPU.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImage {
    // Written from any thread (GPUImageView.setImage runs in background tasks too).
    volatile Bitmap image;
    volatile GPUImageFilter filter = new GPUImageFilter();

    GPUImage() {
    }

    /** The current image at its own size, through the current filter. */
    public Bitmap getBitmapWithFilterApplied() {
        return filter.applyTo(image);
    }
}
