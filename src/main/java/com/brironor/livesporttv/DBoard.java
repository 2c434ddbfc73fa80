/*
 * Dashboard screen that inflates its layout and wires two buttons, one starting the live channel
 * grid and one starting the highlights list. It keeps no state of its own.
 */
package com.brironor.livesporttv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Dashboard: one button opens the live channels, one the highlights.
 */
public class DBoard extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        // Neither click finishes this activity, so Back from either screen returns to the
        // dashboard.
        findViewById(R.id.livebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DBoard.this, MixActivity.class));
            }
        });
        findViewById(R.id.highlightsbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DBoard.this, Hilit.class));
            }
        });
    }
}
