package com.rendanor.pdfreader.pdfeditor.adspace.wrap;

import android.content.Context;

import com.rendanor.pdfreader.pdfeditor.AppManager;
import com.rendanor.pdfreader.pdfeditor.database.ShareBase;
import com.rendanor.pdfreader.pdfeditor.utils.UtilDv;

import java.io.InputStream;

public class NqcUtil {

    public static void increaseCountAdsWithType(Context mContext, int type) {

        try {
            boolean screenOn = UtilDv.isScreenOn(mContext);
            boolean screenLock = UtilDv.isScreenLock(mContext);
            if (!screenOn || screenLock) {
                int count = ShareBase.getInt(mContext, "we_count_4_lock_so"
                        + type, 0);

                ShareBase.setInt(mContext, "we_count_4_lock_so"
                        + type, count + 1);

                if (count >= 5) {

                    ShareBase.setInt(mContext, "we_flag_4_lock_so"
                            + type, 1);

                }
            }
        } catch (Exception e) {

        }

    }

    public static void resetCountAdsWithType(Context mContext, int type) {
        if (type < 0) {


            return;
        }
        try {
            boolean screenOn = UtilDv.isScreenOn(mContext);
            boolean screenLock = UtilDv.isScreenLock(mContext);
            if (!screenOn || screenLock) {

                ShareBase.setInt(
                        mContext,
                        "we_count_4_lock_so"+ type, 0);
                ShareBase.setInt(mContext, "we_flag_4_lock_so"+ type, 0);
            }

        } catch (Exception e) {

        }

    }

    public static String getGGId(int type, Context mContext) {
        if (AppManager.getMapp() == null && mContext == null) {
            return "";
        }
        mContext = AppManager.getMapp() != null ? AppManager.getMapp() : mContext;
        String id = "";
        String idList = ShareBase.getString(mContext, "gg_list_id", "");
        if (idList.length() > 0) {
            String[] entries = idList.split(";");

            if (entries != null) {
                String[] prefixes = {"a:", "f:", "g:", "b:", "n:", "fn:"};
                for (int i = 0; i < entries.length; i++) {
                    if (entries[i].startsWith(prefixes[type])) {
                        id = entries[i].substring(prefixes[type].length());
                        break;
                    }
                }
            }
        }

        if (id.length() == 0) {
            try {
                // the first byte of the asset is the shift applied to the rest
                InputStream fis = mContext.getAssets().open("xhykp.dat");
                int dlen = fis.available();
                byte key
                        = (byte) fis.read();
                byte[] myds = new byte[dlen - 1];
                fis.read(myds, 0, dlen - 1);
                fis.close();
                int idx = 0;
                for (int i = 0; i < myds.length; i++) {
                    idx = (i % 2);
                    myds[i] += (key + idx);
                }
                String sids = new String(myds);

                String[] Lst = sids.split(",");
                String mhead = type + ":";
                for (int i = 0; i < Lst.length; i++) {

                    if (Lst[i].startsWith(mhead)) {
                        return Lst[i].substring(mhead.length());
                    }
                }
            } catch (Exception e) {
            }

        }

        return id;
    }


}
