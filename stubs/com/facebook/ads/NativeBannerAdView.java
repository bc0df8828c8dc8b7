// Stand-in for Facebook Audience Network's NativeBannerAdView, not the real SDK: render() gives a view showing "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public static View render(Context c, NativeBannerAd ad, Type t, NativeAdViewAttributes a) {
        TextView v = new TextView(c);
        v.setText("Ad");
        return v;
    }

    public enum Type {
        HEIGHT_100
    }
}
