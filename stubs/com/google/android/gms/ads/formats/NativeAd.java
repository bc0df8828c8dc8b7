// Stand-in for Google Mobile Ads' NativeAd, not the real SDK: only its Image, an ad's picture as a Drawable.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public interface Image {
        Drawable getDrawable();
    }
}
