/*
 * Runs a text-editing screen: a preview TextView whose wording, style, size and color are changed
 * through five bottom tabs, then captured as a bitmap and returned as an activity result. onCreate
 * looks up the views, calling InitViews first because the tab listeners use its fields, then wires
 * one listener per control. Each tab handler shows its own panel, hides the others and highlights
 * its own tab while resetting the other four. Wording is typed in a dialog from showText that
 * updates the preview on every keystroke but commits to text_data only on OK. The public static
 * fields main_txt, typeface, font_pos, bitmap and stickerView are reachable from other classes,
 * and the result intent carries the committed text, font position and color as strings.
 */
package com.torrano.autocutopaste.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.FontAdapter;
import com.torrano.autocutopaste.AdsFlowWise.AllBannerAds;
import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.Color_Pickers.ColorPickerDialog;
import com.torrano.autocutopaste.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

/**
 * Keeps the edit settings in instance fields so the confirm handler reads whatever the tabs and
 * the dialog last set.
 */
public class TextActivity extends AppCompatActivity {

    RadioGroup mRG;
    RecyclerView fonts_grid;
    FontAdapter grid_adapter;
    /**
     * Public static, so other classes can reach the preview view; onCreate reassigns it, so it
     * always points at the most recently created instance's view.
     */
    public static TextView main_txt;
    FrameLayout main_layout;
    /**
     * Declared public static but never assigned in this class, so it holds only what other classes
     * store in it.
     */
    public static StickerView stickerView;
    TextSticker txtsticker;
    LinearLayout llText;
    ColorPickerDialog colorPickerDialog;
    LinearLayout seekbar_main;
    SeekBar seek_size;
    ImageView back_btn, tick_btn;
    /**
     * Set to the preview snapshot just before the result is returned; being static, it outlives
     * this activity instance and can be read without passing it through the intent.
     */
    public static Bitmap bitmap;
    /**
     * Base typeface for the preview. onCreate and every style button pass it to setTypeface, so
     * whatever is stored here is kept when a style is applied on top of it.
     */
    public static Typeface typeface;
    LinearLayout style_main;
    ImageView imageView;

    /**
     * Forty font names, handed in this order to FontAdapter, which backs the horizontal font list.
     */
    public String[] allFonts = {"font_1", "font_2", "font_3", "font_4", "font_5", "font_6", "font_7", "font_8", "font_9", "font_11", "font_12", "font_13", "font_14", "font_15", "font_16",
            "font_17", "font_18", "font_19", "font_20", "font_21", "font_22",
            "font_24", "font_25", "font_26",
            "font_28", "font_29", "font_30", "font_31", "font_32",
            "font_33", "font_34", "font_35", "font_36", "font_37",
            "font_39", "font_40", "font_41", "font_42", "font_43", "font_44"};

