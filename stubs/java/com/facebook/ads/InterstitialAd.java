// Stand-in for Facebook Audience Network's InterstitialAd: a load marks it loaded, show() uses
// it up. No network and no UI.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(LoadConfig config) {
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public static class LoadConfig {
        public LoadConfig withAdListener(InterstitialAdListener listener) {
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
