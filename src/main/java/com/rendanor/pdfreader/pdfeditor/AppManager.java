package com.rendanor.pdfreader.pdfeditor;

import android.app.Application;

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
    }
}
