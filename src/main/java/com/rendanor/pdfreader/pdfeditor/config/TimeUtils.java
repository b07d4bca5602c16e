package com.rendanor.pdfreader.pdfeditor.config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The date and time of a millisecond timestamp, in the device's time zone.
     */
    public static String getTimeFromMiliSeconds(long milliseconds) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(new Date(milliseconds));
    }
}
