// Stand-in for Facebook Audience Network's NativeAdsManager, not the real SDK: loadAds() answers on the main looper
// (empty placement id: onAdError; else its count of blank NativeAds, handed out in turn by nextNativeAd()).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdsManager {
    final Context c;
    final String id;
    final int n;
    Listener l;
    NativeAd[] a = new NativeAd[0];
    int i;

    public NativeAdsManager(Context c, String id, int n) {
        this.c = c;
        this.id = id;
        this.n = n;
    }

    public void setListener(Listener l) {
        this.l = l;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                l.onAdError(new AdError("Empty placement id"));
                return;
            }
            a = new NativeAd[n];
            for (int j = 0; j < n; j++) a[j] = new NativeAd(c, id);
            l.onAdsLoaded();
        });
    }

    public int getUniqueNativeAdCount() {
        return a.length;
    }

    public NativeAd nextNativeAd() {
        return a.length == 0 ? null : a[i++ % a.length];
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError e);
    }
}
