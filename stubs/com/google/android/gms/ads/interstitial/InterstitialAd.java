// Stand-in for Google Mobile Ads' InterstitialAd, not the real SDK: load() answers on the main looper (empty unit id:
// error; else a blank ad), show(activity) shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    public static void load(Context context, String id, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) callback.onAdFailedToLoad(new LoadAdError("Empty ad unit id"));
            else callback.onAdLoaded(new InterstitialAd());
        });
    }

    /**
     * Displays nothing, unlike the SDK's full-screen ad.
     */
    public void show(Activity activity) {
    }
}
