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
    final Builder s;
    int n;

    AdLoader(Builder s) {
        this.s = s;
    }

    public boolean isLoading() {
        return n > 0;
    }

    public void loadAd(AdRequest r) {
        loadAds(r, 1);
    }

    public void loadAds(AdRequest r, int count) {
        n += count;
        for (int j = 0; j < count; j++) {
            new Handler(Looper.getMainLooper()).post(() -> {
                n--;
                if (!TextUtils.isEmpty(s.id)) {
                    if (s.l != null) s.l.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
                } else if (s.f != null) {
                    s.f.onAdFailedToLoad(1);
                }
            });
        }
    }

    public static class Builder {
        final String id;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l;
        AdListener f;

        public Builder(Context c, String id) {
            this.id = id;
        }

        public void forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            this.l = l;
        }

        public void withAdListener(AdListener f) {
            this.f = f;
        }

        public void withNativeAdOptions(NativeAdOptions o) {
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
