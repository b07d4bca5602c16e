package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.rendanor.pdfreader.pdfeditor.database.ShareBase;
import com.rendanor.pdfreader.pdfeditor.utils.UtilApp;
import com.rendanor.pdfreader.pdfeditor.utils.UtilCommon;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MAds extends NqcBase {

	private String linkImage = "";
	private String linkAction = "";
	public Bitmap mBitmap = null;

	@Override
	public void load4show(Activity mActivity) {

		this.mActivity = mActivity;
		mBitmap = null;
		isOpenAcShow = false;
		NqcWap.memMads = this;
		linkAction = getCurrLink();

		if (linkAction.length() > 2 && linkImage.length() > 2) {

			try {
				isAdsLoaded = false;
				loadImage(linkImage);
			} catch (Exception e) {
				isAdsLoaded = false;
				linkImage = "";
				linkAction = "";
				mCB.onFail(this, "no ads");
			}

		} else {

			isAdsLoaded = false;
			linkImage = "";
			linkAction = "";
			mCB.onFail(this, "no ads");
		}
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
				myIntent.putExtra("dataAds", this.linkAction);
				mActivity.startActivity(myIntent);
				return true;
			}

		} catch (Exception e) {

		}
		return false;

	}

	@Override
	public String getAid() {

		return "";
	}

	@Override
	public int getTypeInt() {
		return 6;
	}

	@Override
	public String getTypeString() {
		return "mad";
	}

	private String getCurrLink() {

		linkImage = "";
		String currLink = "";
		String myplsListLinkStep = ShareBase.getString(mActivity, "we_mad_link",
				"");
		int myplsAlwayStep = ShareBase.getInt(mActivity,
				"we_mad_alway_link", 0);
		if (myplsListLinkStep.length() >= 10) {

			String[] myChildStr = myplsListLinkStep.split(";");
			if (myChildStr.length > 0) {
				int ids = 0;
				if (myplsAlwayStep == 0) {

					ids = (int) ShareBase.getInt(mActivity,
							"we_mad_idx_link_so", 0);

					if ((ids) >= myChildStr.length) {
						ids = myChildStr.length - 1;
					}
				}
				myplsListLinkStep = myChildStr[ids];
				String[] Links = myplsListLinkStep.split(",");

				if (Links.length == 3) {

					int mlimit = UtilApp.parFromString(
							Links[0], 1);
					mlimit--;
					if (mlimit < 0) {
						mlimit = 0;
					}
                    linkImage =
                            Links[1];
                    currLink =
                            Links[2];
                    myChildStr
                        [ids]= mlimit
                        + "," + Links[1]
                        + "," + Links[2];
					if (myplsAlwayStep == 0) {
						if (mlimit > 0) {
							ids++;
						}
					}
				}

				myplsListLinkStep = "";
				boolean isFistItem = true;
				int limitValidAds=0;
				for (int i = 0; i < myChildStr.length; i++) {

					if(!myChildStr [i].startsWith("0,")){

						limitValidAds++;
						if (isFistItem) {
							myplsListLinkStep =
							myChildStr[i];
							isFistItem = false;
						} else {
							myplsListLinkStep +=
									";" + myChildStr[i];
						}
					}

				}
				ShareBase.setString(mActivity, "we_mad_link",
						myplsListLinkStep);

				if (myplsAlwayStep == 0) {

					if (ids >= limitValidAds) {

						ids = 0;
					}
					ShareBase.setInt(mActivity, "we_mad_idx_link_so", ids);
				}
			}
		}

		return currLink;
	}

	private void loadImage(final String url) {
		new AsyncTask<String, Void, Bitmap>() {

			@Override
			protected Bitmap doInBackground(String... params) {

				try {

					Bitmap bitmap = null;

					URL url = null;

					url = new URL(params[0]);

					URLConnection conn = null;

					conn = url.openConnection();
					InputStream is = null;

					is = conn.getInputStream();

					bitmap = BitmapFactory.decodeStream(is);
					is.close();

					return bitmap;
				} catch (Exception e) {
					String err = e.toString();

				}
				return null;
			}

			@Override
			protected void onPostExecute(Bitmap result) {
				super.onPostExecute(result);
				try {
					mBitmap = result;
					if (mBitmap == null) {

						mCB.onFail(MAds.this, "no load img");
					} else {

						isAdsLoaded = true;
						mCB.onOk(MAds.this);
						if (isOpenAcShow) {
							isOpenAcShow = false;

							NqcWap.getInstance().startacSho();

						}
					}
				} catch (Exception e) {

				}
			}

		}.execute(url);
	}

}
