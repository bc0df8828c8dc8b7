// Stand-in for Google Mobile Ads' AppOpenAd and its load callback, not the real SDK: load() answers on the main looper
// (empty unit id: error; else a blank ad), show(activity) shows nothing.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    /**
     * The orientation is ignored here.
     */
    public static void load(Context context, String id, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            else callback.onAdLoaded(new AppOpenAd());
        });
    }

    /**
     * Displays nothing, unlike the SDK's full-screen ad.
     */
    public void show(Activity activity) {
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
