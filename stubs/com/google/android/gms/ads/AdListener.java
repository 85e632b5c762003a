// Stand-in for the Google Mobile Ads SDK: it serves no ads.
package com.google.android.gms.ads;

/** Told when an ad has loaded. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
