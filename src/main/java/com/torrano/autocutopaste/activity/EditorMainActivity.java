/*
 * Runs the editing screen that lays the cut-out in Erase_Lasso_Activity.highResolutionOutput over
 * a chosen background, lets the user add stickers and text, apply photo-filter presets and live
 * GPU adjustments, and saves the composed result as a JPEG. onCreate binds the views, builds the
 * adjustment filter group and the preset thumbnails, then wires five bottom-bar tabs that each
 * show one panel and highlight one icon. One slider serves five adjustment buttons: the status
 * string picks which filter and which stored Prev value onProgressChanged updates. The done button
 * flattens a screenshot of main_layout, the transformed cut-out and the background capture into
 * one bitmap and hands it to SaveImage, which writes it, finishes this screen and opens the
 * gallery screen.
 */
package com.torrano.autocutopaste.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Layout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.BackgroundAdapter;
import com.torrano.autocutopaste.Adapter.ThumbnailsAdapter;
import com.torrano.autocutopaste.AdsFlowWise.AllBannerAds;
import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.Model.BGModel;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.filter.GPUImageFilterTools;
import com.torrano.autocutopaste.multitouch.MultiTouchListener;
import com.torrano.autocutopaste.utils.Utils;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * Acts as the listener for the shared adjustment slider and as the ThumbnailCallback for the
 * preset list, so both report back into this instance.
 */
public class EditorMainActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, ThumbnailCallback {

    int init_color = 0xffFF00FF;

    /**
     * Set to this in onCreate and cast to ThumbnailCallback when the preset adapter is built.
     */
    private Activity activity;
    /**
     * Background layer, public and static so code outside this class can reach the current view;
     * each onCreate replaces it. initFilter puts the adjustment group on backgrounds, not on this
     * view, so the sliders leave the background unchanged.
     */
    public static GPUImageView image;
    /**
     * Holds the stickers and the text stickers; any touch unlocks it, and the done button locks it
     * again before the screenshot is taken.
     */
    public static StickerView stickerView;

    /**
     * Text returned by TextActivity; it is stored, while the added sticker shows
     * TextActivity.bitmap.
     */
    String txt_data;
    TextSticker txtsticker;
    /**
     * Index into Utils.allFonts, parsed from the font_pos extra.
     */
    int font_pos_int;
    /**
     * Names the control the shared slider drives: Brightness, Contrast, Saturation, Vignette or
     * Hue. It starts empty, and onProgressChanged and the close button treat empty like
     * Brightness.
     */
    String status = "";


    /**
     * Each adjuster wraps one filter built in initFilter and receives the raw slider value from 0
     * to 100.
     */
    private GPUImageFilterTools.FilterAdjuster mBrightnessFilterAdjuster;
    private GPUImageFilterTools.FilterAdjuster mContrastFilterAdjuster;
    private GPUImageFilterTools.FilterAdjuster mSaturationFilterAdjuster;
    /**
     * Wraps the exposure filter, not a vignette filter; it is driven by the "Vignette" status that
     * the ll_Exposure button sets.
     */
    private GPUImageFilterTools.FilterAdjuster mVignetteFilterAdjuster;
    private GPUImageFilterTools.FilterAdjuster mHueFilterAdjuster;

    //Seekbar Prev Progress Int
    int PrevVignette = 50, PrevBrightness = 50, PrevContrast = 50, PrevSaturation = 50, PrevHue = 100;


    /**
     * Shows the cut-out, not a background: onCreate loads the cut-out into it, MultiTouchListener
     * lets the user move it, and both the adjustment group and the presets are applied to it.
     */
    GPUImageView backgrounds;
    GPUImageView mainbg;

    /**
     * Measured size of main_layout, read when the done button is pressed; it sets the size of the
     * screenshot and of the transformed cut-out layer.
     */
    int main_w, main_h;
    FrameLayout main_layout;
    Typeface typeface;
    ProgressBar pbProgress;

    //Effect Layout

    RelativeLayout rl_effect;

    //thumbnail view

    ImageView close, done_filter;
    /**
     * Horizontal list of preset thumbnails, filled by bindDataToAdapter.
     */
    RecyclerView thumbnails;
    /**
     * filtlerView is the adjustment panel shown by the adjust tab; seekbar_filter is the row
     * holding the slider, shown by each adjustment button.
     */
    LinearLayout filtlerView, seekbar_filter;
    SeekBar seek_filter;

    //image merge

    Bitmap bitmap2, bitmap3;

    //Background List
    private RecyclerView bglist;
    private BackgroundAdapter backgroundAdapter;
    /**
     * Rebuilt from scratch each time the background tab is tapped.
     */
    public ArrayList<BGModel> bgModels;

    Bitmap bitma_1;


    //GPUIMAGE
    GPUImageBrightnessFilter brightnessFilter;
    GPUImageContrastFilter contrastFilter;
    GPUImageSaturationFilter saturationFilter;
    GPUImageHueFilter hueFilter;

