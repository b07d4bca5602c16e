package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.app.Activity;

import com.rendanor.pdfreader.pdfeditor.database.ShareBase;

public abstract class NqcBase {

	public static int typeRequestCurr = -1;
	protected Activity mActivity;
	protected MCB mCB;
	protected boolean isAdsLoading = false;
	protected boolean isAdsLoaded = false;
	public boolean showWhenLoaded = false;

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
		String[] prefixes = { "f:", "fb:", "st:", "u:", "gnt:", "vu:" };

		String listId = ShareBase.getString(mActivity,
				"we_list_id_so", "");

		int idIndex = ShareBase.getInt(mActivity, "we_idx_ads_id_type_SO"
				+ idx, 0);

		if (listId.length() > 0) {

			String[] entries = listId.split("#");
			if (entries != null) {

				for (int i = 0; i < entries.length; i++) {

					String curr = entries[i].trim();
					if (curr.startsWith(prefixes[idx])) {
						curr = curr.substring(prefixes[idx].length());
						String[] ids = curr.split(",");

						if (ids != null && ids.length > 0) {
							if (idIndex >= ids.length) {

								idIndex = 0;
							}
							id = ids[idIndex];

							idIndex++;
							int nextIndex = idIndex;
							if (idIndex >= ids.length) {
								nextIndex = 0;
							}
							ShareBase.setInt(mActivity, "we_idx_ads_id_type_SO"
									+ idx, nextIndex);
						}

						break;
					}

				}
			}
		}

		return id;
	}
}
