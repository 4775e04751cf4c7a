/*
 * Home screen that shows ads, asks for storage permissions and routes four buttons to picking a
 * gallery image, the creations list, rating and sharing. A picked image is decoded into the static
 * Globals.bitmap1 and squashed to 500x500. CropActivity is then started for result 777 with an
 * empty intent, so the bitmap reaches it only through that shared static field. onCreate must set
 * the content view, then run InitViews, and only then wire listeners and call setPrams, because
 * those use the looked-up fields. Back presses open a custom exit dialog instead of finishing the
 * activity.
 */
package com.torrano.autocutopaste.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.torrano.autocutopaste.AdsFlowWise.AllBannerAds;
import com.torrano.autocutopaste.AdsFlowWise.AllIntertitial;
import com.torrano.autocutopaste.Exit.ExitActivity;
import com.torrano.autocutopaste.R;
import com.torrano.autocutopaste.Subfile.Globals;

import java.io.IOException;

public class StartActivity extends AppCompatActivity {

    /**
     * Clickable rows, one per action; each gets its listener in onCreate.
     */
    LinearLayout ll_creation,ll_start,ll_share,ll_rate;
    /**
     * Background boxes that setPrams resizes relative to the screen.
     */
    LinearLayout start_bg,share_bg,rate_bg;
    ImageView start_icon,share_icon,rate_icon;
    TextView start_txt,share_txt,rate_txt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AllIntertitial.loadAds(this);
        AllIntertitial.showAds(this);

        ImageView img_square = findViewById(R.id.img_square);
        FrameLayout framelayout = findViewById(R.id.MainContainer);
        // The banner is placed into this layout's MainContainer; ExitApp repeats the same call
        // against the dialog's own container.
        AllBannerAds.Large_Banner(this, framelayout,img_square);

        // Runs before the listeners and setPrams below, which dereference these fields and would
        // hit null otherwise.
        InitViews();

        // The request fires only when at least one permission is missing. The buttons are wired
        // whatever the user answers, so the gallery can still be opened.
        String[] PERMISSIONS = {Manifest.permission.INTERNET,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }

