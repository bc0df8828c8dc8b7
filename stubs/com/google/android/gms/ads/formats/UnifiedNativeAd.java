// Stand-in for Google Mobile Ads' UnifiedNativeAd, not the real SDK: a blank ad whose headline is "Ad" and whose other
// assets are null.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public void destroy() {
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    /**
     * Fixed here; the SDK returns the ad's headline.
     */
    public String getHeadline() {
        return "Ad";
    }

    public NativeAd.Image getIcon() {
        return null;
    }

    public Object getMediaContent() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
