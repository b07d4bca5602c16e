// Stand-in for the Facebook Audience Network SDK: a plain stand-in written from this app's calls, no network.
package com.facebook.ads;

public class AdError {

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
