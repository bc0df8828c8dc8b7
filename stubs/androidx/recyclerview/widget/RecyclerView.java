// Stand-in for AndroidX RecyclerView, not the real library: a GridLayout that shows one view per adapter item, made
// by the adapter's create and bind calls, in as many columns as its GridLayoutManager's span; like the real one, it
// lays out the adapter's items as they are at the time of layout.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layout) {
        removeAllViews();
        setColumnCount(layout.spanCount);
        rebuild();
    }

    public void setAdapter(Adapter<?> adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (adapter != null && getChildCount() != adapter.getItemCount()) rebuild();
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * Makes a view for every item, not only visible ones as RecyclerView does, and builds them all
     * anew instead of recycling.
     */
    void rebuild() {
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            addView(adapter.createAndBind(this, i));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
