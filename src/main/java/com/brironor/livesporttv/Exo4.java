package com.brironor.livesporttv;

/**
 * Plays a category "4" channel, saved under "mlinkstream".
 */
public class Exo4 extends Exo2 {
    @Override
    protected String streamKey() {
        return "mlinkstream";
    }
}
