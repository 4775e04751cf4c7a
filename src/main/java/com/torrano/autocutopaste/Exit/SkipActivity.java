/*
 * onCreate fills three parallel lists from AppPrefs_exit, hands them to AppList_Adapter_splash1
 * and registers a preference listener. Any change to those preferences refills the same lists and
 * notifies the adapter. The start button opens StartActivity and finishes this screen. onDestroy
 * unregisters the listener, so it stops firing once the activity is gone.
 */
package com.torrano.autocutopaste.Exit;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.AppList_Adapter_splash1;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.activity.StartActivity;

import java.util.ArrayList;

/** Lists the apps MoreAppDownloadService stored, then moves on to StartActivity. */
public class SkipActivity extends AppCompatActivity {

    AppPrefs_exit appPrefs_exit;
    /**
     * Parallel lists: index i of links, icons and names is one app, matching the order in which
     * setMoreApps stores them.
     */
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dIcon = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    AppList_Adapter_splash1 adapter;

    // The download may finish while this screen is open: refresh the list then.
    // (Kept in a field: SharedPreferences holds its listeners weakly.)
    SharedPreferences.OnSharedPreferenceChangeListener prefsListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Fires for any key in the file, the ads flag included, and reloads all three lists
            // each time. It runs on the main thread because the service makes its writes there.
            loadApps();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        appPrefs_exit = new AppPrefs_exit(this);
        // Filled before the adapter is made, so the list starts with the apps already stored.
        loadApps();

        RecyclerView recyclerView = findViewById(R.id.app_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppList_Adapter_splash1(this, dLink, dIcon, dName);
        recyclerView.setAdapter(adapter);
        // Registered only after adapter is assigned, because the listener calls
        // notifyDataSetChanged on it.
        appPrefs_exit.getPrefs().registerOnSharedPreferenceChangeListener(prefsListener);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SkipActivity.this, StartActivity.class));
                // Finishing removes this screen, so Back from StartActivity does not return here.
                finish();
            }
        });
    }

    // The adapter keeps these list objects, so they are refilled in place.
    void loadApps() {
        // Cleared first so that a reload replaces the previous entries instead of appending to
        // them.
        dLink.clear();
        dIcon.clear();
        dName.clear();
        dLink.addAll(appPrefs_exit.getMoreAppLinks());
        dIcon.addAll(appPrefs_exit.getMoreAppIcons());
        dName.addAll(appPrefs_exit.getMoreAppNames());
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no later preference change reaches this screen's
        // adapter.
        appPrefs_exit.getPrefs().unregisterOnSharedPreferenceChangeListener(prefsListener);
        super.onDestroy();
    }
}
