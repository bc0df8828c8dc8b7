// Stand-in for Google Mobile Ads' MediaView, not the real SDK: an empty FrameLayout that ignores its media content.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context c, AttributeSet a) {
        super(c, a);
    }

    public void setMediaContent(Object m) {
    }
}
