/*
 * Wraps one Facebook interstitial per instance. intialise or intialise2 must run first: they
 * create the ad from the fbinterst string resource and start loading it. loadFBInterst and
 * loadFBInterst2 show the ad if it is loaded, and otherwise start a new load. A call therefore
 * either shows an ad or prepares one for a later call.
 */
package com.brironor.livesporttv;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MyFBAd {
    public InterstitialAd interstitialAd ;
    /**
     * Not assigned in this class, so loadAd passes whatever a caller set, or null by default.
     */
    public InterstitialAdListener interstitialAdListener;


    public void intialise(Activity mactivity){
        interstitialAd = new InterstitialAd(mactivity, mactivity.getResources().getString(R.string.fbinterst));

        loadAd();
    }

    /**
     * Unlike intialise, this takes any Context and the caller's own listener, which loadAd2
     * attaches to the load.
     */
    public  void intialise2(Context context, InterstitialAdListener listener){
        interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fbinterst));

        loadAd2(listener);
    }
    public void loadAd() {
        // Load a new interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    public void loadFBInterst(){


        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        if(!interstitialAd.isAdLoaded()){
            loadAd();
        }

    }
    public void loadAd2(InterstitialAdListener listener) {
        // Load a new interstitial ad
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }
    public void loadFBInterst2(InterstitialAdListener listener){


        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        if(!interstitialAd.isAdLoaded()){
            loadAd2(listener);
        }

    }


}
