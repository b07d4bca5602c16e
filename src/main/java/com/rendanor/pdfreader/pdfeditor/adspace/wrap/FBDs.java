package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FBDs extends NqcBase {

	InterstitialAd mAds;

	@Override
	public String getAid() {

		String id = getAid(1);
		if (id == null || id.length() == 0) {

			id = "YOUR_FB_PLACEMENT_ID";
		}
		return id;
	}

	@Override
	public int getTypeInt() {
		return 1;
	}

	@Override
	public String getTypeString() {
		return "fb";
	}

	@Override
	public void load4show(Activity activity) {

		showWhenLoaded = false;
		mCB
				.onFail(this, "gg err=not implement");// not implement get id ads
														// fb
	}

	@Override
	public boolean show(Activity mActivity) {
		super.show(mActivity);
		this.mActivity = mActivity;
		String myId = getAid();

		mAds = new InterstitialAd(mActivity, myId);
		mAds.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {
				mCB.onOpen(FBDs.this);
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
				mCB.onClose(FBDs.this);
			}

			@Override
			public void onError(Ad ad, AdError error) {
				mCB.onFail(FBDs.this, "gg err=" + error.getErrorMessage());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				mCB.onOk(FBDs.this);
				mCB.onCallShow(FBDs.this);
				mAds.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});
		mAds.loadAd();
		return false;
	}

}