    /**
     * Last filter in the adjustment group; public and static so other code can reach it. No curve
     * is set on it in this class.
     */
    public static GPUImageToneCurveFilter curveFilter;
    /**
     * The adjustment chain set on backgrounds; public and static like curveFilter, and replaced on
     * each initFilter call.
     */
    public static GPUImageFilterGroup filterGroup;

    /**
     * An exposure filter, although the field and the status that drives it are named Vignette.
     */
    GPUImageExposureFilter vignetteFilter;

    ImageView imgDone;

    //Linearlayout
    LinearLayout ll_Brightness, ll_Contrast, ll_Saturation, ll_Exposure, ll_Hue;
    LinearLayout ll_Brightness_bg, ll_Contrast_bg, ll_Saturation_bg, ll_Exposure_bg, ll_Hue_bg;



    //Main ButtomBar Layout

    LinearLayout ll_background, ll_sticker, ll_text, ll_effect, ll_adjust;
    TextView ll_background_txt, ll_sticker_txt, ll_text_txt, ll_effect_txt, ll_adjust_txt;

    FrameLayout ll_frame_background, ll_frame_sticker, ll_frame_text, ll_frame_effect, ll_frame_adjust;


    //buttom bar layout

    ImageView ll_background_bg, ll_background_icon,  ll_sticker_bg, ll_sticker_icon,
            ll_text_bg, ll_text_icon, ll_effect_bg, ll_effect_icon, ll_adjust_icon, ll_adjust_bg;


    static {
        // Loaded once, when the class is initialised and before any instance method runs; if the
        // library is missing, class initialisation fails with UnsatisfiedLinkError and the screen
        // cannot open.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Sets up the screen in a fixed order: ads, view binding, filters, preset list, then images
     * and click handlers. Every listener below reads fields that InitViews assigns, so that call
     * must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_main);

        // Loads and shows an interstitial on entry and puts a small banner in the R.id.adb view.
        AllIntertitial.loadAds(EditorMainActivity.this);
        AllIntertitial.showAds(EditorMainActivity.this);

        AllBannerAds.Small_Banner(EditorMainActivity.this, findViewById(R.id.adb));


        activity = this;

        // InitViews must run before initFilter, because initFilter sets the filter group on
        // backgrounds, and before initUIWidgets, which fills thumbnails.
        InitViews();
        initFilter();
        initUIWidgets();

        // Replaces the process-wide VM policy with one built from an empty builder, so no VM
        // policy checks stay enabled while this process runs.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        Bitmap main_bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.image_big_mixer_1);
        // The first big mixer image is the default background until one is picked from the
        // background list.
        image.setImage(main_bitmap);

        // The cut-out comes from a static field of Erase_Lasso_Activity, so that screen must have
        // set it before this one opens; the same bitmap feeds the thumbnails and every preset.
        backgrounds.setImage(Erase_Lasso_Activity.highResolutionOutput);
        backgrounds.setOnTouchListener(new MultiTouchListener());


        // Sticker tab: hides the other three panels, highlights only its own icon (black tint on
        // round_bg, white on rnd_bg for the rest) and opens StickerMainActivity without waiting
        // for a result.
        ll_sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bglist.setVisibility(View.GONE);
                filtlerView.setVisibility(View.GONE);
                rl_effect.setVisibility(View.GONE);


