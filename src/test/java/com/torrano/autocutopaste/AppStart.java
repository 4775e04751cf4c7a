/*
 * Walks the app's screens in Robolectric, starting from SplashActivity. Each round idles the main
 * looper, runs any services the current screen started, renders that screen to a PNG, then builds
 * the next activity the host recorded as started. The walk ends when no activity was started, or
 * after 19 rounds.
 */
package com.torrano.autocutopaste;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torrano.autocutopaste.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): Robolectric is the host. It launches SplashActivity as the launcher
 * does, starts the services and activities that the app asks for, lets the flow run until no new
 * screen comes, and writes a PNG of each screen reached into target/screens/. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // n counts the rounds and also prefixes the file names. The bound of 19 keeps a screen
        // that keeps restarting itself from running the loop forever.
        for (int n = 1; screen != null && n < 20; n++) {
            // Real sleeps give background threads wall-clock time. idleFor advances the paused
            // main looper's clock, so delayed posts such as a splash timer fire.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Drains every queued service start. Each service is created and given n as its start
            // id, so work it posts back reaches the looper before the screenshot.
            for (Intent s; (s = host.getNextStartedService()) != null; ) {
                Class<? extends Service> c = Class.forName(s.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(c, s).create().startCommand(0, n);
            }
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            // Names like 3_StartActivity.png make the file order follow the flow.
            write(screen, new File(dir, n + "_" + screen.getClass().getSimpleName() + ".png"));
            // Only one started activity is taken per round. If a screen started several, the rest
            // stay queued and come out in later rounds.
            Intent next = host.getNextStartedActivity();
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    static void write(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
