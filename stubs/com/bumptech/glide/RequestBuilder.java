// Stand-in for Glide's RequestBuilder, not the real library: into(view) fetches the image off the main thread and sets
// it on the view on the main thread; a failed fetch leaves the view as it was.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RequestBuilder {
    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    public void into(ImageView view) {
        // Leaves the view's earlier request running; Glide cancels it.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
