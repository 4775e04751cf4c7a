/*
 * Displays one saved image full screen. onCreate decodes the file named by the intent's "path"
 * extra into img_saved, and a tap on img_back closes the screen.
 */
package com.torrano.autocutopaste.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.torrano.autocutopaste.R;

/**
 * Shows the saved image whose file is given as the "path" extra.
 */
public class SaveImageGallery extends AppCompatActivity {

    ImageView img_back, img_saved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image_gallery);

        img_back = findViewById(R.id.img_back);
        img_saved = findViewById(R.id.img_saved);
        // decodeFile gives null when the file is missing or is not an image. setImageBitmap(null)
        // then leaves the view blank instead of failing.
        img_saved.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
