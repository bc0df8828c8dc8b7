// Stand-in for Google Mobile Ads' MobileAds (shrunk name q), not the real SDK: initialising just reports completion.
package c.d.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q {
    public static void a(Context c, a_2 l) {
        new Handler(Looper.getMainLooper()).post(() -> l.a(null));
    }

    public interface a_2 {
        void a(Object status);
    }
}
