// Stand-in for Google Mobile Ads' LoadAdError (shrunk name o), not the real SDK: c() is its message.
package c.d.b.c.a;

public class o {
    final String m;

    public o(String m) {
        this.m = m;
    }

    public String c() {
        return m;
    }
}
