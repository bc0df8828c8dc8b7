// Stand-in for Volley's Volley.newRequestQueue (shrunk name x.q), not the real library.
package c.b.a.x;

import android.content.Context;

import c.b.a.o;

public class q {

    public static o a(Context context) {
        return new o();
    }
}
