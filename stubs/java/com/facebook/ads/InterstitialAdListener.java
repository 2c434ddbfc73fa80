// Stand-in for Facebook Audience Network's InterstitialAdListener; the stand-in ad calls none.
package com.facebook.ads;

public interface InterstitialAdListener {
}
