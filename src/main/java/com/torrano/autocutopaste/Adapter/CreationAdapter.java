package com.torrano.autocutopaste.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.activity.SaveImageGallery;
import com.torrano.autocutopaste.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.MyViewHolder> {
    private final LayoutInflater layoutInflater;
    public int valX;
    private final Context context;
    ArrayList<String> arrayList;

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView previewImg, share, delete;
        LinearLayout main_relative;
        public final RelativeLayout adlayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            previewImg = itemView.findViewById(R.id.imageview_preview);
            share = itemView.findViewById(R.id.share);
            delete = itemView.findViewById(R.id.delete);
            main_relative = itemView.findViewById(R.id.main);
            adlayout=itemView.findViewById(R.id.adlayout);
        }
    }

    public CreationAdapter(ArrayList<String> arrayList, Activity activity) {
        this.arrayList = arrayList;
        this.context = activity;
        this.layoutInflater = LayoutInflater.from(context);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The full screen width is stored here; each cell takes half of it in onCreateViewHolder.
        this.valX = displayMetrics.widthPixels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout_grid_item = layoutInflater.inflate(R.layout.creation_image_grid_row, parent, false);
        MyViewHolder mViewHolder = new MyViewHolder(layout_grid_item);

        // Every cell gets the same size, so it is set once per holder and not on each bind: a 1080
        // px screen gives 540 x 460 px, with two cells across.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(valX/2, 460);
        params.gravity = Gravity.CENTER;
        mViewHolder.main_relative.setLayoutParams(params);
        mViewHolder.main_relative.requestLayout();

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final String path = this.arrayList.get(position);
        // The stored string is a file path, parsed into a Uri for the preview.
        holder.previewImg.setImageURI(Uri.parse(path));
        holder.main_relative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, SaveImageGallery.class);
                // The extra is read from the list when tapped, using the position captured at
                // bind.
                intent.putExtra("path", arrayList.get(position));
                context.startActivity(intent);
            }
        });
        holder.share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, "\nCreated By :" + context.getResources().getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                context.startActivity(Intent.createChooser(share, "Share Image using"));
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Passes the path and position captured at bind to the confirmation dialog.
                DeleteConfirm(path,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.arrayList.size();
    }

    private Integer getItem(int i) {
        return i;
    }

    /**
     * Shows a dialog that can't be dismissed with back or an outside touch; only "Yes" deletes,
     * and "No" just closes it.
     */
    public void DeleteConfirm(final String path, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Alert");
        dialog.setMessage("Do you want to Delete this File ?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int id) {
                                File fdelete = new File(path);
                                // The boolean result of delete() is not checked, so the steps
                                // below run even if the file stays.
                                fdelete.delete();
                                // The entry is matched by absolute path, and the adapter's own
                                // arrayList is not edited here, so the row disappears only if
                                // arrayList is that same list.
                                Utils.saved_image_file.remove(fdelete.getAbsolutePath());
                                notifyDataSetChanged();
                                // The scan broadcast for the deleted path lets the media store
                                // drop its record of the file.
                                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

}
