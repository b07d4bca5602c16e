package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;

import com.rendanor.pdfreader.pdfeditor.database.ShareBase;

public abstract class  NqcBase {

	public static int typeRequestCurr = -1;
	protected Activity mActivity;
	protected MCB mCB;
	protected boolean isAdsLoading = false;
	protected boolean isAdsLoaded = false;
	public boolean isOpenAcShow = false;

	public abstract int getTypeInt();


	public abstract String getTypeString();


	public abstract void load4show(Activity mActivity);

	public abstract String getAid();

	public boolean isAdsLoaded() {
		return isAdsLoaded;

	}

	public boolean show(Activity mActivity) {

		typeRequestCurr = getTypeInt();
		return false;
	}

	public void setCB(MCB cb) {
		mCB = cb;
	}

	protected String getAid(int idx) {
		String id = "";
		if (idx < 0 || idx > 5) {


			return id;
		}
		String[] mplsStr = { "f:", "fb:", "st:", "u:", "gnt:", "vu:" };

		String listId = ShareBase.getString(mActivity,
				"we_list_id_so", "");

		int indxId = ShareBase.getInt(mActivity, "we_idx_ads_id_type_SO"
				+ idx, 0);

		if (listId.length() > 0) {

			String[] lst = listId.split("#");
			if (lst != null) {

				for (int i = 0; i < lst.length; i++) {

					String curr = lst[i].trim();
					if (curr.startsWith(mplsStr[idx])) {
						curr = curr.substring(mplsStr[idx].length());
						String[] lstId = curr.split(",");

						if (lstId != null && lstId.length > 0) {
							if (indxId >= lstId.length) {

								indxId = 0;
							}
							id = lstId[indxId];

							indxId++;
							int myfg = indxId;
							if (indxId >= lstId.length) {
								myfg = 0;
							}
							ShareBase.setInt(mActivity, "we_idx_ads_id_type_SO"
									+ idx, myfg);
						}

						break;
					}

				}// EN for
			}
		}

		return id;
	}
}
