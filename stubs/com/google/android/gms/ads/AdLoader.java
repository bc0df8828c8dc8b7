// Stand-in for Google Mobile Ads' AdLoader and its Builder, not the real SDK: each load delivers a blank native ad on
// the main looper (an empty unit id fails to the ad listener); isLoading() is true until the last answer.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    final Builder builder;
    int pendingLoads;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return pendingLoads > 0;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int count) {
        pendingLoads += count;
        for (int j = 0; j < count; j++) {
            new Handler(Looper.getMainLooper()).post(() -> {
                pendingLoads--;
                if (!TextUtils.isEmpty(builder.id)) {
                    if (builder.nativeAdListener != null) builder.nativeAdListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                } else if (builder.adListener != null) {
                    builder.adListener.onAdFailedToLoad(1);
                }
            });
        }
    }

    public static class Builder {
        final String id;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String id) {
            this.id = id;
        }

        /**
         * Returns void here, unlike the SDK's Builder, which returns itself for chaining.
         */
        public void forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener) {
            this.nativeAdListener = nativeAdListener;
        }

        public void withAdListener(AdListener adListener) {
            this.adListener = adListener;
        }

        /**
         * Options are ignored here; the SDK applies them to loaded ads.
         */
        public void withNativeAdOptions(NativeAdOptions options) {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