                //Set Icon State
                {
                    //First Icon
                    ImageViewCompat.setImageTintList(ll_sticker_icon,
                            ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorBlack)));
                    ll_sticker_bg.setImageResource(R.drawable.round_bg);

                    //Second Icon
                    ImageViewCompat.setImageTintList(ll_text_icon,
                            ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                    ll_text_bg.setImageResource(R.drawable.rnd_bg);

                    //Third Icon
                    ImageViewCompat.setImageTintList(ll_effect_icon,
                            ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                    ll_effect_bg.setImageResource(R.drawable.rnd_bg);

                    //fourth Icon
                    ImageViewCompat.setImageTintList(ll_adjust_icon,
                            ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                    ll_adjust_bg.setImageResource(R.drawable.rnd_bg);

                    //fifth Icon
                    ImageViewCompat.setImageTintList(ll_background_icon,
                            ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                    ll_background_bg.setImageResource(R.drawable.rnd_bg);
                }

                // When that screen closes, onResume sets all five icons back to the unselected
                // look.
                Intent it = new Intent(EditorMainActivity.this, StickerMainActivity.class);
                startActivity(it);
            }
        });

        // Text tab: hides all panels and starts TextActivity with request code 1, which
        // onActivityResult turns into a text sticker.
        ll_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bglist.setVisibility(View.GONE);
                filtlerView.setVisibility(View.GONE);
                rl_effect.setVisibility(View.GONE);

                Intent it = new Intent(EditorMainActivity.this, TextActivity.class);
                startActivityForResult(it, 1);

                //First Icon
                ImageViewCompat.setImageTintList(ll_sticker_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_sticker_bg.setImageResource(R.drawable.rnd_bg);

                //Second Icon
                ImageViewCompat.setImageTintList(ll_text_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorBlack)));
                ll_text_bg.setImageResource(R.drawable.round_bg);

                //Third Icon
                ImageViewCompat.setImageTintList(ll_effect_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_effect_bg.setImageResource(R.drawable.rnd_bg);

                //fourth Icon
                ImageViewCompat.setImageTintList(ll_adjust_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_adjust_bg.setImageResource(R.drawable.rnd_bg);

                //fifth Icon
                ImageViewCompat.setImageTintList(ll_background_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_background_bg.setImageResource(R.drawable.rnd_bg);

            }
        });

        // Effect tab: shows only rl_effect and highlights its own icon.
        ll_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bglist.setVisibility(View.GONE);
                filtlerView.setVisibility(View.GONE);
                rl_effect.setVisibility(View.VISIBLE);

                //First Icon
                ImageViewCompat.setImageTintList(ll_sticker_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_sticker_bg.setImageResource(R.drawable.rnd_bg);

                //Second Icon
                ImageViewCompat.setImageTintList(ll_text_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                //Third Icon
                ImageViewCompat.setImageTintList(ll_effect_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorBlack)));
                ll_effect_bg.setImageResource(R.drawable.round_bg);

                //fourth Icon
                ImageViewCompat.setImageTintList(ll_adjust_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_adjust_bg.setImageResource(R.drawable.rnd_bg);

                //fifth Icon
                ImageViewCompat.setImageTintList(ll_background_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_background_bg.setImageResource(R.drawable.rnd_bg);

            }
        });

        // Adjust tab: shows only the adjustment panel; the slider row stays hidden until one of
        // the five adjustment buttons is pressed.
        ll_adjust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bglist.setVisibility(View.GONE);
                rl_effect.setVisibility(View.GONE);
                filtlerView.setVisibility(View.VISIBLE);

                //First Icon
                ImageViewCompat.setImageTintList(ll_sticker_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_sticker_bg.setImageResource(R.drawable.rnd_bg);

                //Second Icon
                ImageViewCompat.setImageTintList(ll_text_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                //Third Icon
                ImageViewCompat.setImageTintList(ll_effect_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_effect_bg.setImageResource(R.drawable.rnd_bg);

                //fourth Icon
                ImageViewCompat.setImageTintList(ll_adjust_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorBlack)));
                ll_adjust_bg.setImageResource(R.drawable.round_bg);

                //fifth Icon
                ImageViewCompat.setImageTintList(ll_background_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_background_bg.setImageResource(R.drawable.rnd_bg);

            }
        });

        // Background tab: shows only the background list and rebuilds its items and adapter on
        // every tap.
        ll_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtlerView.setVisibility(View.GONE);
                rl_effect.setVisibility(View.GONE);
                bglist.setVisibility(View.VISIBLE);

                //Set Icon State
                //First Icon
                ImageViewCompat.setImageTintList(ll_sticker_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_sticker_bg.setImageResource(R.drawable.rnd_bg);

                //Second Icon
                ImageViewCompat.setImageTintList(ll_text_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_text_bg.setImageResource(R.drawable.rnd_bg);

                //Third Icon
                ImageViewCompat.setImageTintList(ll_effect_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_effect_bg.setImageResource(R.drawable.rnd_bg);

                //fourth Icon
                ImageViewCompat.setImageTintList(ll_adjust_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
                ll_adjust_bg.setImageResource(R.drawable.rnd_bg);

                //fifth Icon
                ImageViewCompat.setImageTintList(ll_background_icon,
                        ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorBlack)));
                ll_background_bg.setImageResource(R.drawable.round_bg);


                setupbglist();


            }
        });

        // Any touch unlocks the sticker view so stickers can be edited again after the done button
        // locked it.
        stickerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                stickerView.setLocked(false);
                // Returning false lets the sticker view still handle the same touch itself.
                return false;
            }
        });

        // Each of the five adjustment buttons follows the same steps: set status, show the slider
        // row, move the slider to that control's stored value and cap it at 100. For example,
        // after Contrast was dragged to 80, pressing Hue shows 100, and pressing Contrast again
        // shows 80.
        ll_Brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // status has to be set before setProgress, because setProgress calls
                // onProgressChanged, which routes the value by status; with the old status it
                // would write Brightness's value into another control.
                status = "Brightness";

                seekbar_filter.setVisibility(View.VISIBLE);

                // Shows the stored value. The callback that follows writes the same value back and
                // re-applies it to the filter, so the image does not change.
                seek_filter.setProgress(PrevBrightness);

                // Keeps the slider range at 0 to 100, the range the Prev fields and the adjusters
                // use.
                seek_filter.setMax(100);

            }
        });
        ll_Contrast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.VISIBLE);
                status = "Contrast";
                seek_filter.setProgress(PrevContrast);
                seek_filter.setMax(100);

            }
        });

        ll_Saturation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.VISIBLE);

                status = "Saturation";

                seek_filter.setProgress(PrevSaturation);

                seek_filter.setMax(100);

            }
        });

        ll_Exposure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.VISIBLE);

                // This label selects the exposure filter in onProgressChanged.
                status = "Vignette";

                seek_filter.setProgress(PrevVignette);

                seek_filter.setMax(100);

            }
        });
        ll_Hue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.VISIBLE);

                status = "Hue";

                seek_filter.setProgress(PrevHue);

                seek_filter.setMax(100);

            }
        });

        // Only hides the slider; the current adjustment values and filters stay applied.
        done_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.GONE);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekbar_filter.setVisibility(View.GONE);
                // All five stored values and their filters return to their defaults: 50, or 100
                // for hue. Then the slider shows the value of the control named by status.
                PrevHue = 100;
                PrevBrightness = 50;
                PrevContrast = 50;
                PrevSaturation = 50;
                PrevVignette = 50;
                mHueFilterAdjuster.adjust(PrevHue);
                mBrightnessFilterAdjuster.adjust(PrevBrightness);
                mContrastFilterAdjuster.adjust(PrevContrast);
                mSaturationFilterAdjuster.adjust(PrevSaturation);
                mVignetteFilterAdjuster.adjust(PrevVignette);
                // Only backgrounds carries the filter group, so it is the only view redrawn.
                backgrounds.requestRender();

                // These setProgress calls also run onProgressChanged, which writes the default
                // back to the same field and filter.
                if (status.equals("Contrast")) {
                    seek_filter.setProgress(PrevContrast);
                } else if (status.equals("Saturation")) {
                    seek_filter.setProgress(PrevSaturation);
                } else if (status.equals("Vignette")) {
                    seek_filter.setProgress(PrevVignette);
                } else if (status.equals("Hue")) {
                    seek_filter.setProgress(PrevHue);
                } else {
                    // "Brightness" and any other status
                    seek_filter.setProgress(PrevBrightness);
                }

            }
        });

        // Builds the saved image: it locks the sticker view, screenshots main_layout, places the
        // cut-out capture through its on-screen transform, captures the background, stacks the
        // layers with overlay and saves the result.
        imgDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerView.setLocked(true);
                // Measured sizes are 0 before layout; viewToBitmap would then throw from
                // Bitmap.createBitmap, so this relies on the screen having been laid out.
                main_w = main_layout.getMeasuredWidth();
                main_h = main_layout.getMeasuredHeight();

                //Take Screenshot of Whole Background FrameLayout
                Bitmap bitmap1 = viewToBitmap(main_layout, main_w, main_h);


                try {
                    // capture reads the rendered pixels back from the GPU view and can throw
                    // InterruptedException; in that case bitmap2 keeps its previous value, which
                    // is null on the first press.
                    bitmap2 = backgrounds.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The cut-out layer as it stands on screen: its capture drawn through the view's
                // move, scale and rotation into a layer of main_layout's size, so overlayedBitmap1
                // has that size too.
                Bitmap resizedBitmap = Bitmap.createBitmap(main_w, main_h, Bitmap.Config.ARGB_8888);
                // getMatrix holds the view's translation, scale and rotation but not its position,
                // so left and top are added afterwards. Example: translationX 100, no scale or
                // rotation, left 0, top 200 gives a translation of (100, 200), so capture pixel
                // (0, 0) lands at (100, 200) in the layer.
                Matrix onScreen = new Matrix(backgrounds.getMatrix());
                onScreen.postTranslate(backgrounds.getLeft(), backgrounds.getTop());
                new Canvas(resizedBitmap).drawBitmap(bitmap2, onScreen, null);

                // Draws the main_layout screenshot over the placed cut-out; the result is main_w
                // by main_h.
                Bitmap overlayedBitmap1 = overlay(resizedBitmap, bitmap1);

                try {
                    // Same blocking read as above, for the background view; on
                    // InterruptedException bitmap3 keeps its previous value.
                    bitmap3 = image.capture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The screenshot drawn over the background capture; this layer has the background
                // capture's size, which becomes the size of the final image.
                Bitmap overlayedBitmap2 = overlay(bitmap3, bitmap1);
                // The final image has overlayedBitmap2's size; overlayedBitmap1, of the same size,
                // is drawn over it.
                final Bitmap composed = overlay(overlayedBitmap2, overlayedBitmap1);
                SaveImage(EditorMainActivity.this, composed);
            }

        });
    }

    /**
     * Draws the view in its current state into a new ARGB_8888 bitmap of the given size, starting
     * at the view's own top-left; anything outside width by height is cut off. A width or height
     * of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a new bitmap with bmp1's size and config: bmp1 drawn first, then bmp2 at the origin
     * with no scaling. Parts of bmp2 beyond bmp1's bounds are dropped, so with bmp1 1080x1080 and
     * bmp2 1080x1500 the bottom 420 rows of bmp2 are lost. Neither input is changed.
     */
    public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {

        final Bitmap bmpOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmpOverlay);
        canvas.drawBitmap(bmp1, new Matrix(), null);

        canvas.drawBitmap(bmp2, 0, 0, null);
        return bmpOverlay;

    }


    /**
     * Binds the preset list again (InitViews already did) and sets it up.
     */
    private void initUIWidgets() {
        thumbnails = findViewById(R.id.thumbnails);
        initHorizontalList();
    }

    /**
     * Horizontal list scrolled to the first item; setHasFixedSize tells RecyclerView that content
     * changes will not resize the list.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        thumbnails.setLayoutManager(layoutManager);
        thumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Builds one thumbnail per preset and sets the adapter. The work is posted to a Handler
     * created on the main thread, so it runs on the main thread after onCreate returns, not in the
     * background.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                // Every thumbnail starts from one 640x640 copy of the cut-out, so the aspect ratio
                // is not kept: a 1080x1920 cut-out is squeezed into a square. The false argument
                // turns off bilinear filtering.
                Bitmap thumbImage = Bitmap.createScaledBitmap(Erase_Lasso_Activity.highResolutionOutput, 640, 640, false);

                // ThumbnailsManager keeps its list in static state, so clearing it first stops
                // thumbnails from an earlier visit being added again.
                ThumbnailsManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ThumbnailItem thumbnailItem = new ThumbnailItem();
                    thumbnailItem.image = thumbImage;
                    thumbnailItem.filter = filter;
                    ThumbnailsManager.addThumb(thumbnailItem);
                }

                // Applies each preset to its thumbnail before the list is shown.
                List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(context);
                // Clicks on a thumbnail come back through onThumbnailClick on this activity.
                ThumbnailsAdapter adapter = new ThumbnailsAdapter(thumbs, (ThumbnailCallback) activity);

                thumbnails.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Stores the chosen preset where ProgressTask can read it, then applies it in the background
     * behind a progress dialog.
     */
    @Override
    public void onThumbnailClick(Filter filter) {
        selectedFilter = filter;
        new ProgressTask(EditorMainActivity.this).execute();
    }

    Filter selectedFilter;

    /**
     * Applies selectedFilter to the cut-out: the dialog is shown on the main thread, the filter is
     * run off it, and the dialog is dismissed again on the main thread.
     */
    public class ProgressTask extends AsyncTask<String, Void, Boolean> {

        /**
         * A fresh dialog is created for each task, since each preset tap builds a new
         * ProgressTask.
         */
        private ProgressDialog dialog;
        private EditorMainActivity activity;

        public ProgressTask(EditorMainActivity activity) {
            this.activity = activity;
            dialog = new ProgressDialog(activity);
        }

        protected void onPreExecute() {
            dialog.setMessage("Applying Filter...");
            // The user cannot dismiss the dialog while the preset is being applied.
            dialog.setCancelable(false);
            dialog.show();

        }

        /**
         * Clears Utils.isFilter and dismisses the dialog; the success value is not read.
         */
        protected void onPostExecute(final Boolean success) {

            Utils.isFilter = false;

            if (dialog.isShowing()) {
                dialog.dismiss();
            }

        }

        /**
         * Each tap starts from Erase_Lasso_Activity.highResolutionOutput rather than from the
         * image currently shown. The adjustment group stays on the view, so slider settings remain
         * on top of the new preset.
         */
        protected Boolean doInBackground(final String... args) {
            backgrounds.setImage(Erase_Lasso_Activity.highResolutionOutput);
            // The preset takes the cut-out without the adjustment group, which the view still
            // applies live. The source is kept in the static bitmap field.
            bitmap = Erase_Lasso_Activity.highResolutionOutput;
            Bitmap cutOutCopy = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
            backgrounds.setImage(selectedFilter.processFilter(cutOutCopy));
            // Always false, and onPostExecute ignores the value.
            return false;
        }

    }


    /**
     * Only request code 1, from the text tab, is handled, and only with RESULT_OK; cancelling
     * TextActivity adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Expects the font_pos and mycolor extras as decimal integer strings;
                // Integer.parseInt throws NumberFormatException on anything else.
                txt_data = data.getStringExtra("txt_data");
                String pos = data.getStringExtra("font_pos");
                String getcolor = data.getStringExtra("mycolor");

                font_pos_int = Integer.parseInt(pos);
                int color = Integer.parseInt(getcolor);


                // Loads fonts_collection/<name>.ttf from the assets, with the name taken from
                // Utils.allFonts at the returned index; the index must lie inside that array.
                typeface = Typeface.createFromAsset(getAssets(), "fonts_collection/" +
                        Utils.allFonts[font_pos_int] + ".ttf");


                TextSticker sticker = new TextSticker(EditorMainActivity.this);
                // The sticker draws the image that TextActivity left in its static bitmap field,
                // so that field must still hold the rendered text when this runs.
                sticker.setDrawable(new BitmapDrawable(TextActivity.bitmap));
                // A single transparent character, so only the drawable is visible and not any text
                // drawn by the sticker.
                sticker.setText(".");
                sticker.setTextColor(Color.TRANSPARENT);
                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                sticker.resizeText();
                // Each returned text adds a new sticker; earlier ones stay.
                stickerView.addSticker(sticker);

            }
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100, named Auto_Cut_<currentTimeMillis>.jpg, in
     * Utils.SaveImage. Then it opens the gallery screen with the file path; a failed write shows a
     * toast instead.
     */
    public void SaveImage(final Context context, final Bitmap finalBitmap) {

        // mkdir creates only the last directory level, so the parent of Utils.SaveImage must
        // already exist or the write below fails.
        File myDir = new File(Utils.SaveImage);
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        Log.e("Directory", "SaveImage: " + myDir);
        String fname = "Auto_Cut_" + System.currentTimeMillis() + ".jpg";
        final File file = new File(myDir, fname);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Copies the bitmap at the same size before compressing it.
            Bitmap finalBitmap2 = Bitmap.createScaledBitmap(finalBitmap, finalBitmap.getWidth(),
                    finalBitmap.getHeight(), false);

            // JPEG stores no alpha channel, so transparent areas of the composed image lose their
            // transparency in the file.
            finalBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out);

            Toast.makeText(context, " Save Image Successfully ", Toast.LENGTH_SHORT).show();

            Log.e("Directory", "SaveImage: " + file.getAbsolutePath());

            out.flush();
            out.close();

            // finish() only marks the activity as finishing. The media scan and the gallery launch
            // below run once the write succeeded.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns early: no media scan, no gallery screen, and the
            // activity stays open.
            Toast.makeText(context, " Save Image Failed ", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs only after a successful write.
        System.gc();

        // Asks the media scanner to index the new file so gallery apps can list it; the callback
        // only logs the path and the resulting URI.
        MediaScannerConnection.scanFile(EditorMainActivity.this, new String[]{file.toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });

        // Passes the absolute file path to the gallery screen under the key "path".
        Intent it = new Intent(EditorMainActivity.this, SaveImageGallery.class);
        it.putExtra("path", file.getAbsolutePath());
        startActivity(it);

    }

    /**
     * Recycles the shared Utils.TextBitmap each time the screen pauses, including when the sticker
     * or text screen opens, and sets it to null so other code sees it is gone.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //Release bitmap
        if (Utils.TextBitmap != null && !Utils.TextBitmap.isRecycled()) {
            Utils.TextBitmap.recycle();
            Utils.TextBitmap = null;
        }
    }

    /**
     * Lays the view out again at its current bounds, then draws it into a bitmap of its current
     * size; a view with zero width or height makes createBitmap throw.
     */
    public Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Treats the Uri's string form as a plain file path, decodes it into the static bitmap and
     * shows it as the background; any exception is logged and answered with a toast.
     */
    private void showImage(Uri filePath) {
        try {
            File destination = new File(String.valueOf(filePath));
            bitmap = BitmapFactory.decodeStream(new FileInputStream(destination));
            image.setImage(bitmap);

        } catch (Exception ex) {
            Log.e("EditorMainActivity", "showImage: Error" + ex.getMessage());
            Toast.makeText(EditorMainActivity.this, "Please select different profile picture.",
                    Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Shared static bitmap: ProgressTask sets it to the cut-out and showImage to the decoded file,
     * so it holds whichever ran last.
     */
    public static Bitmap bitmap;

    /**
     * Returns all five bottom-bar icons to the unselected look, so no tab appears active when the
     * user comes back from another screen; panel visibility is left as it was.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //Reset Icon State
        {
            //First Icon
            ImageViewCompat.setImageTintList(ll_sticker_icon,
                    ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
            ll_sticker_bg.setImageResource(R.drawable.rnd_bg);

            //Second Icon
            ImageViewCompat.setImageTintList(ll_text_icon,
                    ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
            ll_text_bg.setImageResource(R.drawable.rnd_bg);

            //Third Icon
            ImageViewCompat.setImageTintList(ll_effect_icon,
                    ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
            ll_effect_bg.setImageResource(R.drawable.rnd_bg);

            //fourth Icon
            ImageViewCompat.setImageTintList(ll_adjust_icon,
                    ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
            ll_adjust_bg.setImageResource(R.drawable.rnd_bg);

            //fifth Icon
            ImageViewCompat.setImageTintList(ll_background_icon,
                    ColorStateList.valueOf(ContextCompat.getColor(EditorMainActivity.this, R.color.colorWhite)));
            ll_background_bg.setImageResource(R.drawable.rnd_bg);
        }
    }


    /**
     * Binds every view this class uses; onCreate calls it before the filters and listeners are set
     * up.
     */
    public void InitViews() {

        pbProgress = findViewById(R.id.pbProgress);
        imgDone = findViewById(R.id.imgDone);

        main_layout = findViewById(R.id.main_layout);

        image = findViewById(R.id.image);


        rl_effect = findViewById(R.id.rl_effect);

        thumbnails = findViewById(R.id.thumbnails);
        close = findViewById(R.id.close);
        done_filter = findViewById(R.id.done_filter);

        bglist = findViewById(R.id.bglist);

        backgrounds = findViewById(R.id.backgrounds);
        mainbg = findViewById(R.id.mainbg);


        //LL
        ll_Brightness = findViewById(R.id.ll_Brightness);
        ll_Contrast = findViewById(R.id.ll_Contrast);
        ll_Saturation = findViewById(R.id.ll_Saturation);
        ll_Exposure = findViewById(R.id.ll_Exposure);
        ll_Hue = findViewById(R.id.ll_Hue);
        ll_Brightness_bg = findViewById(R.id.ll_Brightness_bg);
        ll_Contrast_bg = findViewById(R.id.ll_Contrast_bg);
        ll_Saturation_bg = findViewById(R.id.ll_Saturation_bg);
        ll_Exposure_bg = findViewById(R.id.ll_Exposure_bg);
        ll_Hue_bg = findViewById(R.id.ll_Hue_bg);

        //Filter View
        filtlerView = findViewById(R.id.filtlerView);
        seekbar_filter = findViewById(R.id.seekbar_filter);
        seek_filter = findViewById(R.id.seek_filter);
        // This activity handles the slider; it also receives the callbacks fired by setProgress
        // calls in code.
        seek_filter.setOnSeekBarChangeListener(this);

        //sticker
        stickerView = findViewById(R.id.sticker_view);

        //Main ButtomBar Layout
        ll_background = findViewById(R.id.ll_background);
        ll_frame_background = findViewById(R.id.ll_frame_background);
        ll_background_bg = findViewById(R.id.ll_background_bg);
        ll_background_icon = findViewById(R.id.ll_background_icon);
        ll_background_txt = findViewById(R.id.ll_background_txt);


        ll_sticker = findViewById(R.id.ll_sticker);
        ll_frame_sticker = findViewById(R.id.ll_frame_sticker);
        ll_sticker_bg = findViewById(R.id.ll_sticker_bg);
        ll_sticker_icon = findViewById(R.id.ll_sticker_icon);
        ll_sticker_txt = findViewById(R.id.ll_sticker_txt);


        ll_text = findViewById(R.id.ll_text);
        ll_frame_text = findViewById(R.id.ll_frame_text);
        ll_text_bg = findViewById(R.id.ll_text_bg);
        ll_text_icon = findViewById(R.id.ll_text_icon);
        ll_text_txt = findViewById(R.id.ll_text_txt);

        ll_effect = findViewById(R.id.ll_effect);
        ll_frame_effect = findViewById(R.id.ll_frame_effect);
        ll_effect_bg = findViewById(R.id.ll_effect_bg);
        ll_effect_icon = findViewById(R.id.ll_effect_icon);
        ll_effect_txt = findViewById(R.id.ll_effect_txt);

        ll_adjust = findViewById(R.id.ll_adjust);
        ll_frame_adjust = findViewById(R.id.ll_frame_adjust);
        ll_adjust_bg = findViewById(R.id.ll_adjust_bg);
        ll_adjust_icon = findViewById(R.id.ll_adjust_icon);
        ll_adjust_txt = findViewById(R.id.ll_adjust_txt);


    }

    /**
     * Routes the slider value by status: it stores it in the matching Prev field, passes it to
     * that filter's adjuster and redraws backgrounds. Example: status "Contrast" and progress 80
     * set PrevContrast to 80 and adjust the contrast filter with 80, leaving the other four fields
     * unchanged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (status.equals("Contrast")) {
            PrevContrast = progress;
            // Sets the value the slider already reports, so the visible position does not change.
            seekBar.setProgress(PrevContrast);
            // The null checks only matter if the slider fires before initFilter has created the
            // adjusters.
            if (mContrastFilterAdjuster != null) {
                mContrastFilterAdjuster.adjust(PrevContrast);
            }
            backgrounds.requestRender();

        } else if (status.equals("Saturation")) {
            PrevSaturation = progress;
            seekBar.setProgress(PrevSaturation);
            if (mSaturationFilterAdjuster != null) {
                mSaturationFilterAdjuster.adjust(PrevSaturation);
            }
            backgrounds.requestRender();

        } else if (status.equals("Vignette")) {
            PrevVignette = progress;
            seekBar.setProgress(PrevVignette);
            if (mVignetteFilterAdjuster != null) {
                mVignetteFilterAdjuster.adjust(PrevVignette);

            }
            backgrounds.requestRender();

        } else if (status.equals("Hue")) {
            PrevHue = progress;
            seekBar.setProgress(PrevHue);
            if (mHueFilterAdjuster != null) {
                mHueFilterAdjuster.adjust(PrevHue);

            }
            backgrounds.requestRender();
        } else {
            // "Brightness" and any other status
            PrevBrightness = progress;
            seekBar.setProgress(PrevBrightness);
            if (mBrightnessFilterAdjuster != null) {
                mBrightnessFilterAdjuster.adjust(PrevBrightness);
            }
            backgrounds.requestRender();
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Builds the five adjustment filters with their neutral starting values, wraps each in an
     * adjuster and chains them, plus an empty tone-curve filter, into one group on backgrounds.
     * Calling it again replaces the group and the static fields.
     */
    public void initFilter() {

        // 0 brightness, contrast 1.0, saturation 1.0 and exposure 0 leave the image unchanged.
        brightnessFilter = new GPUImageBrightnessFilter(0.f);
        mBrightnessFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(brightnessFilter);

        contrastFilter = new GPUImageContrastFilter(1.0f);
        mContrastFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(contrastFilter);

        saturationFilter = new GPUImageSaturationFilter(1.0f);
        mSaturationFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(saturationFilter);

        hueFilter = new GPUImageHueFilter();

        mHueFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(hueFilter);
        // Only hue is pushed to its stored start value here; the other four adjusters are not
        // called until the slider or the close button moves them.
        mHueFilterAdjuster.adjust(PrevHue);

        vignetteFilter = new GPUImageExposureFilter(0.0f);
        mVignetteFilterAdjuster = new GPUImageFilterTools.FilterAdjuster(vignetteFilter);

        curveFilter = new GPUImageToneCurveFilter();

        // Filters run in the order added: brightness, contrast, saturation, exposure, hue, then
        // the tone curve.
        filterGroup = new GPUImageFilterGroup();
        filterGroup.addFilter(brightnessFilter);
        filterGroup.addFilter(contrastFilter);
        filterGroup.addFilter(saturationFilter);
        filterGroup.addFilter(vignetteFilter);
        filterGroup.addFilter(hueFilter);
        filterGroup.addFilter(curveFilter);

        // Only the cut-out view gets the group, so background images and stickers are not
        // adjusted.
        backgrounds.setFilter(filterGroup);
    }

    /**
     * Builds 20 items, each pairing two drawable ids: ten mixer items followed by ten portrait
     * items, and sets them on the background list with a new horizontal layout manager and a new
     * adapter on every call.
     */
    private void setupbglist() {


        bgModels = new ArrayList<>();

        bgModels.add(new BGModel(R.drawable.background_mixer_1, R.drawable.image_big_mixer_1));
        bgModels.add(new BGModel(R.drawable.background_mixer_2, R.drawable.image_big_mixer_2));
        bgModels.add(new BGModel(R.drawable.background_mixer_3, R.drawable.image_big_mixer_3));
        bgModels.add(new BGModel(R.drawable.background_mixer_4, R.drawable.image_big_mixer_4));
        bgModels.add(new BGModel(R.drawable.background_mixer_5, R.drawable.image_big_mixer_5));
        bgModels.add(new BGModel(R.drawable.background_mixer_6, R.drawable.image_big_mixer_6));
        bgModels.add(new BGModel(R.drawable.background_mixer_7, R.drawable.image_big_mixer_7));
        bgModels.add(new BGModel(R.drawable.background_mixer_8, R.drawable.image_big_mixer_8));
        bgModels.add(new BGModel(R.drawable.background_mixer_9, R.drawable.image_big_mixer_9));
        bgModels.add(new BGModel(R.drawable.background_mixer_10, R.drawable.image_big_mixer_10));

        bgModels.add(new BGModel(R.drawable.background_port_small_1, R.drawable.image_big_portrait_1));
        bgModels.add(new BGModel(R.drawable.background_port_small_2, R.drawable.image_big_portrait_2));
        bgModels.add(new BGModel(R.drawable.background_port_small_3, R.drawable.image_big_portrait_3));
        bgModels.add(new BGModel(R.drawable.background_port_small_4, R.drawable.image_big_portrait_4));
        bgModels.add(new BGModel(R.drawable.background_port_small_5, R.drawable.image_big_portrait_5));
        bgModels.add(new BGModel(R.drawable.background_port_small_6, R.drawable.image_big_portrait_6));
        bgModels.add(new BGModel(R.drawable.background_port_small_7, R.drawable.image_big_portrait_7));
        bgModels.add(new BGModel(R.drawable.background_port_small_8, R.drawable.image_big_portrait_8));
        bgModels.add(new BGModel(R.drawable.background_port_small_9, R.drawable.image_big_portrait_9));
        bgModels.add(new BGModel(R.drawable.background_port_small_10, R.drawable.image_big_portrait_10));


        // The adapter gets this activity, which is how a picked item can reach this screen.
        backgroundAdapter = new BackgroundAdapter(bgModels, EditorMainActivity.this);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(EditorMainActivity.this, LinearLayoutManager.HORIZONTAL, false);

        bglist.setLayoutManager(layoutManager);
        bglist.setAdapter(backgroundAdapter);


    }

    /**
     * Clears Utils.isCamera when this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //Reset camera flag
        Utils.isCamera = false;
    }
}
