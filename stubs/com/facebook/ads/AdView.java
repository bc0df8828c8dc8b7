// Stand-in for Facebook Audience Network's banner AdView, not the real SDK: loadAd() shows the word "Ad" on the
// main looper; an empty placement id shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class AdView extends TextView {
    final String id;

    public AdView(Context context, String id, AdSize adSize) {
        super(context);
        this.id = id;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(id)) setText("Ad");
        });
    }
}
