package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rendanor.pdfreader.pdfeditor.database.ShareBase;

/** One ad network's banner, full ad and rewarded ad, with their load and show state. */
public abstract class AdsBase {
  /** The ad's type in the ad chain's steps (we_list_step_so); set by initAds. */
  public int adsType = -1;
  protected Context mContext;
  protected Activity mActivity;
  /** Attempts a full or rewarded load makes before it reports onLoadFail. */
  protected int toTryLoad = 1;

  protected AdsListennerLoad cbBNLoad;
  protected boolean isBannerLoading = false;
  protected boolean isBannerLoaded = false;

  protected AdsListennerLoad cbFullLoad;
  protected AdsListennerShow cbFullShow;
  protected boolean isFullLoading = false;
  protected boolean isFullLoaded = false;
  protected boolean isLoadSplash = false;
  protected int fullTryLoad = 0;

  protected AdsListennerLoad cbGiftLoad;
  protected AdsListennerShow cbGiftShow;
  protected boolean isGiftLoading = false;
  protected boolean isGiftLoaded = false;
  protected boolean isReward = false;
  protected int giftTryLoad = 0;

  public abstract void initAds();

  protected abstract void hideBanner();

  protected abstract void loadBanner(Activity mActivity, int pbLoading, AdsListennerLoad cbBNLoad);

  protected abstract View getBannerView();

  public abstract boolean getFullLoaded();

  protected abstract void tryLoadFull();

  public abstract void loadFull(boolean isLoadAppOpen, AdsListennerLoad cbLoad);

  public abstract boolean showFull(Context activity, AdsListennerShow cbShow);

  public abstract boolean getGiftLoaded();

  protected abstract void tryLoadGift();

  public abstract void loadGift(AdsListennerLoad cbLoad);

  public abstract boolean showGift(Activity activity, AdsListennerShow cbShow);

  /**
   * The index-th id of the given type in the setting we_list_id_so (the list NqcBase.getAid reads:
   * "f:id,id#st:id..." with the prefixes below, type 2 being "st:"), or "" when there is none.
   */
  protected String getAid(int type, int index) {
    String[] prefixes = { "f:", "fb:", "st:", "u:", "gnt:", "vu:" };
    String listId = ShareBase.getString(mContext, "we_list_id_so", "");
    for (String curr : listId.split("#")) {
      curr = curr.trim();
      if (curr.startsWith(prefixes[type])) {
        String[] ids = curr.substring(prefixes[type].length()).split(",");
        return index < ids.length ? ids[index] : "";
      }
    }
    return "";
  }
}
