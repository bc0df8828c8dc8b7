// Stand-in for Google Mobile Ads' LoadAdError, not the real SDK: a message.
package com.google.android.gms.ads;

public class LoadAdError {
    final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
