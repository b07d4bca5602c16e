package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendanor.pdfreader.pdfeditor.AppManager;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;

/** Holds the app's StartApp ads (AdsStart) and joins them to the app's screens. */
public class AdsHelper {
  private static AdsHelper instance;
  private AdsBase ads;

  public static AdsHelper getInstance() {
    if (instance == null) {
      instance = new AdsHelper();
    }
    return instance;
  }

  /**
   * How full ads load, from the setting we_type_load_start_so (0 when unset): 0 AUTOMATIC, 1 VIDEO,
   * OFFERWALL and AUTOMATIC in turn (at least three tries), 2 VIDEO.
   */
  public int getTypeLoadStart() {
    return ShareBase.getInt(AppManager.getMapp(), "we_type_load_start_so", 0);
  }

  /** The StartApp ads, created (and the SDK started) with the first activity that asks. */
  public AdsBase getAds(Activity act) {
    if (ads == null) {
      ads = new AdsStart(act);
      ads.initAds();
    }
    return ads;
  }

  /** The app-open ad: loads a full ad as the app starts and shows it once it has loaded. */
  public void showAppOpen(final Activity act) {
    final AdsBase ads = getAds(act);
    ads.loadFull(true, new AdsListennerLoad() {
      @Override
      public void onLoaded() {
        ads.showFull(act, null);
      }

      @Override
      public void onLoadFail() {
      }
    });
  }

  /** Loads the banner and puts it in frame once it has loaded. */
  public void showBanner(Activity act, final FrameLayout frame) {
    final AdsBase ads = getAds(act);
    ads.loadBanner(act, 0, new AdsListennerLoad() {
      @Override
      public void onLoaded() {
        View banner = ads.getBannerView();
        // There is one banner: a new screen's frame takes it from the last one.
        if (banner.getParent() != null) {
          ((ViewGroup) banner.getParent()).removeView(banner);
        }
        frame.addView(banner);
      }

      @Override
      public void onLoadFail() {
      }
    });
  }
}
