/*
 * Opens the app by starting MoreAppDownloadService, then either goes straight to SkipActivity or,
 * when the stored ads flag is "on", waits four seconds and tries an AdMob interstitial first. In
 * the ad path the listener decides when to leave: a failed load or a closed ad calls CallHome1,
 * while a loaded ad starts the three-second timer in CallHome and shows the ad. The timer field
 * links CallHome and onAdOpened. Opening the ad cancels the timer, so SkipActivity is then reached
 * by closing the ad, and the timer fires only if the ad has not opened within three seconds.
 */
package com.torrano.autocutopaste.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.AdsFlowWise.AllKeyList;
import com.torrano.autocutopaste.Exit.AppPrefs_exit;
import com.torrano.autocutopaste.Exit.MoreAppDownloadService;
import com.torrano.autocutopaste.Exit.SkipActivity;
import com.torrano.autocutopaste.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    /**
     * Set only by CallHome, which runs from onAdLoaded, so it stays null until an ad has loaded;
     * onAdOpened cancels it.
     */
    CountDownTimer timer;
    /**
     * Kept so onDestroy can drop the delayed ad request; it stays null when ads are off.
     */
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AllIntertitial.loadAds(this);

        startService(new Intent(SplashActivity.this, MoreAppDownloadService.class));

        AppPrefs_exit appPrefs_exit = new AppPrefs_exit(getApplicationContext());
        // The comparison ignores case, so "ON" or "On" also takes the ad path; any other value
        // opens SkipActivity at once.
        if(appPrefs_exit.getads_show_flag().equalsIgnoreCase("on")) {
            handler = new Handler();
            // A full 4000 ms passes before the interstitial is even requested.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    displayAdMobInAd();
                }
            }, 4000);
        } else {
            CallHome1();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay ends loads no ad and opens no next screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void CallHome() {
        Log.e("Staps", " -> 2");
        // 3000 ms in total with a tick about every 1000 ms; onTick only logs the remaining
        // milliseconds.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("Staps", " -> " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (!new AppPrefs_exit(SplashActivity.this).getStartApp_ads().equals("true")) {
                }
                Log.e("Staps", " -> 3");
                // SkipActivity is started and this activity finished, so back does not return to
                // the splash.
                Intent intent = new Intent(getApplicationContext(), SkipActivity.class);
                startActivity(intent);
                finish();
            }
        }.start();
    }

    public void CallHome1() {
        try {
            if (!new AppPrefs_exit(this).getStartApp_ads().equals("true")) {
            } else {

            }
            // Any exception while starting SkipActivity is only printed, which leaves the splash
            // on screen.
            Intent intent = new Intent(this, SkipActivity.class);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void displayAdMobInAd() {
        InterstitialAd AMInterstitial = null;
        try {
            Log.e("Staps", " -> 1");
            AMInterstitial = new InterstitialAd(this);
            AMInterstitial.setAdUnitId(AllKeyList.AM_INTERTITIAL);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdRequest adRequest =
                new AdRequest.Builder()
                        .addTestDevice(AllKeyList.AM_Test_Device_Id)
                        .build();
        try {
            AMInterstitial.loadAd(adRequest);
            final InterstitialAd finalAMInterstitial = AMInterstitial;
            // Each load outcome leads to the next screen: failure and close call CallHome1, and a
            // successful load calls CallHome.
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    CallHome1();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("TAG", "CALL-> 10");
                    CallHome1();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("Staps", " -> 2");
                    // The timer starts before show, so it exists when onAdOpened cancels it and
                    // still moves on if the ad never opens.
                    CallHome();
                    finalAMInterstitial.show();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    try {
                        // Cancelling keeps onFinish from opening SkipActivity under the visible
                        // ad; onAdClosed opens it instead.
                        timer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
