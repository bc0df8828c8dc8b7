// Stand-in for Unity Ads' BannerView, not the real SDK: load() shows the word "Ad" on the main looper; an empty
// placement id shows nothing.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class BannerView extends TextView {
    final String id;

    public BannerView(Activity activity, String id, UnityBannerSize size) {
        super(activity);
        this.id = id;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(id)) setText("Ad");
        });
    }
}
