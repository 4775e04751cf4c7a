// Stand-in for the com.xiaopo.flying sticker library: the base of a sticker that StickerView
// places by its matrix and draws.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

    /** Maps the sticker's own coordinates (0..width, 0..height) onto the StickerView. */
    protected final Matrix matrix = new Matrix();

    public Matrix getMatrix() {
        return matrix;
    }

    /** Draws the sticker in its own coordinates; StickerView applies the matrix. */
    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    /** Whether the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] < getWidth() && p[1] < getHeight();
    }
}
