// Stand-in for Google Mobile Ads' MobileAds, not the real SDK: initialising just reports completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context c, OnInitializationCompleteListener l) {
        new Handler(Looper.getMainLooper()).post(() -> l.onInitializationComplete(null));
    }
}
