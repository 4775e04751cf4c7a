/*
 * Robolectric tests for the editor's sticker and text tools. Before each test, a blue 100 × 100
 * cut goes into Erase_Lasso_Activity.highResolutionOutput and EditorMainActivity is built.
 * Stickers are then picked in StickerMainActivity and styled text comes back from TextActivity.
 * Both paths add to the static EditorMainActivity.stickerView, so the tests compare counts before
 * and after instead of absolute counts.
 */
package com.torrano.autocutopaste;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.activity.EditorMainActivity;
import com.torrano.autocutopaste.activity.Erase_Lasso_Activity;
import com.torrano.autocutopaste.activity.StickerMainActivity;
import com.torrano.autocutopaste.activity.TextActivity;
import com.torrano.autocutopaste.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Stickers and text, driven from the editor. */
@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    EditorMainActivity editor;

    @Before
    public void editor() {
        Bitmap cut = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        cut.eraseColor(Color.BLUE);
        // This static is shared by every test in the JVM, so it is set anew before each editor is
        // built.
        Erase_Lasso_Activity.highResolutionOutput = cut;
        editor = Robolectric.buildActivity(EditorMainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int res(ImageView v) {
        // Reads the resource id Robolectric recorded when the drawable was loaded, so images are
        // compared by id rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stickerTabsListTheirStickersAndATapAddsOne() {
        editor.findViewById(R.id.ll_sticker).performClick();
        Intent it = shadowOf(editor).getNextStartedActivity();
        assertEquals(StickerMainActivity.class.getName(), it.getComponent().getClassName());
        Activity s = Robolectric.buildActivity(StickerMainActivity.class, it).setup().get();
        RecyclerView grid = s.findViewById(R.id.sticker_recycler);
        // tabs, bgs and ids are parallel arrays: tab t must list ids[t] and highlight bgs[t].
        int[] tabs = {R.id.ll_new, R.id.ll_geo, R.id.ll_old, R.id.ll_fantacy, R.id.ll_others, R.id.ll_activity};
        int[] bgs = {R.id.ll_new_bg, R.id.ll_geo_bg, R.id.ll_old_bg, R.id.ll_fantacy_bg, R.id.ll_others_bg, R.id.ll_activity_bg};
        int[][] ids = {Utils.stickerPeopleIds, Utils.stickerLoveIds, Utils.stickerLightIds,
                Utils.stickerFoodIds, Utils.stickerNatureIds, Utils.stickerActivityIds};
        // Visiting the tabs in reverse means every tab, the first included, is selected just after
        // another tab was.
        for (int t = 5; t >= 0; t--) {
            s.findViewById(tabs[t]).performClick();
            idle();
            assertEquals(ids[t].length, grid.getAdapter().getItemCount());
            for (int i = 0; i < ids[t].length; i++) {
                View row = grid.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(ids[t][i], res(row.findViewById(R.id.sticker_item)));
            }
            for (int b = 0; b < 6; b++) {
                // Only the tapped tab's background is round_bg; the other five must show rnd_bg.
                assertEquals(b == t ? R.drawable.round_bg : R.drawable.rnd_bg, res(s.findViewById(bgs[b])));
            }
        }
        int before = EditorMainActivity.stickerView.getStickerCount();
        // After the loop, the grid shows tab 0, the people stickers. Tapping position 1 adds one
        // sticker and closes the picker.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sticker_main).performClick();
        assertEquals(before + 1, EditorMainActivity.stickerView.getStickerCount());
        assertTrue(s.isFinishing());
    }

    TextActivity text;
    Intent textIntent;

    void openText() {
        editor.findViewById(R.id.ll_text).performClick();
        // Text is opened for a result with request code 1. The intent is kept so the result
        // delivered later matches it.
        ShadowActivity.IntentForResult r = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        assertEquals(TextActivity.class.getName(), r.intent.getComponent().getClassName());
        textIntent = r.intent;
        text = Robolectric.buildActivity(TextActivity.class, textIntent).setup().get();
        idle();
    }

    /**
     * Opens the text-entry dialog, types s and presses the given button, ok or cancel.
     */
    void typeText(String s, int button) {
        text.findViewById(R.id.ll_text).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed)).setText(s);
        d.findViewById(button).performClick();
    }

    @Test
    public void textScreenStylesTheTextAndTheTickAddsItAsASticker() {
        openText();
        TextView main = text.findViewById(R.id.main_txt);
        typeText("Hi", R.id.ok);
        assertEquals("Hi", main.getText().toString());
        typeText("Bye", R.id.cancel);
        assertEquals("Hi", main.getText().toString());

        RecyclerView fonts = text.findViewById(R.id.fonts_grid);
        Typeface first = main.getTypeface();
        // Picks font position 2, which TextActivity keeps in its static font_pos and typeface.
        fonts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sig_txt).performClick();
        Typeface picked = main.getTypeface();
        assertNotSame(first, picked);
        assertEquals(2, TextActivity.font_pos);
        // Scrolling binds more rows, and the chosen typeface must survive the rebinding.
        fonts.scrollBy(fonts.getWidth(), 0); // more rows bind
        assertSame(picked, main.getTypeface());
        assertSame(picked, TextActivity.typeface);

        text.findViewById(R.id.ll_color).performClick();
        // Reaches the colour picker's swatch and OK button by child index, so a change to that
        // layout shifts these indices.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(3)).getChildAt(0).performClick(); // red swatch
        ((ViewGroup) picker.getChildAt(6)).getChildAt(1).performClick(); // OK
        // The red swatch's ARGB value, which comes back in mycolor as its decimal string.
        int red = 0xFFF44336;
        assertEquals(red, main.getCurrentTextColor());

        ((SeekBar) text.findViewById(R.id.seek_size)).setProgress(50);
        // seek_size progress is applied in sp, so 50 gives 50 × scaledDensity px.
        assertEquals(50 * text.getResources().getDisplayMetrics().scaledDensity, main.getTextSize(), 0.01);
        text.findViewById(R.id.rb_bold).performClick();
        assertEquals(Typeface.BOLD, main.getTypeface().getStyle());
        idle();

        // The tick returns RESULT_OK with the text, font position and colour as strings. It also
        // renders the text into TextActivity.bitmap.
        text.findViewById(R.id.tick_btn).performClick();
        ShadowActivity st = shadowOf(text);
        assertEquals(Activity.RESULT_OK, st.getResultCode());
        Intent result = st.getResultIntent();
        assertEquals("Hi", result.getStringExtra("txt_data"));
        assertEquals("2", result.getStringExtra("font_pos"));
        assertEquals(String.valueOf(red), result.getStringExtra("mycolor"));
        Bitmap b = TextActivity.bitmap;
        int reds = 0;
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == red) reds++;
        // More than 50 pixels of exactly that red show the text was drawn in the chosen colour.
        assertTrue(reds > 50);

        int before = EditorMainActivity.stickerView.getStickerCount();
        // Handing the result back to the editor adds exactly one sticker.
        shadowOf(editor).receiveResult(textIntent, Activity.RESULT_OK, result);
        assertEquals(before + 1, EditorMainActivity.stickerView.getStickerCount());
    }

    @Test
    public void emptyTextTickAndCancelledResultAddNothing() {
        openText();
        typeText("", R.id.ok);
        // With empty text the tick leaves the screen open.
        text.findViewById(R.id.tick_btn).performClick();
        assertFalse(text.isFinishing());
        int before = EditorMainActivity.stickerView.getStickerCount();
        // A cancelled result with no data adds no sticker.
        shadowOf(editor).receiveResult(textIntent, Activity.RESULT_CANCELED, null);
        assertEquals(before, EditorMainActivity.stickerView.getStickerCount());
    }
}
