package com.brironor.livesporttv;

/**
 * Plays the format-22 URL of a YouTube highlight, saved under "mlinkstream".
 */
public class Exo3 extends Exo2 {
    @Override
    protected String streamKey() {
        return "mlinkstream";
    }
}
