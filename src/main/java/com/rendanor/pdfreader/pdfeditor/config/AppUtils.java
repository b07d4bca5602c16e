package com.rendanor.pdfreader.pdfeditor.config;

import java.util.Locale;

public class AppUtils {

    /**
     * A byte count as text in the largest unit that keeps it at 1 or more: "512 B", "1.5 KB",
     * "2.0 MB", "1.2 GB".
     */
    public static String getFileLength(long size) {
        if (size < 1024) {
            return size + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }
}
