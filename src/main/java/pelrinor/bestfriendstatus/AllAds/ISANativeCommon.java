/*
 * Loads a Google native ad into a TemplateView as soon as an instance is constructed; the object
 * itself holds no state. On success the given ViewGroup is hidden and emptied, and the
 * TemplateView is shown with the ad. If the AM_NATIVE unit fails, AdNativeCommon2 requests the
 * AM_NATIVE_2 unit with the same success handling. If both fail, neither view is changed.
 */
package pelrinor.bestfriendstatus.AllAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ISANativeCommon {

    public ISANativeCommon(final Context context, final ViewGroup viewGroup, final TemplateView templateView) {
        AdLoader.Builder builder = new AdLoader.Builder(context, ISAAllKeyStore.AM_NATIVE);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ViewGroup is hidden before the template is filled and then emptied, so only
                // the template stays on screen.
                viewGroup.setVisibility(View.GONE);
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(unifiedNativeAd);
                viewGroup.removeAllViews();
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The second unit is requested once for each failure of the first, and its own
                // failure handler does nothing, so there is no third attempt.
                AdNativeCommon2(context, viewGroup, templateView);
            }
        }).build()
                .loadAd(new AdRequest.Builder()
                        .addTestDevice(ISAAllKeyStore.TestDeviceID)
                        .build());
    }

    private void AdNativeCommon2(final Context context, final ViewGroup viewGroup, final TemplateView templateView) {

        AdLoader.Builder builder2 = new AdLoader.Builder(context, ISAAllKeyStore.AM_NATIVE_2);
        builder2.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                viewGroup.setVisibility(View.GONE);
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(unifiedNativeAd);
                viewGroup.removeAllViews();
            }
        });
        builder2.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        }).build()
                .loadAd(new AdRequest.Builder()
                        .addTestDevice(ISAAllKeyStore.TestDeviceID)
                        .build());
    }

}
