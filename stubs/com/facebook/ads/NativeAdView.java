// Stand-in for Facebook Audience Network's NativeAdView, not the real SDK: render() gives a view showing the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd ad) {
        TextView view = new TextView(context);
        view.setText("Ad");
        return view;
    }
}
