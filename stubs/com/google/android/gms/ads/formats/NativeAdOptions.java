// Stand-in for Google Mobile Ads' NativeAdOptions and its Builder, not the real SDK: holds nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static class Builder {
        public void setVideoOptions(VideoOptions videoOptions) {
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
