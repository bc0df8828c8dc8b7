// Stand-in for Google Mobile Ads' AdSize (shrunk name g_2), not the real SDK: a size constant with no data.
package c.d.b.c.a;

public class g_2 {
    public static final g_2 o = new g_2();
}
