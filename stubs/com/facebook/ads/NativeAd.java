// Stand-in for Facebook Audience Network's NativeAd, not the real SDK: see NativeAdBase.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String id) {
        super(context, id);
    }
}
