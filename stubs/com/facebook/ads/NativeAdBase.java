// Stand-in for Facebook Audience Network's NativeAdBase, not the real SDK: loads answer on the main looper (empty
// placement id: onError; else a blank ad). The config is its own builder.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdBase implements Ad {
    final String id;

    public NativeAdBase(Context context, String id) {
        this.id = id;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) config.listener.onError(this, new AdError("Empty placement id")); else config.listener.onAdLoaded(this);
        });
    }

    public void unregisterView() {
    }

    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
