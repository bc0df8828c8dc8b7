// Stand-in for Google Mobile Ads' VideoOptions and its Builder, not the real SDK: holds nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public void setStartMuted(boolean startMuted) {
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
