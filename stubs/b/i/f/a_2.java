// Stand-in for AndroidX ContextCompat (shrunk name b.i.f.a_2), not the real library.
package b.i.f;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }
}
