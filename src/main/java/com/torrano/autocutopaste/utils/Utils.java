package com.torrano.autocutopaste.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import com.torrano.autocutopaste.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Values shared between the screens: the save folder and its file list, the rendered text, the
 * editor flags, the font names and the sticker ids of each category.
 */
public class Utils {

    /**
     * The folder the editor saves into; its parent, the external storage, already exists.
     */
    public static String SaveImage = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Auto Cut Paste";

    public static ArrayList<String> saved_image_file = new ArrayList<>();

    public static Bitmap TextBitmap;

    public static boolean isCamera = false;
    public static boolean isFilter = false;

    /**
     * The same names as TextActivity.allFonts, so a font position indexes both.
     */
    public static String[] allFonts = {"font_1", "font_2", "font_3", "font_4", "font_5", "font_6", "font_7", "font_8", "font_9", "font_11", "font_12", "font_13", "font_14", "font_15", "font_16",
            "font_17", "font_18", "font_19", "font_20", "font_21", "font_22",
            "font_24", "font_25", "font_26",
            "font_28", "font_29", "font_30", "font_31", "font_32",
            "font_33", "font_34", "font_35", "font_36", "font_37",
            "font_39", "font_40", "font_41", "font_42", "font_43", "font_44"};

    public static int[] stickerPeopleIds = {R.drawable.sticker_people_1, R.drawable.sticker_people_2, R.drawable.sticker_people_3};
    public static int[] stickerLoveIds = {R.drawable.sticker_love_1, R.drawable.sticker_love_2, R.drawable.sticker_love_3};
    public static int[] stickerLightIds = {R.drawable.sticker_light_1, R.drawable.sticker_light_2, R.drawable.sticker_light_3};
    public static int[] stickerFoodIds = {R.drawable.sticker_food_1, R.drawable.sticker_food_2, R.drawable.sticker_food_3};
    public static int[] stickerNatureIds = {R.drawable.sticker_nature_1, R.drawable.sticker_nature_2, R.drawable.sticker_nature_3};
    public static int[] stickerActivityIds = {R.drawable.sticker_activity_1, R.drawable.sticker_activity_2, R.drawable.sticker_activity_3};

    /**
     * Fills saved_image_file afresh with the absolute paths of the images in dir.
     */
    public static void getSavedFiles(File dir) {
        saved_image_file.clear();
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                saved_image_file.add(file.getAbsolutePath());
            }
        }
    }
}
