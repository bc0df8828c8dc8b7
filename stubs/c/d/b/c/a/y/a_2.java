// Stand-in for Google Mobile Ads' RewardedAd (shrunk name y.a_2) and its load callback a_3, not the real SDK: a() answers
// on the main looper (empty unit id: error; else a blank ad), b(activity) shows nothing.
package c.d.b.c.a.y;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.d.b.c.a.f_2;
import c.d.b.c.a.o;

public class a_2 {
    public static void a(Context c, String id, f_2 r, int orientation, a_3 cb) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) cb.d(new o("Empty ad unit id")); else cb.e(new a_2());
        });
    }

    public void b(Activity a) {
    }

    public abstract static class a_3 {
        public abstract void e(a_2 ad);

        public abstract void d(o error);
    }
}
