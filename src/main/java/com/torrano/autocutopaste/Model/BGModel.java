package com.torrano.autocutopaste.Model;

/**
 * One editor background: the drawable id of its list thumbnail and of its full-size image.
 */
public class BGModel {

    private final int bgthumb;
    private final int bgbigimage;

    public BGModel(int bgthumb, int bgbigimage) {
        this.bgthumb = bgthumb;
        this.bgbigimage = bgbigimage;
    }

    public int getBgthumb() {
        return bgthumb;
    }

    public int getBgbigimage() {
        return bgbigimage;
    }
}
