// Stand-in for Google Mobile Ads' AdView banner (shrunk name i), not the real SDK: loading shows the word "Ad"
// on the main looper; an empty unit id shows nothing.
package c.d.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

public class i extends TextView {
    String id;

    public i(Context c) {
        super(c);
    }

    public void setAdSize(g_2 s) {
    }

    public void setAdUnitId(String id) {
        this.id = id;
    }

    public void b(f_2 r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!TextUtils.isEmpty(id)) setText("Ad");
        });
    }
}
