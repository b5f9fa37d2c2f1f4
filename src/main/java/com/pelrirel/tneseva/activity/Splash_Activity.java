/*
 * Shows a full-screen splash, then opens MainActivity and finishes itself. When a network is
 * available, it initializes the ad SDK, starts loading an interstitial and waits on a background
 * thread. After the wait, the UI thread either shows the ad and opens MainActivity when it closes,
 * or moves on at once. Offline, a Handler posts the move after 1500 ms. The isFinishing checks
 * stop a late navigation from opening MainActivity after the user has left the splash.
 */
package com.pelrirel.tneseva.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.pelrirel.tneseva.R;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdsInitializer;
import unnamed.InterstitialAd;
import unnamed.NetworkUtils;

public class Splash_Activity extends Activity {

    /**
     * Created only on the online path, which is also the only path that starts SplashTimerThread,
     * the sole route to NavigateRunnable.
     */
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkUtils.isNetworkAvailable(this)) {
            AdsInitializer.getInstance().initialize(Splash_Activity.this, "ca-app-pub-0000000000000000~0000000000", null);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // Started after loadAd so the wait overlaps the ad load.
            new SplashTimerThread().start();
        } else {
            // With no ad to wait for, a short delay on a main-thread Handler takes the place of
            // the timer thread.
            new Handler().postDelayed(new StartActivityRunnable(), 1500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class StartActivityRunnable implements Runnable {
        @Override
        public void run() {
            // finish() drops the splash from the back stack, so back from MainActivity does not
            // return here. Once back has finished the splash, nothing opens.
            if (isFinishing()) return;
            startActivity(new Intent(Splash_Activity.this, MainActivity.class));
            finish();
        }
    }

    public class SplashTimerThread extends Thread {
        @Override
        public void run() {

            try {
                // Wait longer when online so the interstitial has time to load
                if (NetworkUtils.isNetworkAvailable(Splash_Activity.this)) {
                    // The network is checked again here, so if it dropped after onCreate the wait
                    // shrinks to 1500 ms.
                    sleep(5000);
                } else {
                    sleep(1500);
                }

            } catch (InterruptedException e) {
                // An interrupt only cuts the wait short; the finally block still navigates.
                e.printStackTrace();
            } finally {
                // Showing the ad and starting an activity must happen on the main thread, so they
                // are posted there.
                runOnUiThread(new NavigateRunnable());
            }
        }

        public class NavigateRunnable implements Runnable {
            @Override
            public void run() {
                if (isFinishing()) return;
                // Example: if the load is still pending after 5000 ms, isLoaded is false and the
                // splash goes straight to MainActivity without an ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finish();
                    startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                }

                // When the ad was shown, closing it is what finishes the splash and opens
                // MainActivity.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {

                        finish();
                        startActivity(new Intent(Splash_Activity.this, MainActivity.class));
                    }
                });
            }
        }
    }
}
