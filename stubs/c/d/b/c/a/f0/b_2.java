// Stand-in for Google Mobile Ads' AppOpenAdLoadCallback (shrunk name f0.b_2), not the real SDK: a(error) failed, b(ad) loaded.
package c.d.b.c.a.f0;

import c.d.b.c.a.o;

public abstract class b_2 {
    public abstract void a(o error);

    public abstract void b(a_2 ad);
}
