// Stand-in for Google Mobile Ads' LoadAdError, not the real SDK: a message.
package com.google.android.gms.ads;

public class LoadAdError {
    final String m;

    public LoadAdError(String m) {
        this.m = m;
    }

    public String getMessage() {
        return m;
    }
}
