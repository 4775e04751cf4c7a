// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage): GPUImageView, which draws its
// image through its filter, fit-centre. A plain View drawing on the CPU instead of an OpenGL surface.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class GPUImageView extends View {
    private final GPUImage gpuImage = new GPUImage();

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Safe from any thread. */
    public void setImage(Bitmap bitmap) {
        gpuImage.image = bitmap;
        postInvalidate();
    }

    public void setFilter(GPUImageFilter filter) {
        gpuImage.filter = filter;
        postInvalidate();
    }

    /** Redraws, e.g. after the filter's values changed. */
    public void requestRender() {
        postInvalidate();
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    /** The filtered image as this view shows it, in a bitmap of the view's size. */
    public Bitmap capture() throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawImage(canvas);
    }

    // Fit-centre: scaled to fit the view, aspect kept, centred.
    private void drawImage(Canvas canvas) {
        Bitmap bitmap = gpuImage.image;
        if (bitmap == null) {
            return; // no image set yet
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, gpuImage.filter.paint());
    }
}
