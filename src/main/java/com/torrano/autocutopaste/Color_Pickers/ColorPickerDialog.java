/*
 * Builds the whole view tree in the constructor: a title, a preview strip, PALETTE.length / 4 rows
 * of four swatches, and Cancel and OK buttons, all sized in dp through px. Two colours are held:
 * color, the last one reported, and selected, the pending choice. show() resets selected to color,
 * and swatch taps change selected through select(). Only OK copies selected into color and calls
 * the listener, so a cancelled pick is forgotten at the next show.
 */
package com.torrano.autocutopaste.Color_Pickers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Colour picker: a preview of the current choice over a 4x4 palette of swatches. A tap on a
 * swatch makes it the current choice; OK reports it to the listener, Cancel keeps the last
 * reported colour. The views are built in code once, and show() can be called again and again.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Sixteen opaque ARGB values. The grid is PALETTE.length / 4 rows of four, so the count is
     * kept a multiple of four.
     */
    private static final int[] PALETTE = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF795548,
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFFFF5722};

    private final OnColorSelectedListener listener;
    /**
     * Screen density in pixels per dp, read once for px().
     */
    private final float dp;
    /** The last colour reported (at first the initial one). */
    private int color;
    /** The choice shown while the dialog is open. */
    private int selected;
    private final GradientDrawable preview;
    /**
     * One drawable per palette entry at the same index, so select() can restroke them without
     * reaching the views.
     */
    private final GradientDrawable[] swatches = new GradientDrawable[PALETTE.length];

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.color = initialColor;
        this.dp = context.getResources().getDisplayMetrics().density;
        // Requested before setContentView, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = px(16);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(context);
        title.setText("Choose Colour");
        title.setTextColor(0xFF212121);
        title.setTextSize(18);
        root.addView(title);

        View previewView = new View(context);
        preview = new GradientDrawable();
        previewView.setBackground(preview);
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px(40));
        previewParams.setMargins(0, px(8), 0, px(8));
        root.addView(previewView, previewParams);

        for (int r = 0; r < PALETTE.length / 4; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; c < 4; c++) {
                // i is final so each click listener keeps its own index; for example, r = 2 and c
                // = 1 give swatch 9.
                final int i = r * 4 + c;
                View swatch = new View(context);
                swatches[i] = new GradientDrawable();
                swatches[i].setColor(PALETTE[i]);
                swatch.setBackground(swatches[i]);
                swatch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(PALETTE[i]);
                    }
                });
                // Width 0 with weight 1 shares each row equally among its four swatches.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, px(40), 1f);
                params.setMargins(px(4), px(4), px(4), px(4));
                row.addView(swatch, params);
            }
            root.addView(row);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.RIGHT);
        buttons.addView(button(context, "Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        buttons.addView(button(context, "OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selected holds whatever show() or the last swatch tap set, so OK with no tap
                // reports the colour the dialog opened with.
                color = selected;
                listener.onColorSelected(color);
                dismiss();
            }
        }));
        root.addView(buttons);
        setContentView(root);
    }

    /** Opens with the last reported colour as the current choice. */
    @Override
    public void show() {
        select(color);
        super.show();
    }

    /** Shows c in the preview and outlines its swatch, if the palette holds it. */
    private void select(int c) {
        selected = c;
        preview.setColor(c);
        preview.setStroke(px(1), 0xFF9E9E9E);
        for (int i = 0; i < PALETTE.length; i++) {
            // Compares full ARGB values, so a colour that differs only in alpha outlines no
            // swatch. Every other swatch is reset to the thin grey stroke, which clears the
            // previous outline.
            if (PALETTE[i] == c) {
                swatches[i].setStroke(px(3), 0xFF3949AB);
            } else {
                swatches[i].setStroke(px(1), 0xFF9E9E9E);
            }
        }
    }

    private TextView button(Context context, String text, View.OnClickListener click) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(0xFF3949AB);
        b.setTextSize(16);
        b.setPadding(px(16), px(12), px(16), px(4));
        b.setOnClickListener(click);
        return b;
    }

    private int px(int value) {
        // Rounds to the nearest pixel; for example, 16 dp at density 2.625 is 42.0, so 42 px.
        return Math.round(value * dp);
    }
}
