// Stand-in for Glide (shrunk name b_2), not the real library: t(ctx).p(url).r0(view) fetches the image off the main
// thread and sets it on the view on the main thread; a failed fetch leaves the view as it was.
package c.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class b_2 {
    private String url;

    public static b_2 t(Context context) {
        return new b_2();
    }

    public b_2 p(String url) {
        this.url = url;
        return this;
    }

    public void r0(ImageView view) {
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
