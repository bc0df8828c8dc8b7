// Stand-in for Google Mobile Ads' UnifiedNativeAd (shrunk name a0.k), not the real SDK: a blank ad whose headline
// e() is "Ad" and whose other assets are null. a_2: the loaded-ad listener; b_2: an image (a() its Drawable).
package c.d.b.c.a.a0;

import android.graphics.drawable.Drawable;

public class k {
    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return "Ad";
    }

    public b_2 f() {
        return null;
    }

    public Object h() {
        return null;
    }

    public String i() {
        return null;
    }

    public Double j() {
        return null;
    }

    public String k() {
        return null;
    }

    public interface a_2 {
        void a(k ad);
    }

    public interface b_2 {
        Drawable a();
    }
}
