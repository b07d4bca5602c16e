package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;

public class GDs extends NqcBase {
	InterstitialAd mAds;
	int flagCheckRealshow = 0;

	@Override
	public String getAid() {
		String id = getAid(0);
		if (id == null || id.length() == 0) {
			id = NqcUtil.getGGId(1, mActivity);
		}
		return id;
	}

	@Override
	public int getTypeInt() {
		return 0;
	}

	@Override
	public String getTypeString() {
		return "gg";
	}

	@Override
	public void load4show(Activity mActivity) {

		showWhenLoaded = false;
		isAdsLoaded = false;
		isAdsLoading = true;
		this.mActivity = mActivity;
		flagCheckRealshow = 0;
		String myId = getAid();
		mAds = new InterstitialAd(mActivity);
		mAds.setAdUnitId(myId);
		mAds.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				try {
					mCB.onClose(GDs.this);
				} catch (Exception e) {
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				isAdsLoaded = false;
				isAdsLoading = false;
				try {
					if (errorCode == 3) {
						int flag = ShareBase.getInt(GDs.this.mActivity,
								"we_flag_4_check_gg_dis_so", 0);
						flag++;
						if (flag >= 10) {
							ShareBase.setString(GDs.this.mActivity, "we_list_step_so",
									"2,3");
							ShareBase.setString(GDs.this.mActivity,
									"we_list_step_l_so", "2,3");
							ShareBase.setInt(GDs.this.mActivity, "we_alway_so", -1);
						}
						ShareBase.setInt(GDs.this.mActivity,
								"we_flag_4_check_gg_dis_so", flag);
					}
					mCB.onFail(GDs.this, "gg err=" + errorCode);
				} catch (Exception e) {

				}
			}

			@Override
			public void onAdOpened() {
				flagCheckRealshow = 0;
				try {
					mCB.onOpen(GDs.this);

				} catch (Exception e) {
				}

			}

			@Override
			public void onAdLoaded() {
				isAdsLoaded = true;
				isAdsLoading = false;
				try {

					ShareBase.setInt(GDs.this.mActivity,
							"we_flag_4_check_gg_dis_so", 0);
					mCB.onOk(GDs.this);
					if (showWhenLoaded) {
						showWhenLoaded = false;

						NqcWap.getInstance().showLoadedAd();

					}
				} catch (Exception e) {

				}
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdImpression() {
			}

			@Override
			public void onAdLeftApplication() {
			}
		});
		AdRequest.Builder builder = new AdRequest.Builder();
		mAds.loadAd(builder.build());
	}

	@Override
	public boolean show(Activity mActivity) {
		super.show(mActivity);
		this.mActivity = mActivity;

		if (isAdsLoaded()) {
			mAds.show();
			mCB.onCallShow(this);
			checkRealShow();
			return true;// gg allowed show
		}
		return false;// gg not allowed show
	}

	void checkRealShow() {
		try {

			if (flagCheckRealshow == 0) {
				flagCheckRealshow = 1;
				Handler handler = new Handler();

				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (flagCheckRealshow == 1) {
							flagCheckRealshow = 0;

							mCB.onFail(GDs.this, "not allow show gg");
						}
					}
				}, 3000);
			}

		} catch (Exception e) {

		}
	}
}
