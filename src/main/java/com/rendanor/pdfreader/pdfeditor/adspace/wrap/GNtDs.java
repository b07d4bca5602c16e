package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rendanor.pdfreader.pdfeditor.utils.UtilCommon;

public class GNtDs extends NqcBase {

	private AdLoader nativeAdloader = null;
	public UnifiedNativeAd mUnifiedNativeAd = null;
	public AdView mBanner = null;

	@Override
	public String getAid() {
		String id = getAid(4);
		if (id == null || id.length() == 0) {
			id = NqcUtil.getGGId(4, mActivity);
		}
		return id;
	}

	@Override
	public int getTypeInt() {
		return 4;
	}

	@Override
	public String getTypeString() {
		return "gnt";
	}

	@Override
	public void load4show(Activity mActivity) {

		this.mActivity = mActivity;
		showWhenLoaded = false;
		isAdsLoaded = false;
		NqcWap.memGNt = this;
		String myID = getAid();
		loadBanner();
		loadNative(myID);
	}

	@Override
	public boolean show(Activity mActivity) {
		super.show(mActivity);

		this.mActivity = mActivity;

		try {
			if (isAdsLoaded()) {

				mCB.onCallShow(this);
				mCB.onOpen(this);
				Class<?> myClass = Class.forName(UtilCommon.getNameMads());

				Intent myIntent = new Intent(mActivity, myClass);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				myIntent.putExtra("mytypeads", 1);
				myIntent.putExtra("dataAds", "0");
				mActivity.startActivity(myIntent);
				return true;
			} else {

				return false;
			}

		} catch (Exception e) {

		}

		return false;
	}

	void loadNative(String myID) {
		try {
			isAdsLoading = true;
			nativeAdloader = new AdLoader.Builder(mActivity, myID)
					.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
						@Override
						public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

							mUnifiedNativeAd = nativeAd;
							isAdsLoaded = true;
							isAdsLoading = false;

							if (showWhenLoaded) {
								showWhenLoaded = false;
								NqcWap.getInstance().showLoadedAd();
							}
						}

					}).withAdListener(new AdListener() {

						@Override
						public void onAdFailedToLoad(int errorCode) {

							isAdsLoading = false;
							try {
								mCB.onFail(GNtDs.this, "gg nt err=" + errorCode);
							} catch (Exception e) {
							}

						}
					}).withNativeAdOptions(new NativeAdOptions.Builder().build())
					.build();
			AdRequest.Builder builder = new AdRequest.Builder();
			nativeAdloader.loadAd(builder.build());
		} catch (Exception e) {

		}
	}

	private void loadBanner() {
		try {
			mBanner = new AdView(mActivity);
			mBanner.setAdSize(AdSize.BANNER);
			String id = NqcUtil.getGGId(3, mActivity);
			mBanner.setAdUnitId(id);
			AdRequest.Builder builder = new AdRequest.Builder();
			mBanner.loadAd(builder.build());
			mBanner.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}

				@Override
				public void onAdLoaded() {
				}

				@Override
				public void onAdOpened() {

				}

			});
		} catch (Exception e) {
		}
	}
}
