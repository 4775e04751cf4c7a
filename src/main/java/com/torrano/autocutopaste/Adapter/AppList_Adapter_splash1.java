/*
 * A RecyclerView adapter that shows one row for each entry of three parallel string lists: a name,
 * an icon source loaded with Glide, and a link that a tap opens with an ACTION_VIEW intent. The
 * item count comes from dLink, so dName and dIcon must hold at least as many entries. If no
 * installed activity can handle a link, a long toast is shown instead.
 */
package com.torrano.autocutopaste.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrano.autocutopaste.R;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {

    public Activity activity;
    SparseBooleanArray mSparseBooleanArray;
    private static LayoutInflater inflater = null;
    ArrayList<String> dIcon = new ArrayList<>();
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    int width;


    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView txtname;
        public ImageView imgIcon;
        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imgIcon = itemView.findViewById(R.id.imglogo);
            this.txtname = itemView.findViewById(R.id.txtname);
            // The holder is not bound yet when it is built, so this stores
            // RecyclerView.NO_POSITION and not a row index; onBindViewHolder relies on its own
            // position argument.
            this.position = getAdapterPosition();

        }
    }

    /**
     * The three lists are kept by reference and read by index at bind and tap time, so they must
     * stay the same length as each other.
     */
    public AppList_Adapter_splash1(Activity activity, ArrayList<String> dLink,  ArrayList<String> dIcon, ArrayList<String> dName) {
        this.activity = activity;
        this.dLink = dLink;
        this.dName = dName;
        this.dIcon = dIcon;
        mSparseBooleanArray = new SparseBooleanArray(this.dLink.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Selecting the TextView is what lets a marquee-ellipsized name scroll, if the row layout
        // asks for marquee.
        holder.txtname.setText(dName.get(position));
        holder.txtname.setSelected(true);

        // Glide loads the icon in the background and shows the launcher icon until the load
        // finishes.
        Glide.with(activity)
                .load(dIcon.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .into(holder.imgIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The link is read at tap time with the position captured at bind.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dLink.get(position))));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });

        System.gc();
    }


    @Override
    public int getItemCount() {
        // Rows are counted from dLink alone.
        return dLink.size();
    }

}
