/*
 * Startup screen. It goes full screen, starts the StartApp and Mobile Ads SDKs, turns off
 * StartApp's own splash and automatic interstitials, and preloads the app's shared full-screen ad.
 * With a connection it then loads an AdMob interstitial; without one it moves straight on. The
 * offline branch and each of the interstitial's load, close and failure callbacks lead to
 * callnext, which opens SkipActivity after a delay and finishes the splash.
 */
package pelrinor.bestfriendstatus.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import pelrinor.bestfriendstatus.AllAds.ISAAllKeyStore;
import pelrinor.bestfriendstatus.AllAds.ISAAppPreferances;
import pelrinor.bestfriendstatus.AllAds.ISAFullScreenAd;
import pelrinor.bestfriendstatus.R;

public class SplashActivity extends Activity {

    ISAAppPreferances pref;

    private Context context = this;
    InterstitialAd am_interstitial;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        //remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Both window changes above come before setContentView, because requestWindowFeature must
        // be called before content is added.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartAppSDK.init(this, ISAAllKeyStore.STARTAPP);
        MobileAds.initialize(this);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        ISAFullScreenAd.loadInterstitialAd(SplashActivity.this);
        pref = new ISAAppPreferances(this);

        try {

            // Chooses between waiting on an interstitial and going straight on. An exception
            // thrown in this block is only printed, and callnext is then not reached.
            if (ISAAllKeyStore.isConnectingToInternet(SplashActivity.this)) {
                showAdmob();
            } else {
                callnext();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void showAdmob() {

        am_interstitial = new InterstitialAd(SplashActivity.this);
        am_interstitial.setAdUnitId(ISAAllKeyStore.AM_INTERSTITIAL);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(ISAAllKeyStore.TestDeviceID).build();

        am_interstitial.loadAd(adRequest);
        am_interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // When the ad shows, navigation waits for onAdClosed, so the delay in callnext
                // starts only after the user closes the ad.
                if (am_interstitial.isLoaded()) {
                    if (am_interstitial != null) {
                        am_interstitial.show();
                    }
                } else {
                    callnext();

                }
            }

            public void onAdClosed() {
                callnext();
            }

            public void onAdFailedToLoad(int errorCode) {
                callnext();
            }
        });
    }

    private void callnext() {
        // Handler() with no arguments uses the Looper of the thread that calls callnext.
        Handler handler = new Handler();
        // Runs after 2500 ms: offline, the splash stays up 2.5 s; with an ad, it stays 2.5 s after
        // the ad closes or fails.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, SkipActivity.class));
                finish();
            }
        }, 2500);
    }
}
