// Stand-in for Google Mobile Ads' NativeAdOptions (shrunk name a0.d_2) and its builder a_2, not the real SDK: holds nothing.
package c.d.b.c.a.a0;

import c.d.b.c.a.w;

public class d_2 {
    public static class a_2 {
        public void h(w o) {
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
