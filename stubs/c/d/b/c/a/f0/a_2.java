// Stand-in for Google Mobile Ads' AppOpenAd (shrunk name f0.a_2), not the real SDK: a() answers on the main looper
// (empty unit id: error; else a blank ad), b(activity) shows nothing.
package c.d.b.c.a.f0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.d.b.c.a.f_2;
import c.d.b.c.a.o;

public class a_2 {
    public static void a(Context c, String id, f_2 r, b_2 cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) cb.a(new o("Empty ad unit id")); else cb.b(new a_2());
        });
    }

    public void b(Activity a) {
    }
}
