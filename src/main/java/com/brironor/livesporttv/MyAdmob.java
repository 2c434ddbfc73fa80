package com.brironor.livesporttv;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds one AdMob interstitial. LoadInterstial must run first.
 */
public class MyAdmob {
    InterstitialAd mInterstitialAd;

    public void LoadInterstial(Activity mactivity) {
        mInterstitialAd = new InterstitialAd(mactivity);
        mInterstitialAd.setAdUnitId(mactivity.getString(R.string.admobinterst));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isloadedInter(Activity mactivity) {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Shows the loaded ad, then loads the next one.
     */
    public void showInters(Activity mactivity) {
        mInterstitialAd.show();
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
