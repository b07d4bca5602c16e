// Stand-in for the StartApp (Start.io) SDK: a plain stand-in written from this app's calls, no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    /** The app id given to init; the stand-ins' loads succeed only with one. */
    public static String appId = "";
    /** Test switch: while set, every load fails. */
    public static boolean failLoads;
    /** Test switch: while set, every show fails (reported not displayed). */
    public static boolean failShows;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    /** Whether a load now succeeds. */
    public static boolean canLoad() {
        return !failLoads && appId != null && appId.length() > 0;
    }
}