    /**
     * Color the picker dialog is built with, once, in onCreate; later picks change myColor, not
     * this.
     */
    int init_color = 0xFF000000;
    /**
     * Current text color, returned as a decimal string; the default opaque black 0xFF000000 is
     * sent as "-16777216".
     */
    int myColor = 0xFF000000;
    /**
     * Starts at 1 and is returned as a string, so an unchanged value arrives as "1".
     */
    public static int font_pos = 1;
    /**
     * Matches the seek bar's initial progress of 30, so the slider and the stored size agree
     * before the first drag.
     */
    int textSize = 30;
    /**
     * Committed wording. It changes only on the dialog's OK, and the confirm button needs it to be
     * non-empty. The default is non-empty, so confirming works even if the user never opens the
     * dialog.
     */
    String text_data = "Enter Name Here";
    LinearLayout ll_font, ll_style, ll_color, ll_text, ll_size;
    FrameLayout ll_frame_font, ll_frame_style, ll_frame_color, ll_frame_text, ll_frame_size;
    ImageView ll_font_bg, ll_style_bg, ll_color_bg, ll_size_bg, ll_text_bg;
    ImageView ll_font_icon, ll_style_icon, ll_color_icon, ll_size_icon, ll_text_icon;
    TextView ll_font_txt, ll_style_txt, ll_color_txt, ll_size_txt, ll_text_txt;
    CardView cancel, ok;
    EditText ed;
    /**
     * Latest keystroke text from the dialog; until OK is pressed, it can differ from text_data.
     */
    String ed_String;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);


        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);


        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout frameLayoutTop = findViewById(R.id.MainContainer);
        FrameLayout frameLayoutBottom = findViewById(R.id.adb);

        AllBannerAds.Small_Banner(TextActivity.this, frameLayoutTop, img_square);
        AllBannerAds.Small_Banner(TextActivity.this, frameLayoutBottom);


        // Installs a VM policy built from an empty builder, which replaces any earlier VM policy
        // with one that has no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Must run before the listener setup below, because the tab views it looks up are
        // dereferenced when their click listeners are attached.
        InitViews();
        fonts_grid = findViewById(R.id.fonts_grid);
        llText = findViewById(R.id.llText);
        main_txt = findViewById(R.id.main_txt);
        main_layout = findViewById(R.id.main_layout);
        back_btn = findViewById(R.id.img_back);
        tick_btn = findViewById(R.id.tick_btn);
        style_main = findViewById(R.id.style_main);

        mRG = findViewById(R.id.rg);
        seekbar_main = findViewById(R.id.seekbar_main);
        seek_size = findViewById(R.id.seek_size);
        // The slider runs from 0 to 70, and each value is used directly as the text size, so 0
        // gives invisible text.
        seek_size.setMax(70);
        seek_size.setProgress(30);

        // Lets the preview scroll inside its own bounds when the text grows taller than the view.
        main_txt.setMovementMethod(new ScrollingMovementMethod());
        grid_adapter = new FontAdapter(allFonts, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        fonts_grid.setLayoutManager(layoutManager);
        fonts_grid.setAdapter(grid_adapter);
        // Applies the stored base typeface on entry, so the preview opens in whatever typeface is
        // already held in the static field.
        main_txt.setTypeface(typeface);

        seek_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress goes straight into TextView.setTextSize(float), which treats it as
                // scaled pixels; dragging to 45 gives 45sp text and stores 45.
                textSize = progress;
                main_txt.setTextSize(textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button re-applies the base typeface with one style. If the typeface has no
                // matching bold or italic face, Android simulates it.
                if (checkedId == R.id.rb_normal) {
                    main_txt.setTypeface(typeface, Typeface.NORMAL);
                } else if (checkedId == R.id.rb_bold) {
                    main_txt.setTypeface(typeface, Typeface.BOLD);
                } else if (checkedId == R.id.rb_italic) {
                    main_txt.setTypeface(typeface, Typeface.ITALIC);
                } else if (checkedId == R.id.rb_bold_italic) {
                    main_txt.setTypeface(typeface, Typeface.BOLD_ITALIC);
                }
            }
        });
        // Tapping the preview opens the same text dialog as the text tab, but leaves the tab
        // highlights as they are.
        main_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showText();
            }
        });

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tick_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the committed text is checked; if the user confirmed an empty entry in the
                // dialog, this button does nothing.
                if (text_data.length() > 0) {
                    // Captures the preview as it is now drawn, including the current font, style,
                    // size and color, before the activity closes.
                    bitmap = loadBitmapFromView(main_txt);
                    Intent intent = new Intent(TextActivity.this, EditorMainActivity.class);
                    intent.putExtra("txt_data", text_data);
                    // Font position and color are sent as strings, so the receiver must parse them
                    // back to int.
                    intent.putExtra("font_pos", String.valueOf(font_pos));
                    intent.putExtra("mycolor", String.valueOf(myColor));
                    // The intent is only handed back as the result of this activity, not started,
                    // and finish then returns to the caller.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        // Built once and reused for every press of the color tab; the callback stores the pick in
        // myColor and recolors the preview at once.
        colorPickerDialog = new ColorPickerDialog(this, init_color, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                myColor = color;
                main_txt.setTextColor(myColor);
            }
        });

        // Font tab: shows only the font list, tints its own icon black on round_bg, and resets the
        // other four tabs to white on rnd_bg.
        ll_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fonts_grid.setVisibility(View.VISIBLE);
                seekbar_main.setVisibility(View.GONE);
                style_main.setVisibility(View.GONE);

                ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorBlack)));
                ll_font_bg.setImageResource(R.drawable.round_bg);

                ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_color_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_size_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_style_bg.setImageResource(R.drawable.rnd_bg);
            }
        });

        // Color tab: hides all three panels because the picker opens as a dialog instead of an
        // inline panel.
        ll_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fonts_grid.setVisibility(View.GONE);
                seekbar_main.setVisibility(View.GONE);
                style_main.setVisibility(View.GONE);
                // Shows the dialog built in onCreate, so it starts from init_color each time, not
                // from the last pick.
                colorPickerDialog.show();

                ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_font_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorBlack)));
                ll_color_bg.setImageResource(R.drawable.round_bg);

                ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_size_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_style_bg.setImageResource(R.drawable.rnd_bg);
            }
        });

        // Text tab: hides all panels and opens the wording dialog, highlighting this tab while the
        // dialog is up.
        ll_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fonts_grid.setVisibility(View.GONE);
                seekbar_main.setVisibility(View.GONE);
                style_main.setVisibility(View.GONE);
                showText();

                ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_font_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_color_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorBlack)));
                ll_text_bg.setImageResource(R.drawable.round_bg);

                ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_size_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_style_bg.setImageResource(R.drawable.rnd_bg);
            }
        });

        // Size tab: shows only the seek bar panel and highlights this tab.
        ll_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                style_main.setVisibility(View.GONE);
                fonts_grid.setVisibility(View.GONE);
                seekbar_main.setVisibility(View.VISIBLE);

                ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_font_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_color_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorBlack)));
                ll_size_bg.setImageResource(R.drawable.round_bg);

                ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_style_bg.setImageResource(R.drawable.rnd_bg);
            }
        });

        // Style tab: shows only the radio-group panel and highlights this tab.
        ll_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fonts_grid.setVisibility(View.GONE);
                seekbar_main.setVisibility(View.GONE);
                style_main.setVisibility(View.VISIBLE);

                ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_font_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_color_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
                ll_size_bg.setImageResource(R.drawable.rnd_bg);

                ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorBlack)));
                ll_style_bg.setImageResource(R.drawable.round_bg);
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Creates an ARGB_8888 bitmap the size of the view and draws the view into it, so areas the
     * view does not paint stay transparent. The view must already be laid out: a zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    public Bitmap loadBitmapFromView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // Re-lays the view out at its current bounds so that draw uses up-to-date positions; the
        // size does not change.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Returns a new bitmap covering only rect. For rect (10,20,110,70) the output is 100x50, and
     * the source pixel at (10,20) ends up at (0,0). The output uses the source's pixel config.
     */
    public Bitmap cropBitmap(Bitmap bitmap, Rect rect) {

        Bitmap output = Bitmap.createBitmap(rect.right - rect.left, rect.bottom - rect.top,
                bitmap.getConfig());

        Canvas canvas = new Canvas(output);

        // The negative offsets shift the source up and left, so the rect's top-left corner lands
        // on the output's origin and anything outside the rect falls off the canvas.
        canvas.drawBitmap(bitmap, -rect.left, -rect.top, null);

        return output;
    }

    /**
     * Finds the bounding box of every pixel with nonzero alpha and returns a copy of just that
     * box, reading each pixel once with getPixel. If the only visible pixels are at (3,5) and
     * (7,9), the box runs from x 3 to 7 and y 5 to 9, so a 5x5 bitmap is taken starting at (3,5).
     */
    public Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        // Min values start past the far edge and max values start at -1, so the first visible
        // pixel sets all four. If none is found, max stays below min, which the check below
        // detects.
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // The mask is needed because >> keeps the sign. 0x80FF0000 shifts to 0xFFFFFF80,
                // and &255 turns that into an alpha of 128.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Builds a new dialog on every call and rebinds ed, cancel and ok to its views. Typing updates
     * the preview live, OK commits the edit box into text_data, and Cancel restores the preview
     * from text_data.
     */
    public void showText() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_text);
        // Back and outside taps do not close it, so OK or Cancel always runs and the preview
        // cannot be left showing uncommitted text.
        dialog.setCancelable(false);
        // A transparent window background lets only the dialog layout's own shape show, with no
        // default frame behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ed = dialog.findViewById(R.id.ed);
        cancel = dialog.findViewById(R.id.cancel);
        ok = dialog.findViewById(R.id.ok);

        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, so the preview mirrors the edit box before anything is
                // committed.
                ed_String = s.toString();
                main_txt.setText(ed_String);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only place text_data changes, so the confirm button sees this text.
                text_data = ed.getText().toString();
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview goes back to the committed text.
                main_txt.setText(text_data);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ImageViewCompat.setImageTintList(ll_font_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
        ll_font_bg.setImageResource(R.drawable.rnd_bg);

        ImageViewCompat.setImageTintList(ll_color_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
        ll_color_bg.setImageResource(R.drawable.rnd_bg);

        ImageViewCompat.setImageTintList(ll_text_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
        ll_text_bg.setImageResource(R.drawable.rnd_bg);

        ImageViewCompat.setImageTintList(ll_size_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
        ll_size_bg.setImageResource(R.drawable.rnd_bg);

        ImageViewCompat.setImageTintList(ll_style_icon, ColorStateList.valueOf(ContextCompat.getColor(TextActivity.this, R.color.colorWhite)));
        ll_style_bg.setImageResource(R.drawable.rnd_bg);
    }


    /**
     * Looks up the five tab groups, each made of a container, frame, background, icon and label,
     * from the activity layout. It needs setContentView to have run first, otherwise the lookups
     * return null.
     */
    public void InitViews() {
        ll_font = findViewById(R.id.ll_font);
        ll_frame_font = findViewById(R.id.ll_frame_font);
        ll_font_bg = findViewById(R.id.ll_font_bg);
        ll_font_icon = findViewById(R.id.ll_font_icon);
        ll_font_txt = findViewById(R.id.ll_font_txt);

        ll_color = findViewById(R.id.ll_color);
        ll_frame_color = findViewById(R.id.ll_frame_color);
        ll_color_bg = findViewById(R.id.ll_color_bg);
        ll_color_icon = findViewById(R.id.ll_color_icon);
        ll_color_txt = findViewById(R.id.ll_color_txt);

        ll_text = findViewById(R.id.ll_text);
        ll_frame_text = findViewById(R.id.ll_frame_text);
        ll_text_bg = findViewById(R.id.ll_text_bg);
        ll_text_icon = findViewById(R.id.ll_text_icon);
        ll_text_txt = findViewById(R.id.ll_text_txt);

        ll_size = findViewById(R.id.ll_size);
        ll_frame_size = findViewById(R.id.ll_frame_size);
        ll_size_bg = findViewById(R.id.ll_size_bg);
        ll_size_icon = findViewById(R.id.ll_size_icon);
        ll_size_txt = findViewById(R.id.ll_size_txt);

        ll_style = findViewById(R.id.ll_style);
        ll_frame_style = findViewById(R.id.ll_frame_style);
        ll_style_bg = findViewById(R.id.ll_style_bg);
        ll_style_icon = findViewById(R.id.ll_style_icon);
        ll_style_txt = findViewById(R.id.ll_style_txt);
    }
}
