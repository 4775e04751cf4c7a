// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): an ad request.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The answer the stand-in gives every request: no ad to fill the slot. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * The stand-in never fills a request: it answers onAdFailedToLoad(no fill) on the main looper,
     * reading the listener only then, so a listener set right after loadAd still gets the answer.
     */
    static void answerNoFill(final Holder holder) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = holder.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** What asks for an ad: the interstitial or the banner view. */
    interface Holder {
        AdListener listener();
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
