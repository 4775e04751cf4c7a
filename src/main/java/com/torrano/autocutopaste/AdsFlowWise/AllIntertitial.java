package com.torrano.autocutopaste.AdsFlowWise;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrano.autocutopaste.Exit.AppPrefs_exit;

/** One interstitial per screen: loadAds asks for it (only when the ads flag is "on"), showAds shows it once loaded. */
public class AllIntertitial {

    static InterstitialAd interstitialAd;
    static boolean showWanted;

    public static void loadAds(Activity activity) {
        interstitialAd = null;
        showWanted = false;
        if (!new AppPrefs_exit(activity).getads_show_flag().equalsIgnoreCase("on")) {
            return;
        }
        final InterstitialAd ad = new InterstitialAd(activity);
        ad.setAdUnitId(AllKeyList.AM_INTERTITIAL);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // showAds may have come before the ad was ready.
                if (showWanted && ad == interstitialAd) {
                    showWanted = false;
                    ad.show();
                }
            }
        });
        interstitialAd = ad;
        ad.loadAd(new AdRequest.Builder().addTestDevice(AllKeyList.AM_Test_Device_Id).build());
    }

    public static void showAds(Activity activity) {
        if (interstitialAd == null) {
            return;
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            showWanted = true;
        }
    }
}
