// Stand-in for Facebook Audience Network's AdError, not the real SDK: just a message.
package com.facebook.ads;

public class AdError {
    final String m;

    public AdError(String m) {
        this.m = m;
    }

    public String getErrorMessage() {
        return m;
    }
}
