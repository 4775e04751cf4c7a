// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a full-screen ad.
// The ad service is not there, so no request is ever filled (see AdRequest.answerNoFill).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.Holder {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
        // The stand-in needs no context: it never shows anything.
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.answerNoFill(this);
    }

    /** Never filled, so never loaded. */
    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {
    }

    @Override
    public AdListener listener() {
        return adListener;
    }
}
