package com.torrano.autocutopaste.Subfile;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from screen to screen.
 */
public class Globals {

    /** The picked photo, scaled to 500x500 by StartActivity and shown by CropActivity. */
    public static Bitmap bitmap1;

    /** CropActivity's crop of bitmap1, shown by Erase_Lasso_Activity. */
    public static Bitmap croppedBitmap;
}
