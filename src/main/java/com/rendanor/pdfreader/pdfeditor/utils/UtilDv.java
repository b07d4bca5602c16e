/*
 * Two static device-state checks through system services: whether the screen is interactive and
 * whether the keyguard is locked.
 */
package com.rendanor.pdfreader.pdfeditor.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

public class UtilDv {

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isInteractive();
    }

    public static boolean isScreenLock(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.isKeyguardLocked();
    }
}
