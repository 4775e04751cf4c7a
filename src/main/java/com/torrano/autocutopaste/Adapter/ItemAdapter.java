/*
 * A sticker picker grid built from a list of drawable resource ids, with square cells sized so
 * that three fit across the screen. A tap wraps the cell's bitmap in a TextSticker whose text
 * cannot be seen, adds it to the static EditorMainActivity.stickerView, and finishes the hosting
 * activity. The editor's sticker view must exist before the picker is used.
 */
package com.torrano.autocutopaste.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.activity.EditorMainActivity;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
    private final LayoutInflater layoutInflater;
    public int valX;
    private final Context context;
    private final List<Integer> stickerIds;
    public Bitmap bitmap;

    class MyViewHolder extends RecyclerView.ViewHolder {
        CardView sticker_main;
        ImageView sticker_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            sticker_main = itemView.findViewById(R.id.sticker_main);
            sticker_item = itemView.findViewById(R.id.sticker_item);
        }
    }

    public ItemAdapter(List<Integer> list, Activity activity) {
        this.stickerIds = list;
        this.context = activity;
        this.layoutInflater = LayoutInflater.from(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A third of the screen width, e.g. 1080 px gives 360.
        this.valX = displayMetrics.widthPixels / 3;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View grid_item = layoutInflater.inflate(R.layout.sticker_item_row, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(grid_item);
        // On a 1080 px screen each image is 330 x 330 px with 15 px on every side, 360 px in all,
        // so three cells fill the width.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(valX-30, valX-30);
        params.setMargins(15, 15, 15, 15);
        params.gravity = Gravity.CENTER;
        myViewHolder.sticker_item.setLayoutParams(params);
        myViewHolder.sticker_item.requestLayout();

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getItem maps the position to its drawable resource id.
        holder.sticker_item.setImageDrawable(ContextCompat.getDrawable(context, getItem(position)));
        holder.sticker_main.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cast only works when the resource decodes to a BitmapDrawable; any other
                // drawable type throws ClassCastException here.
                bitmap = ((BitmapDrawable) holder.sticker_item.getDrawable()).getBitmap();
                                TextSticker sticker = new TextSticker(context);
                                sticker.setDrawable(new BitmapDrawable(bitmap));
                                // A one-character text at size 1 in color 0 (fully transparent)
                                // leaves only the drawable visible on the sticker.
                                sticker.setText(".");
                                sticker.setMaxTextSize(1f);
                                sticker.setMinTextSize(1f);
                                sticker.setTextColor(0);
                                sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                                sticker.resizeText();
                                // Adding to the shared sticker view and then finishing the
                                // activity returns the user to the editor with the new sticker
                                // placed.
                                EditorMainActivity.stickerView.addSticker(sticker);
                                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.stickerIds.size();
    }

    private Integer getItem(int i) {
        // Returns the resource id stored at that index.
        return this.stickerIds.get(i);
    }
}
