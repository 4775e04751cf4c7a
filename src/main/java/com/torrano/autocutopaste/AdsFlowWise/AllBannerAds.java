/*
 * Creates an AdView for a given ad unit, adds it to a FrameLayout slot, filling it and centred,
 * and requests an ad. The view stays gone until onAdLoaded reveals it and hides the optional
 * placeholder image. If no ad loads, the placeholder remains in view. The public methods differ
 * only in the unit id and in whether a placeholder is passed.
 */
package com.torrano.autocutopaste.AdsFlowWise;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Puts a banner into an ad slot; the slot's img_square placeholder shows until an ad loads. */
public class AllBannerAds {

    public static void Small_Banner(Activity activity, FrameLayout container, ImageView img_square) {
        banner(activity, container, img_square, AllKeyList.AM_BANNER);
    }

    /**
     * With no placeholder, the slot shows nothing until an ad loads.
     */
    public static void Small_Banner(Activity activity, FrameLayout container) {
        banner(activity, container, null, AllKeyList.AM_BANNER);
    }

    public static void Large_Banner(Activity activity, FrameLayout container, ImageView img_square) {
        banner(activity, container, img_square, AllKeyList.AM_LARGE_BANNER);
    }

    /**
     * img_square is final so the listener can reach it; null is allowed and skipped in onAdLoaded.
     */
    private static void banner(Activity activity, FrameLayout container, final ImageView img_square, String adUnitId) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Hidden until an ad fills it, so the placeholder stays in sight.
        adView.setVisibility(View.GONE);
        container.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Only a filled banner becomes visible, so a failed request leaves the slot as it
                // was.
                adView.setVisibility(View.VISIBLE);
                if (img_square != null) {
                    img_square.setVisibility(View.GONE);
                }
            }
        });
        // Every request built here carries the test device id.
        adView.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
    }
}
