// Stand-in for Facebook Audience Network's AudienceNetworkAds, not the real SDK: initialising does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
