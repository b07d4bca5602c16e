/*
 * Sends debug messages to Logcat under one fixed tag.
 */
package com.rendanor.pdfreader.pdfeditor.utils;

import android.util.Log;

public class UtilLog {

    private static final String TAG = "PdfReader";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