        ll_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        ll_creation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, MyCreationActivity.class));
            }
        });

        ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RateApp();
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareApp();
            }
        });
        setPrams();

    }
    /**
     * Opens the store through the market: scheme for this build's own package. If nothing handles
     * that scheme, only a toast is shown, unlike ExitApp, which falls back to a web URL.
     */
    public void RateApp() {

        String applicationPackageName = getPackageName();

        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + applicationPackageName));

        // NEW_TASK launches the store in its own task rather than on top of this activity's stack.
        rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(StartActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    private void ShareApp() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        String shareApp = getResources().getString(R.string.app_name);
        String shareBody = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareApp + "\nCreated By :" + shareBody);
        // Each share inserts a new copy of promo_banner into the shared media store, and the
        // resulting content URI is sent as the stream. If the insert fails (null), the text goes
        // alone.
        String bannerUri = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.promo_banner),null,null);
        if (bannerUri != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(bannerUri));
        }
        // Wrapping in a chooser makes the picker appear on every share instead of using a
        // remembered default.
        startActivity(Intent.createChooser(sendIntent, "Share Image using"));
    }
    /**
     * Request code 100 must match the check in onActivityResult or the pick is ignored.
     */
    public void openGallery() {
        Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(mIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery pick from openGallery (request 100) is handled here, so other request
        // codes such as 777 fall through untouched.
        if (resultCode == RESULT_OK && 100 == requestCode) {
            try {
                if (data != null) {
                    // getBitmap decodes the full-resolution image, so very large photos are held
                    // in memory before scaling.
                    Globals.bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                    // Scales to exactly 500x500 regardless of aspect ratio, without filtering. A
                    // 4000x3000 photo shrinks 8x across but only 6x down, so it comes out
                    // relatively stretched vertically.
                    Globals.bitmap1 = Bitmap.createScaledBitmap(Globals.bitmap1, 500, 500, false);
                    // The intent carries no extras; the image travels only in Globals.bitmap1.
                    startActivityForResult(new Intent(StartActivity.this, CropActivity.class), 777);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(StartActivity.this, "Please select different picture.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Every size scales from a 1080x1920 reference screen by multiplying first and then
     * integer-dividing. On a 720x1280 screen the creation row becomes 720*500/1080 = 333 by
     * 1280*130/1920 = 86 pixels. Margins are raw pixels and are not scaled.
     */
    public void setPrams() {
        LinearLayout.LayoutParams  creationParam = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 500)/1080,(getResources().getDisplayMetrics().heightPixels * 130)/1920);
        creationParam.setMargins(0,50,0,0);
        creationParam.gravity = Gravity.CENTER;
        ll_creation.setLayoutParams(creationParam);

        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 300)/1080,(getResources().getDisplayMetrics().heightPixels * 280)/1920);
        logoParam.setMargins(0,0,0,0);
        logoParam.gravity = Gravity.CENTER;
        start_bg.setLayoutParams(logoParam);

        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 150)/1080,(getResources().getDisplayMetrics().heightPixels * 150)/1920);
        imgParam.setMargins(0,0,0,0);
        imgParam.gravity = Gravity.CENTER;
        start_icon.setLayoutParams(imgParam);

        // Width wraps the text, while the height is 50/1920 of the screen height.
        LinearLayout.LayoutParams totalParam = new LinearLayout.LayoutParams((LinearLayout.LayoutParams.WRAP_CONTENT),(getResources().getDisplayMetrics().heightPixels * 50)/1920);
        totalParam.setMargins(0,10,0,0);
        totalParam.gravity = Gravity.CENTER;
        start_txt.setLayoutParams(totalParam);


        LinearLayout.LayoutParams logoParam1 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 220)/1080,(getResources().getDisplayMetrics().heightPixels * 200)/1920);
        // The share box takes a 50px right margin and the rate box a 50px left margin, mirroring
        // each other to open a gap between the two side-by-side buttons.
        logoParam1.setMargins(0,0,50,0);
        logoParam1.gravity = Gravity.CENTER;
        share_bg.setLayoutParams(logoParam1);

        LinearLayout.LayoutParams imgParam1 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 90)/1080,(getResources().getDisplayMetrics().heightPixels * 90)/1920);
        imgParam1.setMargins(0,0,0,0);
        imgParam1.gravity = Gravity.CENTER;
        share_icon.setLayoutParams(imgParam1);

        LinearLayout.LayoutParams totalParam1 = new LinearLayout.LayoutParams((LinearLayout.LayoutParams.WRAP_CONTENT),(getResources().getDisplayMetrics().heightPixels * 50)/1920);
        totalParam1.setMargins(0,10,50,0);
        totalParam1.gravity = Gravity.CENTER;
        share_txt.setLayoutParams(totalParam1);


        LinearLayout.LayoutParams logoParam2 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 220)/1080,(getResources().getDisplayMetrics().heightPixels * 200)/1920);
        logoParam2.setMargins(50,0,0,0);
        logoParam2.gravity = Gravity.CENTER;
        rate_bg.setLayoutParams(logoParam2);

        LinearLayout.LayoutParams imgParam2 = new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 90)/1080,(getResources().getDisplayMetrics().heightPixels * 90)/1920);
        imgParam2.setMargins(0,0,0,0);
        imgParam2.gravity = Gravity.CENTER;
        rate_icon.setLayoutParams(imgParam2);

        LinearLayout.LayoutParams totalParam2 = new LinearLayout.LayoutParams((LinearLayout.LayoutParams.WRAP_CONTENT),(getResources().getDisplayMetrics().heightPixels * 50)/1920);
        totalParam2.setMargins(50,10,0,0);
        totalParam2.gravity = Gravity.CENTER;
        rate_txt.setLayoutParams(totalParam2);

    }

    /**
     * Returns false at the first permission not granted. It returns true when context or
     * permissions is null and for an empty array, since the loop then never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Replaces the default finish with the exit dialog, so Back never closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        ExitApp();
    }

    /**
     * Builds a full-screen dialog that cannot be cancelled. Back and outside touches therefore
     * leave it open, and only the txt_rate_us view dismisses it.
     */
    public void ExitApp() {

        final Dialog dialog = new Dialog(this, R.style.fulldialog);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.setCancelable(false);

        FrameLayout frameLayout1 = dialog.findViewById(R.id.MainContainer);
        ImageView img_square = dialog.findViewById(R.id.img_square);

        AllBannerAds.Large_Banner(this,frameLayout1,img_square);


        TextView txtRate = dialog.findViewById(R.id.rateus);
        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package id is fixed here, whereas RateApp uses getPackageName().
                Uri uri = Uri.parse("market://details?id=" + "com.torrano.autocutopaste");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it as a separate task each time.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // The fallback to the web store page is not itself guarded, so it throws if no
                    // browser can handle it.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + "com.torrano.autocutopaste")));
                }
            }
        });

        TextView txt_exit = dialog.findViewById(R.id.txt_exit);
        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts ExitActivity without dismissing the dialog or finishing this activity.
                Intent i = new Intent(StartActivity.this, ExitActivity.class);
                startActivity(i);
            }
        });

        TextView no = dialog.findViewById(R.id.txt_rate_us);
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated activity_start
     * layout.
     */
    public void InitViews() {
        ll_creation = findViewById(R.id.ll_creation);
        ll_start = findViewById(R.id.ll_start);
        ll_share = findViewById(R.id.ll_share);
        ll_rate = findViewById(R.id.ll_rate);

        start_bg=findViewById(R.id.start_bg);
        share_bg=findViewById(R.id.share_bg);
        rate_bg=findViewById(R.id.rate_bg);

        start_icon=findViewById(R.id.start_icon);
        share_icon=findViewById(R.id.share_icon);
        rate_icon=findViewById(R.id.rate_icon);

        start_txt=findViewById(R.id.start_txt);
        share_txt=findViewById(R.id.share_txt);
        rate_txt=findViewById(R.id.rate_txt);
    }
}
