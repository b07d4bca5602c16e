// Stand-in for the StartApp (Start.io) SDK: a plain stand-in written from this app's calls, no network.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);
}
