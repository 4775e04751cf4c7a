// Stand-in for the GPUImage library (jp.co.cyberagent.android.gpuimage), a GPU renderer: here every
// filter is a colour matrix applied on the CPU through android.graphics.ColorMatrixColorFilter.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Base filter: the identity. Subclasses give their own colour matrix. */
public class GPUImageFilter {

    /** Colour matrix of this filter; translations in the 0..255 scale of android.graphics.ColorMatrix. */
    public ColorMatrix getColorMatrix() {
        return new ColorMatrix();
    }

    /** A paint that draws a bitmap through this filter. */
    Paint paint() {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
        return paint;
    }

    /** A new ARGB_8888 bitmap of the source's size, the source drawn through this filter (alpha kept). */
    public Bitmap applyTo(Bitmap source) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(source, 0, 0, paint());
        return out;
    }
}
