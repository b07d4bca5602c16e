// Stand-in for the Google Mobile Ads SDK (play-services-ads): a plain stand-in written from this app's calls, no network.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
