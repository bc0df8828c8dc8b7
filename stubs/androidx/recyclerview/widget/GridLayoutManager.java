// Stand-in for AndroidX GridLayoutManager, not the real library: holds the number of columns of a RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
