package com.rendanor.pdfreader.pdfeditor.utils;

public class UtilApp {

    /** The whole number in value (spaces around it allowed), or def when there is none. */
    public static int parFromString(String value, int def) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return def;
        }
    }
}
