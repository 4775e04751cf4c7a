// Stand-in for the com.xiaopo.flying sticker library: a sticker that draws a drawable at its
// intrinsic size with a text fitted inside it.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private final float scaledDensity;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    // Text sizes in sp, as set by the app.
    private float maxTextSize = 32f, minTextSize = 6f;
    private StaticLayout staticLayout;

    /**
     * Unlike the library, whose TextSticker built from a context alone gets a transparent default
     * drawable, this stub leaves the drawable null until setDrawable, so getWidth, getHeight and
     * draw need it set first.
     */
    public TextSticker(Context context) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        staticLayout = null;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text;
        staticLayout = null;
        return this;
    }

    public TextSticker setMaxTextSize(float size) {
        maxTextSize = size;
        staticLayout = null;
        return this;
    }

    public TextSticker setMinTextSize(float size) {
        minTextSize = size;
        staticLayout = null;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
        return this;
    }

    /** Lays the text out at the largest size from max down to min that fits the drawable's height. */
    public TextSticker resizeText() {
        int width = Math.max(1, getWidth());
        float size = maxTextSize;
        staticLayout = layout(size, width);
        while (staticLayout.getHeight() > getHeight() && size > minTextSize) {
            size = Math.max(minTextSize, size - 1f);
            staticLayout = layout(size, width);
        }
        return this;
    }

    private StaticLayout layout(float sizeSp, int width) {
        textPaint.setTextSize(sizeSp * scaledDensity);
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, width)
                .setAlignment(alignment).setIncludePad(false).build();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
        if (staticLayout == null) {
            resizeText();
        }
        // Text centred vertically inside the drawable's bounds.
        canvas.save();
        canvas.clipRect(drawable.getBounds());
        canvas.translate(0, (getHeight() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }
}
