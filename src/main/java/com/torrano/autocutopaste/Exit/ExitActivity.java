package com.torrano.autocutopaste.Exit;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Closes the app: finishes this activity and every activity beneath it in the task. */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
