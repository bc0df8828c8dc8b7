// Stand-in for Google Mobile Ads' AdLoader (shrunk name e_2) and its builder a_2, not the real SDK: each load delivers
// a blank native ad on the main looper (an empty unit id fails to the ad listener); a() is true until the last answer.
package c.d.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.d.b.c.a.a0.d_2;
import c.d.b.c.a.a0.k;

public class e_2 {
    final a_2 s;
    int n;

    e_2(a_2 s) {
        this.s = s;
    }

    public boolean a() {
        return n > 0;
    }

    public void b(f_2 r) {
        c(r, 1);
    }

    public void c(f_2 r, int count) {
        n += count;
        for (int j = 0; j < count; j++) {
            new Handler(Looper.getMainLooper()).post(() -> {
                n--;
                if (!TextUtils.isEmpty(s.id)) {
                    if (s.l != null) s.l.a(new k());
                } else if (s.f != null) {
                    s.f.G(1);
                }
            });
        }
    }

    public static class a_2 {
        final String id;
        k.a_2 l;
        c_2 f;

        public a_2(Context c, String id) {
            this.id = id;
        }

        public void e(k.a_2 l) {
            this.l = l;
        }

        public void f(c_2 f) {
            this.f = f;
        }

        public void g(d_2 o) {
        }

        public e_2 a() {
            return new e_2(this);
        }
    }
}
