// Stand-in for the photo-filters library (com.zomato.photofilters): the pack of preset filters.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {

    /** Six presets, each a colour matrix (translations in the 0..255 scale). */
    public static List<Filter> getFilterPack(Context context) {
        // The library's pack is its own set of named presets built from tone curves and
        // sub-filters; this stub returns six colour matrices, so names, count and colours differ.
        List<Filter> filters = new ArrayList<>();

        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.15f, 1.05f, 0.8f, 1f);
        filters.add(new Filter("Warm", warm));

        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.8f, 1.0f, 1.2f, 1f);
        filters.add(new Filter("Cool", cool));

        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0f);
        filters.add(new Filter("Grey", grey));

        filters.add(new Filter("Sepia", new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0})));

        filters.add(new Filter("Bright", new ColorMatrix(new float[]{
                1, 0, 0, 0, 45,
                0, 1, 0, 0, 45,
                0, 0, 1, 0, 45,
                0, 0, 0, 1, 0})));

        // Contrast 1.5 about mid grey: (1 - 1.5) * 127.5
        filters.add(new Filter("Contrast", new ColorMatrix(new float[]{
                1.5f, 0, 0, 0, -63.75f,
                0, 1.5f, 0, 0, -63.75f,
                0, 0, 1.5f, 0, -63.75f,
                0, 0, 0, 1, 0})));

        return filters;
    }
}
