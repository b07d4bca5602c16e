// Stand-in for the StartApp (Start.io) SDK: a plain stand-in written from this app's calls, no network.
package com.startapp.android.publish.adsCommon;

public class Ad {

    protected boolean ready;

    public String getState() {
        return ready ? "READY" : "NOT_READY";
    }
}
