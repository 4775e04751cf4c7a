// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the callbacks of an ad request.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdLeftApplication() {}
}
