/*
 * Feeds a RecyclerView from a list of ThumbnailItem. Each row inflates list_thumbnail_item and
 * shows the item's image bitmap in its thumbnail ImageView. A tap passes that item's filter to the
 * ThumbnailCallback given at construction. Row count and contents are read from the caller's list
 * at each call.
 */
package com.torrano.autocutopaste.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.R;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * Row of preset filter thumbnails. A tap hands the row's filter to the callback.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {
    /**
     * The caller's list, kept as given; getItemCount and onBindViewHolder read whatever it holds
     * at the time they run.
     */
    private final List<ThumbnailItem> dataSet;
    private final ThumbnailCallback thumbnailCallback;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row does not search the view tree
            // again.
            thumbnail = itemView.findViewById(R.id.thumbnail);
        }
    }

    public ThumbnailsAdapter(List<ThumbnailItem> dataSet, ThumbnailCallback thumbnailCallback) {
        this.dataSet = dataSet;
        this.thumbnailCallback = thumbnailCallback;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params are resolved against it.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_thumbnail_item, parent, false);
        return new MyViewHolder(row);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ThumbnailItem thumbnailItem = dataSet.get(position);
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        // A new listener is set on every bind and replaces the one left by the row's previous
        // item, so a recycled row reports only its current filter.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbnailCallback.onThumbnailClick(thumbnailItem.filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
