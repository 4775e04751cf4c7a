/*
 * Robolectric tests of EditorMainActivity on a cut-out handed over through
 * Erase_Lasso_Activity.highResolutionOutput before the activity is built. Each test taps tabs,
 * list rows or sliders through tap, which drains the main looper. It then reads the result from
 * the GPUImageView through cutOut, from the captured image or from the saved JPEG. It compares
 * colours with near wherever filtering or compression can shift them slightly.
 */
package com.torrano.autocutopaste.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.BackgroundAdapter;
import com.torrano.autocutopaste.Adapter.ThumbnailsAdapter;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.utils.Utils;
import com.zomato.photofilters.FilterPack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Editor background, effect, adjust and save, on a cut-out: a blue disc on a transparent square. */
@RunWith(RobolectricTestRunner.class)
public class EditorMainActivityTest {
    static final int BLUE = 0xFF3080C0;
    /**
     * Order matters: sliderLowEndsGreyTheCutOut pairs the first four with its grey levels, leaving
     * Hue out.
     */
    static final int[] SLIDERS = {R.id.ll_Brightness, R.id.ll_Contrast, R.id.ll_Saturation, R.id.ll_Exposure, R.id.ll_Hue};
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Bitmap cut;
    EditorMainActivity editor;

    @Before
    public void start() {
        cut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColor(BLUE);
        // A disc of radius 60 at (100, 100): the centre is inside, while a corner pixel such as
        // (2, 2), about 138 away, stays 0.
        new Canvas(cut).drawCircle(100, 100, 60, paint);
        Erase_Lasso_Activity.highResolutionOutput = cut;
        editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
    }

    void tap(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    Bitmap cutOut() {
        return editor.backgrounds.getGPUImage().getBitmapWithFilterApplied();
    }

    /**
     * Compares blue, green, red and alpha, from the low byte up, each within 6: 0xFF3080C0 against
     * 0xFF3284BE passes, differing by 2, 4, 2 and 0.
     */
    static void near(int expected, int actual) {
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(Integer.toHexString(actual), expected >>> shift & 255, actual >>> shift & 255, 6);
        }
    }

    @Test
    public void backgroundTabTapSetsThatBackground() throws Exception {
        tap(R.id.ll_background);
        RecyclerView list = editor.findViewById(R.id.bglist);
        assertTrue(list.getAdapter() instanceof BackgroundAdapter);
        assertEquals(20, list.getAdapter().getItemCount());
        // Position 3 is the fourth row, hence image_big_mixer_4.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Bitmap shown = EditorMainActivity.image.capture();
        int fourth = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image_big_mixer_4).getPixel(0, 0);
        near(fourth, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void effectTabTapAppliesThatPreset() {
        tap(R.id.ll_adjust);
        tap(R.id.ll_Brightness);
        ((SeekBar) editor.findViewById(R.id.seek_filter)).setProgress(80);
        tap(R.id.ll_effect);
        RecyclerView list = editor.findViewById(R.id.thumbnails);
        assertTrue(list.getAdapter() instanceof ThumbnailsAdapter);
        assertEquals(FilterPack.getFilterPack(editor).size(), list.getAdapter().getItemCount());
        // Runs AsyncTask work started by the thumbnail tap at once on the test thread, so its
        // results are posted before the idle below runs them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tap(R.id.close); // the brightness is not baked into the preset's result
        // FilterPack lists Sepia fourth; its red for BLUE is 0.393·48 + 0.769·128 + 0.189·192 ≈
        // 154, far from 48, so the result cannot equal BLUE.
        int sepia = FilterPack.getFilterPack(editor).get(3).processFilter(cut).getPixel(100, 100);
        assertNotEquals(BLUE, sepia);
        assertEquals(sepia, cutOut().getPixel(100, 100));
        assertEquals(0, cutOut().getPixel(2, 2));
    }

    @Test
    public void eachAdjustSliderChangesTheCutOutAndCloseResetsIt() {
        tap(R.id.ll_adjust);
        SeekBar seek = editor.findViewById(R.id.seek_filter);
        assertTrue(cutOut().sameAs(cut));
        for (int id : SLIDERS) {
            tap(id);
            seek.setProgress(80);
            assertFalse(cutOut().sameAs(cut));
            // close must undo the slider entirely, so the next slider starts from the plain
            // cut-out.
            tap(R.id.close);
            assertTrue(cutOut().sameAs(cut));
        }
    }

    /** Slider 0 is each range's low end: brightness -1, contrast 0, saturation 0, exposure -10. */
    @Test
    public void sliderLowEndsGreyTheCutOut() {
        tap(R.id.ll_adjust);
        SeekBar seek = editor.findViewById(R.id.seek_filter);
        // With BLUE's channels 48, 128 and 192, weights 0.2125, 0.7154 and 0.0721 give 10.2 + 91.6
        // + 13.8 ≈ 116; mid grey 128 is half of 255 rounded up.
        int[] grey = {0, 128, 116, 0}; // black, mid grey, BLUE's luminance, black
        for (int i = 0; i < grey.length; i++) {
            tap(SLIDERS[i]);
            seek.setProgress(0);
            // near checks alpha too, so the disc must also stay opaque.
            near(Color.rgb(grey[i], grey[i], grey[i]), cutOut().getPixel(100, 100));
            tap(R.id.close);
        }
    }

    @Test
    public void doneSavesTheLayersAndShowsThem() throws Exception {
        // Utils.SaveImage is static, so it is kept here and put back in finally for later tests.
        String folder = Utils.SaveImage;
        File dir = new File(tmp.getRoot(), "Auto Cut Paste");
        try {
            // The first save targets a folder whose parents do not exist and must fail with a
            // toast and no next activity.
            Utils.SaveImage = new File(dir, "missing/folder").getPath();
            tap(R.id.imgDone);
            assertNull(shadowOf(editor).getNextStartedActivity());
            assertEquals(" Save Image Failed ", ShadowToast.getTextOfLatestToast());
            Utils.SaveImage = dir.getPath();
            tap(R.id.imgDone);
        } finally {
            Utils.SaveImage = folder;
        }
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Auto_Cut_\\d+\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        int w = jpeg.getWidth(), h = jpeg.getHeight();
        near(BLUE, jpeg.getPixel(w / 2, h / 2));
        int first = BitmapFactory.decodeResource(editor.getResources(), R.drawable.image_big_mixer_1).getPixel(0, 0);
        // No background was picked, so five pixels in from the left edge the JPEG should show the
        // first background, image_big_mixer_1, while its centre shows the disc.
        near(first, jpeg.getPixel(5, h / 2));

        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(saved[0].getPath(), next.getStringExtra("path"));
        SaveImageGallery gallery = Robolectric.buildActivity(SaveImageGallery.class, next).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.img_saved)).getDrawable()).getBitmap();
        assertTrue(shown.sameAs(jpeg));
    }
}
