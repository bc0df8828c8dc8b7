// Stand-in for Google Mobile Ads' AdRequest (shrunk name f_2) and its builder a_2, not the real SDK: carries nothing.
package c.d.b.c.a;

public class f_2 {
    public static class a_2 {
        public f_2 d() {
            return new f_2();
        }
    }
}
