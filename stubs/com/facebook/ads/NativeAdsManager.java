// Stand-in for Facebook Audience Network's NativeAdsManager, not the real SDK: loadAds() answers on the main looper
// (empty placement id: onAdError; else its count of blank NativeAds, handed out in turn by nextNativeAd()).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdsManager {
    final Context context;
    final String id;
    final int count;
    Listener listener;
    NativeAd[] ads = new NativeAd[0];
    int nextIndex;

    public NativeAdsManager(Context context, String id, int count) {
        this.context = context;
        this.id = id;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onAdError(new AdError("Empty placement id"));
                return;
            }
            ads = new NativeAd[count];
            for (int j = 0; j < count; j++) ads[j] = new NativeAd(context, id);
            listener.onAdsLoaded();
        });
    }

    public int getUniqueNativeAdCount() {
        return ads.length;
    }

    public NativeAd nextNativeAd() {
        return ads.length == 0 ? null : ads[nextIndex++ % ads.length];
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
