package com.newsbooks.home.ui;

import com.brironor.livesporttv.Exo2;

/**
 * Plays a category "1" channel, saved under "channelID".
 */
public class ExoMediaPlayerHTTPActivity extends Exo2 {
    @Override
    protected String streamKey() {
        return "channelID";
    }
}
