/*
 * Shows each SimilarApp as an icon that Glide loads into the root view of similar_app_item, which
 * binding casts to ImageView. The list is kept by reference, so its current size decides the row
 * count, and a tap passes the row's bind position to the listener given at construction. Only one
 * row type exists, so viewType is ignored when holders are made.
 */
package com.guide.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.guide.base.model.SimilarApp;
import com.melbeto.payback.R;

import java.util.List;

/** An icon tile for each similar app; a tap hands the tile's position to the listener. */
public class SimilarAppsAdapter extends RecyclerView.Adapter<SimilarAppsAdapter.Holder> {
    private final Context context;
    private final List<SimilarApp> apps;
    private final OnItemClick click;

    public interface OnItemClick {
        void onClick(View v, int position);
    }

    public SimilarAppsAdapter(Context context, List<SimilarApp> apps, OnItemClick click) {
        this.context = context;
        this.apps = apps;
        this.click = click;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.similar_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The inflated root itself is the image target, so the layout's root must be an ImageView.
        Glide.with(context).load(apps.get(position).getIconUrl()).into((ImageView) holder.itemView);
        holder.itemView.setOnClickListener(v -> click.onClick(v, position));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
