/*
 * Base player that reads one URL from the LiveSpPref preferences and starts playing it in a
 * VideoView as soon as the screen is created. Subclasses change only the preference key that is
 * read and the request headers sent with it. The screen that starts a player must save the URL
 * under that key first.
 */
package com.brironor.livesporttv;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

/**
 * Plays the stream saved under "chanelstreamlink" in "LiveSpPref". The other players extend it
 * and name their own key.
 */
public class Exo2 extends AppCompatActivity {
    VideoView videoView;

    /**
     * Overridden by subclasses so that each player reads the key its caller wrote.
     */
    protected String streamKey() {
        return "chanelstreamlink";
    }

    protected Map<String, String> headers(SharedPreferences pref) {
        // Returning null sends the request with no extra headers.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);

        SharedPreferences pref = getSharedPreferences("LiveSpPref", MODE_PRIVATE);
        videoView = findViewById(R.id.videoView);
        // A missing key yields the empty string, which Uri.parse accepts, so nothing throws here.
        videoView.setVideoURI(Uri.parse(pref.getString(streamKey(), "")), headers(pref));
        videoView.start();
    }
}
