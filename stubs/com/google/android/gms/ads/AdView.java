// Stand-in for Google Mobile Ads' AdView banner, not the real SDK: loading shows the word "Ad" on the main looper;
// an empty unit id shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {
    String id;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    /**
     * Skips the SDK's check that size and unit id are set.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(id)) setText("Ad");
        });
    }
}
