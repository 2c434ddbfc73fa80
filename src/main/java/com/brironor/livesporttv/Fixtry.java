package com.brironor.livesporttv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown when the config's "Active" is "false".
 */
public class Fixtry extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixtry);
    }
}
