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
		showWhenLoaded = false;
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
		String linkList = ShareBase.getString(mActivity, "we_mad_link",
				"");
		int alwaysFirst = ShareBase.getInt(mActivity,
				"we_mad_alway_link", 0);
		if (linkList.length() >= 10) {

			String[] links = linkList.split(";");
			if (links.length > 0) {
				int index = 0;
				if (alwaysFirst == 0) {

					index = ShareBase.getInt(mActivity,
							"we_mad_idx_link_so", 0);

					if (index >= links.length) {
						index = links.length - 1;
					}
				}
				linkList = links[index];
				String[] parts = linkList.split(",");

				if (parts.length == 3) {

					int limit = UtilApp.parFromString(
							parts[0], 1);
					limit--;
					if (limit < 0) {
						limit = 0;
					}
					linkImage = parts[1];
					currLink = parts[2];
					links[index] = limit + "," + parts[1] + "," + parts[2];
					if (alwaysFirst == 0) {
						if (limit > 0) {
							index++;
						}
					}
				}

				linkList = "";
				boolean isFirstItem = true;
				int validLinks=0;
				for (int i = 0; i < links.length; i++) {

					if(!links[i].startsWith("0,")){

						validLinks++;
						if (isFirstItem) {
							linkList = links[i];
							isFirstItem = false;
						} else {
							linkList += ";" + links[i];
						}
					}

				}
				ShareBase.setString(mActivity, "we_mad_link",
						linkList);

				if (alwaysFirst == 0) {

					if (index >= validLinks) {

						index = 0;
					}
					ShareBase.setInt(mActivity, "we_mad_idx_link_so", index);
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
					URL url = new URL(params[0]);
					URLConnection conn = url.openConnection();
					InputStream is = conn.getInputStream();
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					return bitmap;
				} catch (Exception e) {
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
						if (showWhenLoaded) {
							showWhenLoaded = false;

							NqcWap.getInstance().showLoadedAd();

						}
					}
				} catch (Exception e) {

				}
			}

		}.execute(url);
	}

}
