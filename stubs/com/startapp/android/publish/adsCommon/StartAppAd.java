// Stand-in for the StartApp (Start.io) SDK: a plain stand-in written from this app's calls, no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen ad. Loads answer on the main looper; a show has no screen to draw, so it reports
 * displayed, then (a rewarded video: completed, then) hidden. A show with no ad ready reports not
 * displayed at once.
 */
public class StartAppAd extends Ad {

    public enum AdMode {AUTOMATIC, VIDEO, OFFERWALL, REWARDED_VIDEO}

    /** For tests: each load asked ("load VIDEO") and each show made ("show"), of any StartAppAd, in order. */
    public static final List<String> calls = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdMode mode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public void loadAd(final AdMode mode, final AdEventListener listener) {
        calls.add("load " + mode);
        this.mode = mode;
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = StartAppSDK.canLoad();
                if (ready) {
                    listener.onReceiveAd(StartAppAd.this);
                } else {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public boolean showAd(final AdDisplayListener listener) {
        if (!ready || StartAppSDK.failShows) {
            listener.adNotDisplayed(this);
            return false;
        }
        calls.add("show");
        ready = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.adDisplayed(StartAppAd.this);
                if (mode == AdMode.REWARDED_VIDEO && videoListener != null) {
                    videoListener.onVideoCompleted();
                }
                listener.adHidden(StartAppAd.this);
            }
        });
        return true;
    }
}
