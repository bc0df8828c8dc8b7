// Stand-in for Facebook Audience Network's InterstitialAd, not the real SDK: loads answer on the main looper (empty
// placement id: onError); show() shows nothing, then reports displayed and dismissed. The config is its own builder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    final String id;
    InterstitialLoadAdConfig c;

    public InterstitialAd(Context x, String id) {
        this.id = id;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig c) {
        this.c = c;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) c.l.onError(this, new AdError("Empty placement id")); else c.l.onAdLoaded(this);
        });
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            c.l.onInterstitialDisplayed(this);
            c.l.onInterstitialDismissed(this);
        });
    }

    public static class InterstitialLoadAdConfig {
        InterstitialAdListener l;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener l) {
            this.l = l;
            return this;
        }
    }
}
