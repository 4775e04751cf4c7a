// Stand-in for the photo-filters library (com.zomato.photofilters): a named preset filter, here one
// colour matrix applied on the CPU.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class Filter {
    private final String name;
    private final ColorMatrix matrix;

    public Filter(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    /** A new mutable ARGB_8888 bitmap of the input's size, the input through this filter (alpha kept). */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap out = Bitmap.createBitmap(inputImage.getWidth(), inputImage.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(inputImage, 0, 0, paint);
        return out;
    }
}
