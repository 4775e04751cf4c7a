/*
 * A font picker that shows "ABC" in black in each font named in my_fonts, loaded from assets as
 * fonts_collection/<name>.ttf. Tapping a cell sets TextActivity.typeface, applies it to
 * TextActivity.main_txt and records the index in TextActivity.font_pos. The fields fontName,
 * assets, fontPathBuilder and fontTypeface are scratch state shared by every bind and every click,
 * and each use overwrites them.
 */
package com.torrano.autocutopaste.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.activity.TextActivity;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.MyViewHolder> {
    private final LayoutInflater layoutInflater;
    public int valX;
    private final Context context;
    String[] my_fonts;
    Typeface fontTypeface;
    AssetManager assets;
    StringBuilder fontPathBuilder;
    String fontName;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.sig_txt);
        }
    }

    public FontAdapter(String[] fonts, Activity activity) {
        this.my_fonts = fonts;
        this.context = activity;
        this.layoutInflater = LayoutInflater.from(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A third of the screen width, e.g. 1080 px gives 360.
        this.valX = displayMetrics.widthPixels / 3;
        this.my_fonts = fonts;
        this.assets = activity.getAssets();
        this.fontPathBuilder = new StringBuilder();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View grid_item = layoutInflater.inflate(R.layout.grid_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(grid_item);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A name N becomes the asset path fonts_collection/N.ttf; each name must match a .ttf
        // asset, or the asset lookup below fails.
        this.fontName = this.my_fonts[position];
        this.assets = this.context.getAssets();
        this.fontPathBuilder = new StringBuilder();
        this.fontPathBuilder.append("fonts_collection/");
        this.fontPathBuilder.append(this.fontName);
        this.fontPathBuilder.append(".ttf");
        // The typeface is loaded from assets again on every bind, with no cache.
        this.fontTypeface = Typeface.createFromAsset(this.assets, this.fontPathBuilder.toString());
        holder.textView.setTypeface(this.fontTypeface);
        holder.textView.setTextColor(Color.BLACK);
        holder.textView.setText("ABC");
        // the text editor starts with the first font of the list
        this.fontName = this.my_fonts[0];
        // This runs on every bind, but only sets the editor to my_fonts[0] while no font is chosen,
        // so a later bind keeps the user's choice. my_fonts must be non-empty, and
        // TextActivity.main_txt must be set before the list binds.
        this.assets = this.context.getAssets();
        this.fontPathBuilder = new StringBuilder();
        this.fontPathBuilder.append("fonts_collection/");
        this.fontPathBuilder.append(this.fontName);
        this.fontPathBuilder.append(".ttf");
        // The first font is loaded on every bind, even after a font has been chosen and it goes
        // unused.
        Typeface defaultTypeface = Typeface.createFromAsset(this.assets, this.fontPathBuilder.toString());
        if (TextActivity.typeface == null) {
            TextActivity.typeface = defaultTypeface;
            TextActivity.main_txt.setTypeface(defaultTypeface);
        }

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler rebuilds the path from the position captured at bind and reuses the
                // shared scratch fields.
                fontName = my_fonts[position];
                assets = context.getAssets();
                fontPathBuilder = new StringBuilder();
                fontPathBuilder.append("fonts_collection/");
                fontPathBuilder.append(fontName);
                fontPathBuilder.append(".ttf");
                fontTypeface = Typeface.createFromAsset(assets, fontPathBuilder.toString());
                TextActivity.typeface = fontTypeface;
                TextActivity.main_txt.setTypeface(fontTypeface);
                holder.textView.setTextColor(Color.BLACK);

                // Stores the chosen index so other code can tell which cell was picked.
                TextActivity.font_pos = position;


            }
        });
    }

    @Override
    public int getItemCount() {
        // One cell for each font name.
        return my_fonts.length;
    }

    private Integer getItem(int i) {
        return i;
    }

}
