/*
 * Shows a three-column grid of sticker images picked from one of six tabs, with ads loaded as the
 * screen opens. onCreate loads and shows an interstitial, places small banners in the top and
 * bottom containers, binds the tab views through InitViews, fills the grid with the first tab's
 * stickers, and attaches one click listener per tab. Each listener builds a new layout manager and
 * a new ItemAdapter from one Utils int array. It then gives that tab's background round_bg and the
 * other five rnd_bg. onResume resets the highlight and clicks the first tab, so the grid built in
 * onCreate is replaced right away.
 */
package com.torrano.autocutopaste.activity;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Adapter.ItemAdapter;
import com.torrano.autocutopaste.AdsFlowWise.AllBannerAds;
import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class StickerMainActivity extends AppCompatActivity {
    /**
     * The six clickable tab containers; each gets its own listener in onCreate that swaps the grid
     * contents.
     */
    LinearLayout ll_new, ll_geo, ll_old, ll_fantacy, ll_others, ll_activity;
    FrameLayout ll_frame_new, ll_frame_geo, ll_frame_old, ll_frame_fantacy, ll_frame_others, ll_frame_activity;
    /**
     * Tab background images that carry the selection state: after any tab click, or after
     * onResume, exactly one of them holds round_bg and the rest hold rnd_bg.
     */
    ImageView ll_new_bg, ll_geo_bg, ll_old_bg, ll_fantacy_bg, ll_others_bg, ll_activity_bg;
    ImageView ll_new_icon, ll_geo_icon, ll_old_icon, ll_fantacy_icon, ll_others_icon, ll_activity_icon;
    TextView ll_new_txt, ll_geo_txt, ll_old_txt, ll_fantacy_txt, ll_others_txt, ll_activity_txt;


    /**
     * The sticker grid; tab clicks give it a new adapter each time instead of changing the
     * existing one.
     */
    RecyclerView sticker_recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_main);
        // Loading is requested before the show call; whether an interstitial actually appears at
        // this point is decided inside AllIntertitial.
        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);
        ImageView imgsquareleft = findViewById(R.id.img_square);
        FrameLayout adTopContainer = findViewById(R.id.MainContainer);
        FrameLayout adBottomContainer = findViewById(R.id.adb);
        // The top banner call also receives the img_square view, while the bottom one only gets
        // its container, so two different Small_Banner overloads are used.
        AllBannerAds.Small_Banner(StickerMainActivity.this, adTopContainer, imgsquareleft);
        AllBannerAds.Small_Banner(StickerMainActivity.this, adBottomContainer);

        // Installs a process-wide VM policy built with no detect or penalty options, replacing
        // whatever VM policy was active before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());
        // Must run before any listener is attached below and before onResume, since both read the
        // fields it assigns and would hit null otherwise.
        InitViews();

        sticker_recycler = findViewById(R.id.sticker_recycler);
        // Span count 3 fills rows left to right, for example 10 stickers give four rows with one
        // item in the last.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
        sticker_recycler.setLayoutManager(layoutManager);
        // The list is sized to the array length up front, and each int id is boxed into an Integer
        // because ItemAdapter takes a List<Integer>.
        List<Integer> stickers = new ArrayList<>(Utils.stickerPeopleIds.length);
        for (int id : Utils.stickerPeopleIds) {
            stickers.add(id);
        }
        // This first adapter is short-lived, because onResume runs next and performClick on the
        // first tab sets another one with the same ids.
        sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));

        // First tab: shows Utils.stickerPeopleIds. Because both the layout manager and the adapter
        // are new, the grid starts again from its first item.
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);
                List<Integer> stickers = new ArrayList<>(Utils.stickerPeopleIds.length);
                for (int id : Utils.stickerPeopleIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));
                // Highlight rule shared by all six listeners: the clicked tab's background becomes
                // round_bg and every other tab's becomes rnd_bg.
                ll_new_bg.setImageResource(R.drawable.round_bg);
                ll_geo_bg.setImageResource(R.drawable.rnd_bg);
                ll_old_bg.setImageResource(R.drawable.rnd_bg);
                ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
                ll_others_bg.setImageResource(R.drawable.rnd_bg);
                ll_activity_bg.setImageResource(R.drawable.rnd_bg);
            }
        });
        // Second tab: same steps as the first, but the grid is filled from Utils.stickerLoveIds
        // and ll_geo_bg is the one highlighted.
        ll_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);
                List<Integer> stickers = new ArrayList<>(Utils.stickerLoveIds.length);
                for (int id : Utils.stickerLoveIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));

                ll_new_bg.setImageResource(R.drawable.rnd_bg);
                ll_geo_bg.setImageResource(R.drawable.round_bg);
                ll_old_bg.setImageResource(R.drawable.rnd_bg);
                ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
                ll_others_bg.setImageResource(R.drawable.rnd_bg);
                ll_activity_bg.setImageResource(R.drawable.rnd_bg);
            }
        });
        // Third tab: fills the grid from Utils.stickerLightIds and highlights ll_old_bg.
        ll_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);

                List<Integer> stickers = new ArrayList<>(Utils.stickerLightIds.length);
                for (int id : Utils.stickerLightIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));
                ll_new_bg.setImageResource(R.drawable.rnd_bg);
                ll_geo_bg.setImageResource(R.drawable.rnd_bg);
                ll_old_bg.setImageResource(R.drawable.round_bg);
                ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
                ll_others_bg.setImageResource(R.drawable.rnd_bg);
                ll_activity_bg.setImageResource(R.drawable.rnd_bg);
            }
        });
        // Fourth tab: fills the grid from Utils.stickerFoodIds and highlights ll_fantacy_bg.
        ll_fantacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);

                List<Integer> stickers = new ArrayList<>(Utils.stickerFoodIds.length);
                for (int id : Utils.stickerFoodIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));
                ll_new_bg.setImageResource(R.drawable.rnd_bg);
                ll_geo_bg.setImageResource(R.drawable.rnd_bg);
                ll_old_bg.setImageResource(R.drawable.rnd_bg);
                ll_fantacy_bg.setImageResource(R.drawable.round_bg);
                ll_others_bg.setImageResource(R.drawable.rnd_bg);
                ll_activity_bg.setImageResource(R.drawable.rnd_bg);
            }
        });
        // Fifth tab: fills the grid from Utils.stickerNatureIds and highlights ll_others_bg.
        ll_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);

                List<Integer> stickers = new ArrayList<>(Utils.stickerNatureIds.length);
                for (int id : Utils.stickerNatureIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));
                ll_new_bg.setImageResource(R.drawable.rnd_bg);
                ll_geo_bg.setImageResource(R.drawable.rnd_bg);
                ll_old_bg.setImageResource(R.drawable.rnd_bg);
                ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
                ll_others_bg.setImageResource(R.drawable.round_bg);
                ll_activity_bg.setImageResource(R.drawable.rnd_bg);
            }
        });
        // Sixth tab: fills the grid from Utils.stickerActivityIds and highlights ll_activity_bg.
        ll_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(StickerMainActivity.this, 3);
                sticker_recycler.setLayoutManager(layoutManager);

                List<Integer> stickers = new ArrayList<>(Utils.stickerActivityIds.length);
                for (int id : Utils.stickerActivityIds) {
                    stickers.add(id);
                }
                sticker_recycler.setAdapter(new ItemAdapter(stickers, StickerMainActivity.this));
                ll_new_bg.setImageResource(R.drawable.rnd_bg);
                ll_geo_bg.setImageResource(R.drawable.rnd_bg);
                ll_old_bg.setImageResource(R.drawable.rnd_bg);
                ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
                ll_others_bg.setImageResource(R.drawable.rnd_bg);
                ll_activity_bg.setImageResource(R.drawable.round_bg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the activity returns to the foreground, including right after onCreate, the
        // highlight goes back to the first tab, and the grid to that tab's stickers.
        ll_new_bg.setImageResource(R.drawable.round_bg);
        ll_geo_bg.setImageResource(R.drawable.rnd_bg);
        ll_old_bg.setImageResource(R.drawable.rnd_bg);
        ll_fantacy_bg.setImageResource(R.drawable.rnd_bg);
        ll_others_bg.setImageResource(R.drawable.rnd_bg);
        ll_activity_bg.setImageResource(R.drawable.rnd_bg);
        // performClick runs the first tab's listener synchronously, so the adapter and layout
        // manager are rebuilt before onResume returns. Any tab chosen before the activity left the
        // foreground is therefore not kept.
        ll_new.performClick();
    }

    /**
     * Binds every tab field to its view in activity_sticker_main by id. It has to be called after
     * setContentView, because findViewById looks only in the current content view and would return
     * null for each field before it is set.
     */
    public void InitViews() {
        // New
        ll_new = findViewById(R.id.ll_new);
        ll_frame_new = findViewById(R.id.ll_frame_new);
        ll_new_bg = findViewById(R.id.ll_new_bg);
        ll_new_icon = findViewById(R.id.ll_new_icon);
        ll_new_txt = findViewById(R.id.ll_new_txt);

        // Geo
        ll_geo = findViewById(R.id.ll_geo);
        ll_frame_geo = findViewById(R.id.ll_frame_geo);
        ll_geo_bg = findViewById(R.id.ll_geo_bg);
        ll_geo_icon = findViewById(R.id.ll_geo_icon);
        ll_geo_txt = findViewById(R.id.ll_geo_txt);
        // Old
        ll_old = findViewById(R.id.ll_old);
        ll_frame_old = findViewById(R.id.ll_frame_old);
        ll_old_bg = findViewById(R.id.ll_old_bg);
        ll_old_icon = findViewById(R.id.ll_old_icon);
        ll_old_txt = findViewById(R.id.ll_old_txt);

        // Fantacy
        ll_fantacy = findViewById(R.id.ll_fantacy);
        ll_frame_fantacy = findViewById(R.id.ll_frame_fantacy);
        ll_fantacy_bg = findViewById(R.id.ll_fantacy_bg);
        ll_fantacy_icon = findViewById(R.id.ll_fantacy_icon);
        ll_fantacy_txt = findViewById(R.id.ll_fantacy_txt);

        // Others
        ll_others = findViewById(R.id.ll_others);
        ll_frame_others = findViewById(R.id.ll_frame_others);
        ll_others_bg = findViewById(R.id.ll_others_bg);
        ll_others_icon = findViewById(R.id.ll_others_icon);
        ll_others_txt = findViewById(R.id.ll_others_txt);


        // Activity
        ll_activity = findViewById(R.id.ll_activity);
        ll_frame_activity = findViewById(R.id.ll_frame_activity);
        ll_activity_bg = findViewById(R.id.ll_activity_bg);
        ll_activity_icon = findViewById(R.id.ll_activity_icon);
        ll_activity_txt = findViewById(R.id.ll_activity_txt);
    }


}
