// Stand-in for Unity Ads' UnityBannerSize, not the real SDK: keeps nothing.
package com.unity3d.services.banners;

public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
