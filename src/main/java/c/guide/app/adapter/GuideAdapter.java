/*
 * Binds a mixed list of guide rows and native ads into a RecyclerView, picking each row's type
 * from the item's runtime class. getItemViewType and onBindViewHolder test an item with the same
 * instanceof order, so a row's layout and its binding agree; anything that is neither ad class is
 * handled as a GuideItem. The list is shared with the caller, who changes it and then calls
 * refreshAll or refreshInserted so the view catches up.
 */
package c.guide.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.data.model.GuideItem;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.melbeto.payback.R;

import java.util.List;

/**
 * The guide list: a guide row shows its title and image, an AdMob native ad shows in ad_unified and a Facebook native
 * ad as it renders itself. A tap on a guide row hands its position in the list to the listener.
 */
public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.Holder> {
    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder picks the holder's view
     * from them.
     */
    private static final int GUIDE = 0, ADMOB = 1, FACEBOOK = 2;
    private final Context context;
    /**
     * Kept by reference, not copied, so the owner's changes to the list show only after a refresh
     * call.
     */
    private final List<Object> items;
    private final OnItemClick click;

    public interface OnItemClick {
        void onClick(View v, int position);
    }

    public GuideAdapter(Context context, List<Object> items, OnItemClick click) {
        this.context = context;
        this.items = items;
        this.click = click;
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    /**
     * Announces one new row at position; the item must already sit at that index, or the view's
     * count and getItemCount disagree.
     */
    public void refreshInserted(int position) {
        notifyItemInserted(position);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // AdMob is tested first, then Facebook; a GuideItem fails both tests and gets GUIDE.
        return item instanceof UnifiedNativeAd ? ADMOB : item instanceof NativeAd ? FACEBOOK : GUIDE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FACEBOOK) {
            // A Facebook ad's view is built at bind time by NativeAdView.render, so the holder
            // starts as an empty FrameLayout to host it.
            return new Holder(new FrameLayout(context));
        }
        int layout = viewType == ADMOB ? R.layout.ad_unified : R.layout.guide_item;
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof UnifiedNativeAd) {
            // The headline view is registered on the ad view and filled with the ad's headline
            // before the ad itself is attached.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) holder.itemView;
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            ((TextView) adView.getHeadlineView()).setText(((UnifiedNativeAd) item).getHeadline());
            adView.setNativeAd((UnifiedNativeAd) item);
        } else if (item instanceof NativeAd) {
            ((FrameLayout) holder.itemView).addView(NativeAdView.render(context, (NativeAd) item));
        } else {
            // Any item that is neither ad class is cast here, so a list entry of another type
            // throws ClassCastException.
            GuideItem guide = (GuideItem) item;
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(guide.getTitle());
            // Glide loads the guide's image URL into the row's image view asynchronously.
            Glide.with(context).load(guide.getImage()).into(holder.itemView.findViewById(R.id.image));
            // The listener gets the position from this bind call.
            holder.itemView.setOnClickListener(v -> click.onClick(v, position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
