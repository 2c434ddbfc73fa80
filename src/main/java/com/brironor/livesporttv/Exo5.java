package com.brironor.livesporttv;

/**
 * Plays a category "5" channel, saved under "mhdeaerstream".
 */
public class Exo5 extends Exo2 {
    @Override
    protected String streamKey() {
        return "mhdeaerstream";
    }
}
