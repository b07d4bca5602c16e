/*
 * Wraps the StartApp SDK behind the AdsBase contract for three kinds of ad: a banner, a
 * full-screen ad and a rewarded video ("gift"). The constructor starts the SDK, each loadX call
 * begins or joins a load, and the matching showX call only works once a load has succeeded. Load
 * and show results go back through one-shot callbacks, and the busy, loaded and retry-count fields
 * they touch are shared with AdsBase. Full-screen and rewarded loads retry themselves on failure
 * until a try limit, then report a single failure.
 */
package com.rendanor.pdfreader.pdfeditor.adspace.interapp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.rendanor.pdfreader.pdfeditor.utils.UtilLog;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class AdsStart extends AdsBase {
  private Banner banner;
  private StartAppAd startAppAd;
  /**
   * Kept apart from startAppAd so a rewarded load or show never replaces the full-screen ad held
   * by the other instance.
   */
  private StartAppAd gift;
  public AdsStart(Activity act){
    // Ad objects are built on the application context, while SDK init below receives the activity
    // itself.
    mContext = act.getApplicationContext();
    startAppAd = new StartAppAd(mContext);
    gift = new StartAppAd(mContext);
    String aid = getAid(2,0);
    if(aid == null || aid.length() == 0){
      aid = "YOUR_STARTAPP_APP_ID";
    }
    UtilLog.logD("ads start getAid ="+aid);
    StartAppSDK.init(act,aid , false);
    // Turns off the SDK's own splash ad, so full-screen ads appear only through showFull.
    StartAppAd.disableSplash();
  }

  @Override
  public void initAds() {
    adsType = 2;
  }



  @Override
  protected void hideBanner() {

  }

  @Override
  protected void loadBanner(Activity mActivity, int pbLoading, final AdsListennerLoad cbBNLoad) {
    // Stored before the busy check, so a banner load already in flight reports to the newest
    // caller when its listener fires.
    this.cbBNLoad = cbBNLoad;
    this.mActivity = mActivity;
    if(isBannerLoading || isBannerLoaded) {
      if(isBannerLoaded && cbBNLoad != null){
        cbBNLoad.onLoaded();
        this.cbBNLoad = null;
      }
      return ;
    }

    // The banner is created and loaded only once; later calls reuse this instance and never call
    // loadAd again.
    if(banner == null){
      isBannerLoaded = false;
      isBannerLoading = true;
      banner = new Banner(mActivity,new BannerListener(){
          @Override
          public void onReceiveAd(View view) {
            UtilLog.logD("ads start banner load ok");
            isBannerLoaded = true;
            isBannerLoading = false;
            if (AdsStart.this.cbBNLoad != null) {
              AdsStart.this.cbBNLoad.onLoaded();
              AdsStart.this.cbBNLoad = null;
            }
          }

        @Override
        public void onFailedToReceiveAd(View view) {
          UtilLog.logD("ads start banner onAdFailedToLoad");
          isBannerLoaded = false;
          isBannerLoading = false;
          if(AdsStart.this.cbBNLoad != null){
            // The field is cleared before the callback runs, so a callback that starts a new load
            // keeps the callback it sets.
            AdsListennerLoad tmp = AdsStart.this.cbBNLoad;
            AdsStart.this.cbBNLoad = null;
            tmp.onLoadFail();
          }
        }

        @Override
        public void onClick(View view) {

        }
      });
      banner.loadAd();

    }
    else {
      // Because of the early return above, a call reaches here only after an earlier load ended in
      // failure, so the banner exists but neither flag is set.
      if(isBannerLoaded){
        UtilLog.logD("ads start banner load ok 2");
        isBannerLoaded = true;
        isBannerLoading = false;
        if (this.cbBNLoad != null) {
          this.cbBNLoad.onLoaded();
          this.cbBNLoad = null;
        }
      }else{
        isBannerLoaded = false;
        isBannerLoading = true;
        // Banner already exists but is not loaded yet: check its state again after a delay
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
          @Override
          public void run() {
            if(isBannerLoaded){
              UtilLog.logD("ads start banner load ok 2");
              isBannerLoaded = true;
              isBannerLoading = false;
              if (AdsStart.this.cbBNLoad != null) {
                AdsStart.this.cbBNLoad.onLoaded();
                AdsStart.this.cbBNLoad = null;
              }
            }else{
              UtilLog.logD("ads start banner load fail 2");
              isBannerLoaded = false;
              isBannerLoading = false;
              if(AdsStart.this.cbBNLoad != null){
                AdsListennerLoad tmp = AdsStart.this.cbBNLoad;
                AdsStart.this.cbBNLoad = null;
                tmp.onLoadFail();
              }
            }
          }
        },5000);
      }

    }
  }


  @Override
  protected View getBannerView() {
    // Null until loadBanner has run once; after that the same view is returned whether or not an
    // ad has arrived.
    return banner;
  }

  @Override
  public boolean getFullLoaded() {
    // Also counts the ad as ready when the SDK reports it ready, even if isFullLoaded was cleared
    // by showFull.
    if(isFullLoaded)
      return true;
    else {
      if(startAppAd != null){
        if(startAppAd.isReady())
          return true;
      }
      return false;
    }
  }

  @Override
  protected void tryLoadFull() {
    // Load type 1 raises the shared toTryLoad field to at least 3, and the raised value stays for
    // later loads.
    int typeLoad = AdsHelper.getInstance().getTypeLoadStart();
    if(typeLoad == 1){
      if(toTryLoad < 3)
        toTryLoad = 3;
    }
    // A load for app open gets one attempt. For example, with type 1 and toTryLoad 2, the limit
    // becomes 3 and the attempts run VIDEO, OFFERWALL, then AUTOMATIC.
    int toTry = isLoadSplash?1:toTryLoad;
    // fullTryLoad counts failed attempts in this chain, so reaching the limit ends the chain with
    // one onLoadFail.
    if(fullTryLoad >= toTry){
      UtilLog.logD("ads start tryLoadFull over try");
      if(cbFullLoad != null){
        AdsListennerLoad tmp = cbFullLoad;
        cbFullLoad = null;
        tmp.onLoadFail();
      }
      return;
    }
    isFullLoading = true;
    isFullLoaded = false;
    if(startAppAd == null)
      startAppAd = new StartAppAd(mContext);
    // Ad mode depends on the configured load type and, for type 1, on the retry count
    StartAppAd.AdMode adMode = StartAppAd.AdMode.AUTOMATIC;
    // Type 2 always asks for video; any other type except 1 keeps AUTOMATIC.
    if(typeLoad == 2)
      adMode = StartAppAd.AdMode.VIDEO;
    else if(typeLoad == 1){
      if(fullTryLoad == 0)
        adMode = StartAppAd.AdMode.VIDEO;
      else if(fullTryLoad == 1)
        adMode = StartAppAd.AdMode.OFFERWALL;
    }

    startAppAd.loadAd(adMode, new AdEventListener() {
      @Override
      public void onReceiveAd(Ad ad) {
        UtilLog.logD("ads start full onReceiveAd="+ad.getState());
        isFullLoading = false;
        isFullLoaded = true;
        if(cbFullLoad != null){
          AdsListennerLoad tmp = cbFullLoad;
          cbFullLoad = null;
          tmp.onLoaded();
        }
      }

      @Override
      public void onFailedToReceiveAd(Ad ad) {
        UtilLog.logD("ads start full onFailedToReceiveAd="+ad.getState());
        isFullLoading = false;
        isFullLoaded = false;
        // A failure counts as one attempt and retries at once. The chain ends in the limit check,
        // which reports onLoadFail a single time.
        fullTryLoad++;
        tryLoadFull();
      }
    });
  }

  @Override
  public void loadFull(boolean isLoadAppOpen, AdsListennerLoad cbLoad) {
    UtilLog.logD("ads start loadFull");
    // The callback is stored before the busy check, so a load already in progress reports to the
    // newest caller; an ad already loaded is reported to it at once.
    this.cbFullLoad = cbLoad;
    isLoadSplash = isLoadAppOpen;
    if(isFullLoading || isFullLoaded){
      UtilLog.logD("ads start loadFull isloading="+isFullLoading+"& isloaded="+isFullLoaded);
      if(isFullLoaded && cbFullLoad != null){
        cbFullLoad = null;
        cbLoad.onLoaded();
      }
      return;
    }
    // A new chain starts its attempt count at zero; an ongoing or finished chain returns above
    // without touching it.
    fullTryLoad = 0;
    tryLoadFull();
  }

  @Override
  public boolean showFull(Context activity, AdsListennerShow cbShow) {
    UtilLog.logD("ads start showFull");
    // Cleared first, so a call that returns false leaves no show callback from an earlier show.
    cbFullShow = null;

    if(!getFullLoaded() || startAppAd == null){
      return false;
    }
    UtilLog.logD("ads start showFull 1");
    // Resetting the count and the loaded flag lets the next loadFull start a fresh load chain
    // instead of reporting the ad just shown.
    fullTryLoad = 0;
    isFullLoaded = false;
    cbFullShow = cbShow;
    startAppAd.showAd(new AdDisplayListener() {
      @Override
      public void adHidden(Ad ad) {
        UtilLog.logD("ads start full adHidden");
        // Copied and cleared before onClose, so the close is reported once even though
        // adNotDisplayed also routes here.
        if(cbFullShow != null){
          AdsListennerShow tmp = cbFullShow;
          cbFullShow = null;
          tmp.onClose();
        }
      }

      @Override
      public void adDisplayed(Ad ad) {
        UtilLog.logD("ads start full adDisplayed");
        // onStart does not clear the callback, so the same listener still gets onClose when the ad
        // is hidden.
        if(cbFullShow != null)
          cbFullShow.onStart();
      }

      @Override
      public void adClicked(Ad ad) {
        UtilLog.logD("ads start full adClicked");
      }

      @Override
      public void adNotDisplayed(Ad ad) {
        UtilLog.logD("ads start full adNotDisplayed");
        // A show that fails ends like a closed one, so the caller is not left waiting.
        adHidden(ad);
      }
    });
    return true;
  }
  @Override
  public boolean getGiftLoaded() {
    // Uses the same ready test as getFullLoaded, applied to the rewarded instance.
    if(isGiftLoaded)
      return true;
    else {
      if(gift != null){
        if(gift.isReady())
          return true;
      }
      return false;
    }
  }
  @Override
  protected void tryLoadGift() {
    // Unlike the full-screen chain, the rewarded limit ignores the load type and the app-open flag
    // and uses toTryLoad as it stands.
    if(giftTryLoad >= toTryLoad){
      UtilLog.logD("ads start tryLoadGift over try");
      if(cbGiftLoad != null){
        AdsListennerLoad tmp = cbGiftLoad;
        cbGiftLoad = null;
        tmp.onLoadFail();
      }
      return;
    }
    isGiftLoading = true;
    isGiftLoaded = false;
    if(gift == null)
      gift = new StartAppAd(mContext);

    // Always loads in rewarded-video mode; each failure adds one attempt and calls this method
    // again.
    gift.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
      @Override
      public void onReceiveAd(Ad ad) {
        UtilLog.logD("ads start Gift onReceiveAd="+ad.getState());
        isGiftLoading = false;
        isGiftLoaded = true;
        if(cbGiftLoad != null){
          AdsListennerLoad tmp = cbGiftLoad;
          cbGiftLoad = null;
          tmp.onLoaded();
        }
      }

      @Override
      public void onFailedToReceiveAd(Ad ad) {
        UtilLog.logD("ads start Gift onFailedToReceiveAd="+ad.getState());
        isGiftLoading = false;
        isGiftLoaded = false;
        giftTryLoad++;
        tryLoadGift();
      }
    });
  }

  @Override
  public void loadGift( AdsListennerLoad cbLoad) {
    UtilLog.logD("ads start loadGift");
    // Same callback rule as loadFull: the newest caller gets the result of a load already under
    // way.
    this.cbGiftLoad = cbLoad;
    if(isGiftLoading || isGiftLoaded){
      UtilLog.logD("ads start loadGift isloading or isloaded");
      if(isGiftLoaded && cbGiftLoad != null){
        cbGiftLoad = null;
        cbLoad.onLoaded();
      }
      return;
    }
    giftTryLoad = 0;
    tryLoadGift();
  }

  @Override
  public boolean showGift(Activity activity, AdsListennerShow cbShow) {
    UtilLog.logD("ads start showGift");
    cbGiftShow = null;
    // The reward flag starts false for every show, so a reward from an earlier show cannot carry
    // over.
    isReward = false;
    if(!getGiftLoaded() || gift == null){
      return false;
    }
    UtilLog.logD("ads start showGift 1");
    giftTryLoad = 0;
    isGiftLoaded = false;
    cbGiftShow = cbShow;
    // Completing the video is the only thing that sets the reward; closing early leaves it false.
    gift.setVideoListener(new VideoListener() {
      @Override
      public void onVideoCompleted() {
        UtilLog.logD("ads start Gift onVideoCompleted");
        isReward = true;
      }
    });
    gift.showAd(new AdDisplayListener() {
      @Override
      public void adHidden(Ad ad) {
        UtilLog.logD("ads start Gift adHidden");
        if(cbGiftShow != null){
          AdsListennerShow tmp = cbGiftShow;
          cbGiftShow = null;
          // onReward is always sent before onClose, and with false when the video was not
          // completed or the ad failed to show.
          tmp.onReward(isReward);
          tmp.onClose();
        }
        // Reset after reporting, so the flag is false again for the next show even if no callback
        // was waiting.
        isReward = false;

      }

      @Override
      public void adDisplayed(Ad ad) {
        UtilLog.logD("ads start Gift adDisplayed");
        if(cbGiftShow != null){
          cbGiftShow.onStart();
        }
      }

      @Override
      public void adClicked(Ad ad) {
        UtilLog.logD("ads start Gift adClicked");
      }

      @Override
      public void adNotDisplayed(Ad ad) {
        UtilLog.logD("ads start Gift adNotDisplayed");
        // A show that fails ends like a closed one, with no reward.
        adHidden(ad);
      }
    });
    return true;
  }

}
