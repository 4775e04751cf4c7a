// Stand-in for the photo-filters library (com.zomato.photofilters): the thumbnail tap callback.
package com.zomato.photofilters.utils;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
