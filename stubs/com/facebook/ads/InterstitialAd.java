// Stand-in for Facebook Audience Network's InterstitialAd, not the real SDK: loads answer on the main looper (empty
// placement id: onError); show() shows nothing, then reports displayed and dismissed. The config is its own builder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    final String id;
    InterstitialLoadAdConfig config;

    public InterstitialAd(Context context, String id) {
        this.id = id;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) config.listener.onError(this, new AdError("Empty placement id")); else config.listener.onAdLoaded(this);
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Dismissed at once here; the SDK waits until the user closes it.
            config.listener.onInterstitialDisplayed(this);
            config.listener.onInterstitialDismissed(this);
        });
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
