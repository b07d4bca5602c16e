package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;

import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsBase;
import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsHelper;
import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsListennerLoad;
import com.rendanor.pdfreader.pdfeditor.adspace.interapp.AdsListennerShow;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;
import com.rendanor.pdfreader.pdfeditor.utils.UtilApp;
import com.rendanor.pdfreader.pdfeditor.utils.UtilLog;

/**
 * The ad chain: tries the ads in the order of the setting we_list_step_so (a comma list of
 * getTypeInt values; unset: every ad, in that order), moves on when one fails and shows the first
 * that loads. Step 2 is AdsStart's full ad; a step with no ad is passed over.
 */
public class NqcWap implements MCB {

	/** The last native ad and house ad loaded, for the ad screen. */
	public static GNtDs memGNt = null;
	public static MAds memMads = null;

	private static NqcWap instance;

	private final NqcBase[] mAds = { new GDs(), new FBDs(), new GNtDs(), new MAds() };
	private Activity mActivity;
	private int[] mSteps = new int[0];
	private int mStep = 0;
	private NqcBase mCurr = null;

	public static NqcWap getInstance() {
		if (instance == null) {
			instance = new NqcWap();
		}
		return instance;
	}

	/** Runs the chain from its first step: called when a PDF is opened. */
	public void showOnOpenPdf(Activity activity) {
		mActivity = activity;
		String[] steps = ShareBase.getString(activity, "we_list_step_so", "0,1,2,4,6").split(",");
		mSteps = new int[steps.length];
		for (int i = 0; i < steps.length; i++) {
			mSteps[i] = UtilApp.parFromString(steps[i], -1);
		}
		mStep = 0;
		loadNext();
	}

	/** Shows the ad that has just loaded; the ads call it when their showWhenLoaded is set. */
	public void showLoadedAd() {
		if (mCurr != null) {
			mCurr.show(mActivity);
		}
	}

	private void loadNext() {
		mCurr = null;
		while (mStep < mSteps.length) {
			int type = mSteps[mStep++];
			AdsBase full = AdsHelper.getInstance().getAds(mActivity);
			if (type == full.adsType) {
				loadFull(full);
				return;
			}
			for (NqcBase ad : mAds) {
				if (ad.getTypeInt() == type) {
					mCurr = ad;
					ad.setCB(this);
					ad.load4show(mActivity);
					// an ad that failed at once has already moved the chain on
					if (mCurr == ad) {
						ad.showWhenLoaded = true;
					}
					return;
				}
			}
		}
	}

	private void loadFull(final AdsBase full) {
		full.loadFull(false, new AdsListennerLoad() {
			@Override
			public void onLoaded() {
				full.showFull(mActivity, new AdsListennerShow() {
					@Override
					public void onStart() {
						NqcUtil.increaseCountAdsWithType(mActivity, full.adsType);
					}

					@Override
					public void onClose() {
						NqcUtil.resetCountAdsWithType(mActivity, full.adsType);
					}

					@Override
					public void onReward(boolean isReward) {
					}
				});
			}

			@Override
			public void onLoadFail() {
				loadNext();
			}
		});
	}

	@Override
	public void onCallShow(NqcBase advAds) {
	}

	@Override
	public void onOpen(NqcBase advAds) {
		NqcUtil.increaseCountAdsWithType(mActivity, advAds.getTypeInt());
	}

	@Override
	public void onClose(NqcBase advAds) {
		NqcUtil.resetCountAdsWithType(mActivity, advAds.getTypeInt());
	}

	@Override
	public void onOk(NqcBase advAds) {
	}

	@Override
	public void onFail(NqcBase advAds, String msg) {
		UtilLog.logD("ads chain " + advAds.getTypeString() + " fail: " + msg);
		if (advAds == mCurr) {
			loadNext();
		}
	}
}
