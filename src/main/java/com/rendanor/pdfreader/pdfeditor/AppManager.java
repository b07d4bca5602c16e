package com.rendanor.pdfreader.pdfeditor;

import android.app.Application;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

/**
 * The app's Application. getMapp() returns it once the app has been created, null before.
 */
public class AppManager extends Application {

    private static AppManager mApp;

    public static AppManager getMapp() {
        return mApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // The viewer's PDF library reads its fonts from the app's assets.
        PDFBoxResourceLoader.init(this);
    }
}
