/*
 * Opens with an interstitial ad and two banner slots, then lists the saved files from the
 * Utils.SaveImage folder in a two-column grid. It calls Utils.getSavedFiles on that folder and
 * then reads the shared static list Utils.saved_image_file. That list is sorted in place and
 * handed to CreationAdapter, so every holder of the list sees the same reordered entries.
 */
package com.torrano.autocutopaste.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.CreationAdapter;
import com.torrano.autocutopaste.AdsFlowWise.AllBannerAds;
import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.utils.Utils;

import java.io.File;
import java.util.Collections;

public class MyCreationActivity extends AppCompatActivity {

    private TextView txt_title;
    private RecyclerView gridView;
    ImageView img_back;
    private CreationAdapter myCreationGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation_main);

        // Loading comes before showing, and both calls get this activity as their context.
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        //Banner Ads Load Start.
        ImageView img_b = findViewById(R.id.img_square);
        FrameLayout container = findViewById(R.id.MainContainer);
        FrameLayout adContainerView = findViewById(R.id.adb);
        // Two banner slots are filled: the first call also gets the placeholder image img_b, the
        // second only the ad frame.
        AllBannerAds.Small_Banner(this, container, img_b);
        AllBannerAds.Small_Banner(this, adContainerView);
        //Banner Ads Load End.

        gridView = findViewById(R.id.dwnload_main_grid);
        txt_title = findViewById(R.id.title);
        img_back = findViewById(R.id.img_back);
        txt_title.setText("My Creation");

        Utils.getSavedFiles(new File(Utils.SaveImage));
        // Sorting in place reverses the elements' natural order, so entries a and b appear as b
        // then a; it runs before the adapter is built, so the adapter never sees the unsorted
        // order.
        Collections.sort(Utils.saved_image_file, Collections.reverseOrder());
        myCreationGridAdapter = new CreationAdapter(Utils.saved_image_file, this);
        // Two cells per row, so five files fill three rows with one cell in the last.
        gridView.setLayoutManager(new GridLayoutManager( MyCreationActivity.this, 2));
        gridView.setAdapter(myCreationGridAdapter);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back key, leaving this screen the same
                // way.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
