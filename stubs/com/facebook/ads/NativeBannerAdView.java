// Stand-in for Facebook Audience Network's NativeBannerAdView, not the real SDK: render() gives a view showing "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }

    public enum Type {
        HEIGHT_100
    }
}
