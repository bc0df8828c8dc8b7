// Stand-in for Facebook Audience Network's NativeAd, not the real SDK: see NativeAdBase.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context c, String id) {
        super(c, id);
    }
}
