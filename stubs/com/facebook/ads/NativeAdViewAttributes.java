// Stand-in for Facebook Audience Network's NativeAdViewAttributes, not the real SDK: chaining setters that keep nothing.
package com.facebook.ads;

import android.content.Context;

public class NativeAdViewAttributes {
    public NativeAdViewAttributes(Context c) {
    }

    public NativeAdViewAttributes setBackgroundColor(int c) { return this; }
    public NativeAdViewAttributes setTitleTextColor(int c) { return this; }
    public NativeAdViewAttributes setDescriptionTextColor(int c) { return this; }
    public NativeAdViewAttributes setButtonColor(int c) { return this; }
    public NativeAdViewAttributes setButtonBorderColor(int c) { return this; }
    public NativeAdViewAttributes setButtonTextColor(int c) { return this; }
}
