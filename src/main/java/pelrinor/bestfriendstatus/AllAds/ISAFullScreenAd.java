/*
 * Manages full-screen ads through static state shared across the app: two Google Mobile Ads
 * interstitial slots and one StartApp ad. Loading begins with slot 1. A load failure there loads
 * slot 2, and a failure of slot 2 loads the StartApp ad, so each later slot is requested only
 * after the one before it fails. FullScreenAdShow shows the first ready ad in that same order, and
 * each ad reloads its own slot after it is closed or hidden. Calling loadInterstitialAd early lets
 * the first show find an ad ready.
 */
package pelrinor.bestfriendstatus.AllAds;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class ISAFullScreenAd {

    private static StartAppAd startAppAd;
    private static InterstitialAd AMInterstitial;
    private static InterstitialAd AMInterstitial2;
    static String msg = "Showing Ads...";
    public static com.facebook.ads.InterstitialAd FBInterstitialAd;
    public static com.facebook.ads.InterstitialAd FBInterstitialAd2;
    static Handler handler;
    public static Context mContext;


    public static void FullScreenAdShow(Context mContext) {
        // Kept statically so the StartApp hide callback can reload; the application context, so
        // no finished Activity stays referenced.
        ISAFullScreenAd.mContext = mContext.getApplicationContext();
        handler = new Handler();
        // Any exception from the readiness checks or show calls is caught and ignored, so a call
        // can end with nothing shown.
        try {
            // Example: if slot 1 is not loaded and slot 2 is, slot 2 shows, and slot 1 is not
            // re-requested during this call.
            if (AMInterstitial != null && AMInterstitial.isLoaded()) {
                AMInterstitial.show();
            } else {
                if (AMInterstitial2 != null && AMInterstitial2.isLoaded()) {
                    AMInterstitial2.show();
                } else {
                    // startAppAd stays null until slot 2 has failed once; with no StartApp ad
                    // ready, slot 1 reloads.
                    if (startAppAd != null && startAppAd.isReady()) {
                        StartAppShowAds();
                    } else {
                        LoadAMobInAd(mContext);
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    public static void loadInterstitialAd(Context mContext) {
        LoadAMobInAd(mContext);

    }


    public static void LoadAMobInAd(final Context context) {
        // Each call replaces the slot 1 object, so an ad loaded earlier in that slot is dropped
        // and isLoaded reports only on the new request.
        AMInterstitial = new InterstitialAd(context);
        AMInterstitial.setAdUnitId(ISAAllKeyStore.AM_INTERSTITIAL);
        try {
            AMInterstitial.loadAd(new AdRequest.Builder()
                    .addTestDevice(ISAAllKeyStore.TestDeviceID)
                    .build());

            // The listener is attached after loadAd is issued. Its failure and close callbacks
            // drive the move to slot 2 and the reload of slot 1.
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // Slot 1 is not retried here; it is reloaded only when its ad closes or when
                    // FullScreenAdShow finds nothing ready.
                    LoadAMobInAd2(context);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloading right after dismissal lets a later FullScreenAdShow call find slot
                    // 1 ready again.
                    ISAFullScreenAd.LoadAMobInAd(context);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        } catch (Exception e) {

        }
    }


    public static void LoadAMobInAd2(final Context context) {
        // Slot 2 mirrors slot 1 with its own ad unit, but its load failure moves on to StartApp
        // instead of another slot.
        AMInterstitial2 = new InterstitialAd(context);
        AMInterstitial2.setAdUnitId(ISAAllKeyStore.AM_INTERSTITIAL_2);
        try {
            AMInterstitial2.loadAd(new AdRequest.Builder()
                    .addTestDevice(ISAAllKeyStore.TestDeviceID)
                    .build());

            AMInterstitial2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    StartAppLoadAds(context);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Only slot 2 reloads here; slot 1 keeps whatever state it had.
                    LoadAMobInAd2(context);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        } catch (Exception e) {

        }
    }

    public static void StartAppLoadAds(final Context context) {
        // The load callbacks are empty, so readiness is learned only through isReady in
        // FullScreenAdShow.
        startAppAd = new StartAppAd(context);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }

    private static void StartAppShowAds() {
        // Reached only after FullScreenAdShow has seen isReady return true on the current object.
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adHidden(Ad ad) {
                // Loads the next StartApp ad with the application context of the latest
                // FullScreenAdShow call.
                StartAppLoadAds(mContext);

            }

            @Override
            public void adDisplayed(Ad ad) {


            }

            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {

            }
        });
    }
}
