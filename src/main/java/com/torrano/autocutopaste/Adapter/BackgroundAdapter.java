/*
 * A grid of background thumbnails built from BGModel entries, each holding two drawable resource
 * ids. Binding decodes the thumbnail resource into the cell. A tap decodes the large image and
 * passes it to the static EditorMainActivity.image, which must already exist when the user taps.
 */
package com.torrano.autocutopaste.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.Model.BGModel;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.activity.EditorMainActivity;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.MyViewHolder> {
    private final LayoutInflater layoutInflater;
    public int valX;
    private final Context context;
    Typeface typeface;
    AssetManager assets;
    StringBuilder sb;
    String str;

    ArrayList<BGModel> arrayList;

    public BackgroundAdapter(ArrayList<BGModel> bgmodelArrayList, Activity activity) {
        this.arrayList = bgmodelArrayList;
        this.context = activity;
        this.layoutInflater = LayoutInflater.from(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A third of the screen width, e.g. 1080 px gives 360.
        this.valX = displayMetrics.widthPixels / 3;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View irow = layoutInflater.inflate(R.layout.bgitemlist, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(irow);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The thumbnail is decoded again on every bind with no caching, on the calling thread.
        holder.bglistitem.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), this.arrayList.get(position).getBgthumb()));
        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full image is decoded only when tapped, so a large bitmap exists only for
                // the chosen background.
                EditorMainActivity.image.setImage(BitmapFactory.decodeResource(context.getResources(), arrayList.get(position).getBgbigimage()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    private Integer getItem(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView bglistitem;
        LinearLayout main;

        public MyViewHolder(View itemView) {
            super(itemView);
            bglistitem = itemView.findViewById(R.id.bglistitem);
            main = itemView.findViewById(R.id.main);
        }
    }

}
