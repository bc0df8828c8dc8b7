// Stand-in for Google Mobile Ads' AdListener (shrunk name c_2), not the real SDK: G(code) is told a load failed.
package c.d.b.c.a;

public abstract class c_2 {
    public abstract void G(int errorCode);
}
