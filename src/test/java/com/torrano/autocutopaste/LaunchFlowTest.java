/*
 * Robolectric tests for the launch path. The splash chooses when to open SkipActivity from the
 * stored ads flag, MoreAppDownloadService fills the more-apps list from a local HTTP server, and
 * StartActivity's buttons and exit dialog start the expected intents. Every test pops started
 * activities and services in order from the shared ShadowApplication. Each one idles the paused
 * main looper so posted work and timers run.
 */
package com.torrano.autocutopaste;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.torrano.autocutopaste.Exit.AppPrefs_exit;
import com.torrano.autocutopaste.Exit.ExitActivity;
import com.torrano.autocutopaste.Exit.MoreAppDownloadService;
import com.torrano.autocutopaste.Exit.SkipActivity;
import com.torrano.autocutopaste.activity.MyCreationActivity;
import com.torrano.autocutopaste.activity.SplashActivity;
import com.torrano.autocutopaste.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;

/** Splash, more apps, home screen with its exit dialog, ad slots on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    /**
     * The toast the app shows when no activity can handle its intent. It appears only once
     * host.checkActivities(true) makes such starts fail.
     */
    static final String NO_MARKET = "You don't have Google Play installed";
    /**
     * The rating link is the store page of the app's own package.
     */
    static final String MARKET = "market://details?id=com.torrano.autocutopaste";
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication host = shadowOf(app);

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Pops the next started activity and reduces it to a plain string. That is its class name, or
     * its action for an implicit intent, or null when nothing is queued.
     */
    String next() {
        Intent i = host.getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void splashGoesToSkipAtOnceWhenAdsOffElseAfterFourSecondsAndNoFill() {
        // With no ads flag stored yet, the splash starts the download service and SkipActivity at
        // once and finishes.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MoreAppDownloadService.class.getName(), host.getNextStartedService().getComponent().getClassName());
        assertEquals(SkipActivity.class.getName(), next());
        assertTrue(splash.isFinishing());

        new AppPrefs_exit(app).setads_show_flag("on");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag set to "on", the hand-off waits on the fake clock. At 3.9 s nothing has
        // started, and by 4.1 s SkipActivity has.
        idle(3900);
        assertNull(next());
        idle(200);
        assertEquals(SkipActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    /** Runs MoreAppDownloadService as the host does and waits until it stops itself. */
    void fetch() throws Exception {
        // startCommand only begins the download, which completes off the main thread. The loop
        // alternates real 50 ms sleeps with idle(0) so results posted back run, giving up after
        // 200 × 50 ms = 10 s.
        ShadowService service = shadowOf(Robolectric.buildService(MoreAppDownloadService.class).create().startCommand(0, 1).get());
        for (int i = 0; i < 200 && !service.isStoppedBySelf(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(service.isStoppedBySelf());
    }

    /**
     * Both fixture apps must be bound as children. The 100 ms idle lets the posted adapter update
     * and layout run first.
     */
    RecyclerView.ViewHolder row(Activity skip, int position) {
        RecyclerView list = skip.findViewById(R.id.app_list);
        idle(100);
        assertEquals(2, list.getChildCount());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void moreAppsFetchedListedOpenedAndKeptWhenServerIsDown() throws Exception {
        // Two entries. A carries a market link, which nothing resolves once checks are on. B
        // carries an https link, which must be opened with ACTION_VIEW.
        byte[] json = ("{\"ads_flag\":\"on\",\"apps\":[{\"name\":\"A\",\"icon\":\"i\",\"link\":\"market://details?id=a\"},"
                + "{\"name\":\"B\",\"icon\":\"i\",\"link\":\"https://b.example/\"}]}").getBytes();
        // Listens on the port of the app's own more_apps_url so the service's request reaches this
        // handler. Every path gets the same JSON.
        HttpServer server = HttpServer.create(new InetSocketAddress(Uri.parse(app.getString(R.string.more_apps_url)).getPort()), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, json.length);
            ex.getResponseBody().write(json);
            ex.close();
        });
        server.start();
        // As on a first launch: SkipActivity is open before the download ends.
        Activity skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        // Stopping the server in finally frees the port even if fetch fails. It also leaves the
        // server down for the second fetch below.
        try {
            fetch();
        } finally {
            server.stop(0);
        }
        RecyclerView.ViewHolder b = row(skip, 1);
        assertEquals("B", ((TextView) b.itemView.findViewById(R.id.txtname)).getText().toString());
        b.itemView.performClick();
        Intent view = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://b.example/", view.getDataString());
        // From here an activity start that nothing resolves throws instead of being recorded. The
        // app answers that with the NO_MARKET toast.
        host.checkActivities(true);
        row(skip, 0).itemView.performClick();
        assertEquals(NO_MARKET, ShadowToast.getTextOfLatestToast());
        host.checkActivities(false);

        fetch(); // server down: what was stored stays
        // The failed download keeps the earlier ads flag and app list, so a fresh SkipActivity
        // still lists A at position 0.
        assertEquals("on", new AppPrefs_exit(app).getads_show_flag());
        skip = Robolectric.buildActivity(SkipActivity.class).setup().get();
        assertEquals("A", ((TextView) row(skip, 0).itemView.findViewById(R.id.txtname)).getText().toString());
        skip.findViewById(R.id.btn_start).performClick();
        assertEquals(StartActivity.class.getName(), next());
    }

    @Test
    public void homeChoicesAndExitDialogWorkWhileAdSlotsKeepTheirPlaceholders() {
        // Ads are on, so the ad slots are shown. They keep their placeholder img_square because no
        // ad is served.
        new AppPrefs_exit(app).setads_show_flag("on");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(100);
        assertTrue(start.findViewById(R.id.img_square).isShown());
        // All four choices show whole: each round button has its own colour at both ends.
        View decor = start.getWindow().getDecorView();
        // Draws the whole window once so each button's pixels can be read from one bitmap.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        for (int id : new int[] {R.id.share_bg, R.id.rate_bg, R.id.start_bg, R.id.ll_creation}) {
            View v = start.findViewById(id);
            int[] at = new int[2];
            v.getLocationInWindow(at);
            // Samples at mid-height, 3 px inside the left edge and 4 px inside the right edge. The
            // last pixel column is at width - 1, so the two insets are symmetric.
            int y = at[1] + v.getHeight() / 2;
            assertEquals(shot.getPixel(at[0] + 3, y), shot.getPixel(at[0] + v.getWidth() - 4, y));
        }
        start.findViewById(R.id.ll_share).performClick();
        Intent chooser = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri banner = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The first share carries an image stream; banner is the MediaStore row written for it.
        assertNotNull(banner);
        // The next copy cannot be written (storage refused): the text is shared alone.
        shadowOf(start.getContentResolver()).registerOutputStreamSupplier(ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(banner) + 1),
                () -> { throw new SecurityException("storage refused"); });
        // Each share inserts a new MediaStore row, so the refused URI is the banner's id plus one.
        // The chooser must still start.
        start.findViewById(R.id.ll_share).performClick();
        send = host.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Intent.ACTION_SEND, send.getAction());
        start.findViewById(R.id.ll_rate).performClick();
        assertEquals(MARKET, host.getNextStartedActivity().getDataString());
        start.findViewById(R.id.ll_creation).performClick();
        assertEquals(MyCreationActivity.class.getName(), next());

        // Back opens the exit dialog instead of finishing. The dialog's ad slot also keeps its
        // placeholder.
        start.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle(100);
        assertTrue(dialog.findViewById(R.id.img_square).isShown());
        dialog.findViewById(R.id.rateus).performClick();
        assertEquals(MARKET, host.getNextStartedActivity().getDataString());
        // txt_rate_us only dismisses the dialog. The next back press builds a new dialog, whose
        // exit button starts ExitActivity.
        dialog.findViewById(R.id.txt_rate_us).performClick();
        assertFalse(dialog.isShowing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        Intent exit = host.getNextStartedActivity();
        // ExitActivity finishes itself as soon as it is set up.
        assertTrue(Robolectric.buildActivity(ExitActivity.class, exit).setup().get().isFinishing());

        // With no store installed, the rate button falls back to the toast.
        host.checkActivities(true);
        start.findViewById(R.id.ll_rate).performClick();
        assertEquals(NO_MARKET, ShadowToast.getTextOfLatestToast());
    }
}
