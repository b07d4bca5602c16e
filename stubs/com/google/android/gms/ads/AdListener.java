// Stand-in for the Google Mobile Ads SDK (play-services-ads): a plain stand-in written from this app's calls, no network.
package com.google.android.gms.ads;

/** Load and show events; every one does nothing unless overridden. */
public abstract class AdListener {

    public void onAdClosed() {
    }

    /** errorCode 3: no fill. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }
}
