// Stand-in for Facebook Audience Network's AdError, not the real SDK: just a message.
package com.facebook.ads;

public class AdError {
    final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
