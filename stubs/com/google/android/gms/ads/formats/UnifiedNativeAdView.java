// Stand-in for Google Mobile Ads' UnifiedNativeAdView, not the real SDK: a FrameLayout that only remembers its asset views.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    MediaView m;
    View h, b, c, i, p, r, s, a;

    public UnifiedNativeAdView(Context x, AttributeSet y) {
        super(x, y);
    }

    public void setMediaView(MediaView v) { m = v; }
    public MediaView getMediaView() { return m; }
    public void setHeadlineView(View v) { h = v; }
    public View getHeadlineView() { return h; }
    public void setBodyView(View v) { b = v; }
    public View getBodyView() { return b; }
    public void setCallToActionView(View v) { c = v; }
    public View getCallToActionView() { return c; }
    public void setIconView(View v) { i = v; }
    public View getIconView() { return i; }
    public void setPriceView(View v) { p = v; }
    public View getPriceView() { return p; }
    public void setStarRatingView(View v) { r = v; }
    public View getStarRatingView() { return r; }
    public void setStoreView(View v) { s = v; }
    public View getStoreView() { return s; }
    public void setAdvertiserView(View v) { a = v; }
    public View getAdvertiserView() { return a; }

    public void setNativeAd(UnifiedNativeAd n) {
    }
}
