// Stand-in for the photo-filters library (com.zomato.photofilters): builds the filtered thumbnails.
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final int THUMB_SIZE = 120; // px
    private static final List<ThumbnailItem> pending = new ArrayList<>();

    public static void clearThumbs() {
        pending.clear();
    }

    public static void addThumb(ThumbnailItem thumbnailItem) {
        pending.add(thumbnailItem);
    }

    /** Scales each added item's image to THUMB_SIZE square, runs its filter on it; clears the pending list. */
    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem item : pending) {
            Bitmap thumb = Bitmap.createScaledBitmap(item.image, THUMB_SIZE, THUMB_SIZE, true);
            item.image = item.filter.processFilter(thumb);
            processed.add(item);
        }
        pending.clear();
        return processed;
    }
}
