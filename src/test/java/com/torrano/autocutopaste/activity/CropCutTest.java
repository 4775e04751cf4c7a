/*
 * Robolectric tests that walk the photo flow from StartActivity through CropActivity and
 * Erase_Lasso_Activity to EditorMainActivity, opening each activity with the intent the last one
 * started. The photo colours every pixel by its position, so any pixel of a crop or cut-out shows
 * where it came from. drag turns bitmap points into touch events through CropView.fitCenter.
 * Results pass between steps through static fields, which the tests set or clear before reading
 * them.
 */
package com.torrano.autocutopaste.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.Subfile.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropCutTest {

    /**
     * Red is x/2 and green y/2, so coordinates up to 511 fit a channel: px(200, 200) is rgb(100,
     * 100, 99), and x = 200 and 201 share a colour.
     */
    static int px(int x, int y) {
        return Color.rgb(x / 2, y / 2, 99);
    }

    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 500; x++)
            for (int y = 0; y < 500; y++) b.setPixel(x, y, px(x, y));
        return b;
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * getNextStartedActivity removes what it returns, so each call gives a later start, or null
     * once none is left.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Touches down, moves and lifts at the given points of bitmap bm, as the view at id shows it. */
    static void drag(Activity a, int id, Bitmap bm, float... p) {
        View v = a.findViewById(id);
        // k is view pixels per bitmap pixel, read from the width alone: a 500 wide bitmap fitted
        // 1000 wide gives k = 2, putting point (100, 100) at (r.left + 200, r.top + 200).
        RectF r = CropActivity.CropView.fitCenter(bm.getWidth(), bm.getHeight(), v.getWidth(), v.getHeight());
        float k = r.width() / bm.getWidth();
        for (int i = 0; i < p.length; i += 2) {
            // Eight values give DOWN, MOVE, MOVE, UP; two pairs give only DOWN and UP.
            int act = i == 0 ? MotionEvent.ACTION_DOWN : i == p.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, r.left + p[i] * k, r.top + p[i + 1] * k, 0));
        }
    }

    @Test
    public void startPickCropLassoOpensEditorWithCutOut() {
        Globals.bitmap1 = null;
        StartActivity start = open(StartActivity.class, null);
        start.findViewById(R.id.ll_start).performClick();
        IntentForResult pick = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(start).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Robolectric's MediaStore.Images.Media.getBitmap gives a blank 100x100 bitmap whatever the uri.
        assertEquals(500, Globals.bitmap1.getWidth());
        assertEquals(500, Globals.bitmap1.getHeight());
        IntentForResult toCrop = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(777, toCrop.requestCode);
        Bitmap b = Globals.bitmap1 = photo(); // so the photo stands in for the blank pick

        CropActivity crop = open(CropActivity.class, toCrop.intent);
        // Corner (0, 0) is meant to go to (100, 100) and corner (500, 500) to (400, 300), for a
        // 300 by 200 crop offset by (100, 100); the repeated last point lets a MOVE reach it
        // before the UP.
        drag(crop, R.id.crop_view, b, 0, 0, 100, 100, 100, 100);
        drag(crop, R.id.crop_view, b, 500, 500, 400, 300, 400, 300);
        crop.findViewById(R.id.img_done).performClick();

        Erase_Lasso_Activity lasso = open(Erase_Lasso_Activity.class, next(crop));
        Bitmap c = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        drag(lasso, R.id.lasso_view, c, 50, 50, 250, 50, 250, 150, 50, 150);
        Erase_Lasso_Activity.highResolutionOutput = null;
        lasso.findViewById(R.id.img_done).performClick();

        Bitmap out = Erase_Lasso_Activity.highResolutionOutput;
        assertEquals(300, out.getWidth());
        assertEquals(200, out.getHeight());
        // With the (100, 100) offset, cut-out pixel (100, 100) is photo (200, 200) and (240, 130)
        // is photo (340, 230); x = 20 lies left of the lasso's x = 50 and y = 180 below its y =
        // 150.
        assertEquals(px(200, 200), out.getPixel(100, 100));
        assertEquals(px(340, 230), out.getPixel(240, 130));
        assertEquals(0, Color.alpha(out.getPixel(20, 100)));
        assertEquals(0, Color.alpha(out.getPixel(150, 180)));

        EditorMainActivity editor = open(EditorMainActivity.class, next(lasso));
        Bitmap shown = ((jp.co.cyberagent.android.gpuimage.GPUImageView) editor.findViewById(R.id.backgrounds))
                .getGPUImage().getBitmapWithFilterApplied();
        assertEquals(300, shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(20, 100)));
        assertEquals(255, Color.alpha(shown.getPixel(100, 100)));

        lasso.findViewById(R.id.img_back).performClick();
        crop.findViewById(R.id.img_back).performClick();
        assertTrue(lasso.isFinishing() && crop.isFinishing());
    }

    @Test
    public void cropStaysInsidePhotoAndLassoNeedsThreePointsAndIsClosed() {
        Bitmap b = Globals.bitmap1 = photo();
        CropActivity crop = open(CropActivity.class, null);
        // Shrinks the rectangle to the top-left quarter, then drags it far past the bottom-right edge.
        drag(crop, R.id.crop_view, b, 500, 500, 250, 250, 250, 250);
        drag(crop, R.id.crop_view, b, 125, 125, 2000, 2000, 2000, 2000);
        crop.findViewById(R.id.img_done).performClick();
        Bitmap c = Globals.croppedBitmap;
        // Centre (125, 125) of the 250-wide quarter grabs the whole rectangle; stopped at the edge
        // it covers photo pixels 250..499, so crop pixel (0, 0) is px(250, 250).
        assertEquals(250, c.getWidth());
        assertEquals(250, c.getHeight());
        assertEquals(px(250, 250), c.getPixel(0, 0));

        Erase_Lasso_Activity lasso = open(Erase_Lasso_Activity.class, next(crop));
        Erase_Lasso_Activity.highResolutionOutput = null;
        // Two points give just DOWN and UP, fewer than the three a lasso needs, so done shows a
        // toast and neither starts anything nor sets the output.
        drag(lasso, R.id.lasso_view, c, 20, 20, 200, 200);
        lasso.findViewById(R.id.img_done).performClick();
        assertEquals("Draw round the part to keep", ShadowToast.getTextOfLatestToast());
        assertNull(next(lasso));
        assertNull(Erase_Lasso_Activity.highResolutionOutput);

        // A triangle left open: the edge from the last point back to the first bounds the cut-out.
        drag(lasso, R.id.lasso_view, c, 20, 20, 230, 20, 230, 230);
        lasso.findViewById(R.id.img_done).performClick();
        Bitmap out = Erase_Lasso_Activity.highResolutionOutput;
        // Crop pixel (150, 60) lies above the diagonal that closes the triangle and comes from
        // photo (400, 310); (60, 150) lies below it and stays transparent.
        assertEquals(px(400, 310), out.getPixel(150, 60));
        assertEquals(0, Color.alpha(out.getPixel(60, 150)));
        assertNotNull(next(lasso));
    }
}
