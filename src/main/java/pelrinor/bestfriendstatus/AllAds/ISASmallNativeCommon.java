/*
 * Loads the AM_NATIVE unit into a TemplateView when constructed, swapping the given ViewGroup out
 * for the template on success. There is no second unit, so a failed load leaves both views as they
 * were.
 */
package pelrinor.bestfriendstatus.AllAds;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class ISASmallNativeCommon {

    public ISASmallNativeCommon(Context context, final ViewGroup viewGroup, final TemplateView templateView) {
        AdLoader.Builder builder = new AdLoader.Builder(context, ISAAllKeyStore.AM_NATIVE);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                viewGroup.setVisibility(View.GONE);
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(unifiedNativeAd);
                viewGroup.removeAllViews();
            }
        });
        // With an empty failure handler, this instance makes no retry.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

            }
        }).build()
                .loadAd(new AdRequest.Builder()
                        .addTestDevice(ISAAllKeyStore.TestDeviceID)
                        .build());
    }
}
