/*
 * Robolectric tests for the saved-creations grid. save writes small JPEGs of known widths into a
 * temporary folder and points Utils.SaveImage there. The tests then open MyCreationActivity, lay
 * out its RecyclerView by hand and tap views inside rows. They check descending file-name order,
 * the path handed to SaveImageGallery, the shared file URI and the delete confirmation.
 */
package com.torrano.autocutopaste;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.activity.*;
import com.torrano.autocutopaste.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    /**
     * Gives each test a fresh folder, which is deleted after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    // Utils.SaveImage is fixed once per JVM (a temp folder of the first test): point it at ours.
    File save(int... ids) throws Exception {
        Utils.SaveImage = tmp.getRoot().getPath();
        for (int i : ids)
            try (FileOutputStream o = new FileOutputStream(new File(tmp.getRoot(), "Auto_Cut_170000000000" + i + ".jpg"))) {
                Bitmap.createBitmap(10 * i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        return tmp.getRoot();
    }

    static RecyclerView grid(Activity a) {
        RecyclerView r = a.findViewById(R.id.dwnload_main_grid);
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out by hand at 1080 × 1600 so view holders exist for every row before
        // taps.
        r.measure(0, 0);
        r.layout(0, 0, 1080, 1600);
        return r;
    }

    static void tap(RecyclerView r, int pos, int id) {
        r.findViewHolderForAdapterPosition(pos).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCreationListsOpensShares() throws Exception {
        File dir = save(5, 6, 4); // neither ext4 here nor tmpfs lists these sorted: the app must sort
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.ll_creation).performClick();
        Activity my = Robolectric.buildActivity(MyCreationActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView r = grid(my);
        assertEquals(3, r.getAdapter().getItemCount());
        Intent open = null;
        // Walks positions 2 down to 0. Position p must open file 6 - p, so the grid lists 6, 5, 4.
        for (int p = 2; p >= 0; p--) {
            tap(r, p, R.id.main);
            open = shadowOf(my).getNextStartedActivity();
            assertEquals(SaveImageGallery.class.getName(), open.getComponent().getClassName());
            assertEquals(new File(dir, "Auto_Cut_170000000000" + (6 - p) + ".jpg").getPath(), open.getStringExtra("path"));
        }
        Activity gallery = Robolectric.buildActivity(SaveImageGallery.class, open).setup().get();
        ImageView img = gallery.findViewById(R.id.img_saved);
        // The last file opened is id 6, which is 60 px wide, so the gallery decoded exactly the
        // path it was given.
        assertEquals(60, ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth());

        tap(r, 1, R.id.share);
        Intent chooser = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Position 1 holds file 5, which share passes as a file URI.
        assertEquals(Uri.fromFile(new File(dir, "Auto_Cut_1700000000005.jpg")), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesOrKeeps() throws Exception {
        File dir = save(1, 2);
        File newest = new File(dir, "Auto_Cut_1700000000002.jpg");
        Activity my = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView r = grid(my);
        // The first round answers No, so the newest file and both rows stay. The second answers
        // Yes, which deletes that file and leaves one row.
        for (int yes = 0; yes < 2; yes++) {
            // Position 0 is the newest file, id 2.
            tap(r, 0, R.id.delete);
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(d.isShowing());
            d.getButton(yes == 1 ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            r = grid(my);
            assertEquals(yes == 0, newest.exists());
            assertEquals(2 - yes, r.getChildCount());
        }
        new File(dir, "Auto_Cut_1700000000001.jpg").delete();
        // An emptied folder and a folder that does not exist must both give an empty grid.
        for (File f : new File[] {dir, new File(dir, "none")}) {
            Utils.SaveImage = f.getPath();
            assertEquals(0, grid(Robolectric.buildActivity(MyCreationActivity.class).setup().get()).getChildCount());
        }
    }
}
