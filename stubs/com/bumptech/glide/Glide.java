// Stand-in for Glide, not the real library: with(ctx).load(url).into(view) fetches an image into an ImageView.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
