/*
 * onStartCommand reads the URL, then a new thread downloads and parses the document, collecting
 * each app's three fields into parallel lists. Parsing is all or nothing: a missing key or a
 * failed request leaves store null. The thread then posts one runnable to the main looper. That
 * runnable writes the flag and lists when they were parsed and stops the service, so the writes
 * happen on the main thread and the service stops either way.
 */
package com.torrano.autocutopaste.Exit;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.torrano.autocutopaste.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the promotion document from R.string.more_apps_url, shaped
 * {"ads_flag":"off","apps":[{"name":"..","icon":"..","link":".."}]},
 * stores the ads flag and the apps in AppPrefs_exit and stops. When the server can't be reached
 * (or answers something else) the stored values stay.
 */
public class MoreAppDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Resolved before the thread starts, so the worker uses only the final locals captured
        // here.
        final String address = getString(R.string.more_apps_url);
        final AppPrefs_exit appPrefs_exit = new AppPrefs_exit(getApplicationContext());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null unless every step below succeeds; this is how the main-thread block
                // tells success from failure.
                Runnable store = null;
                try {
                    JSONObject document = new JSONObject(download(address));
                    JSONArray apps = document.getJSONArray("apps");
                    final String adsFlag = document.getString("ads_flag");
                    final ArrayList<String> names = new ArrayList<>();
                    final ArrayList<String> icons = new ArrayList<>();
                    final ArrayList<String> links = new ArrayList<>();
                    // Index i of names, icons and links is always the same app. A bad entry throws
                    // before store is set, so no partial list is saved.
                    for (int i = 0; i < apps.length(); i++) {
                        JSONObject app = apps.getJSONObject(i);
                        names.add(app.getString("name"));
                        icons.add(app.getString("icon"));
                        links.add(app.getString("link"));
                    }
                    // Built but not run here; the preference writes wait for the main thread.
                    store = new Runnable() {
                        @Override
                        public void run() {
                            appPrefs_exit.setads_show_flag(adsFlag);
                            appPrefs_exit.setMoreApps(names, icons, links);
                        }
                    };
                } catch (Exception e) {
                    // Unreachable server or a bad document: keep what was stored.
                    e.printStackTrace();
                }
                // Store and stop on the main thread, so preference listeners (SkipActivity) run there.
                final Runnable finalStore = store;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (finalStore != null) {
                            finalStore.run();
                        }
                        // Reached whether or not the fetch worked, so each run ends by stopping
                        // the service.
                        stopSelf();
                    }
                });
            }
        }).start();
        // If the process is killed during the fetch, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    private static String download(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Five seconds to connect and five between reads, so the worker thread gives up rather
        // than waiting without limit.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            // HttpURLConnection throws here for 4xx and 5xx statuses, so an error body never
            // reaches the JSON parser.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs after success and after any exception from the read.
            connection.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
