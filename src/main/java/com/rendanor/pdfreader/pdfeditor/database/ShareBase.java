/*
 * Static helpers that read and write single boolean, int, long and String values by key, all in
 * one private SharedPreferences file.
 */
package com.rendanor.pdfreader.pdfeditor.database;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareBase {

    /**
     * Every getter and setter opens this same file, so a key must be read with the same type it
     * was written with. Reading it as another type throws ClassCastException.
     */
    private static final String PREF_FILE = "ani_pre_fi";


    public static boolean getBoolean(Context context, String fieldName, boolean def) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        // Returns def when fieldName has no stored value.
        return prefs.getBoolean(fieldName, def);
    }

    public static void setBoolean(Context context, String fieldName, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(fieldName, value);
        // apply updates the in-memory values at once, so an immediate getBoolean sees the new
        // value. It writes to disk in the background and reports no failure.
        editor.apply();
    }

    public static int getInt(Context context, String fieldName, int def) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return prefs.getInt(fieldName, def);
    }

    public static void setInt(Context context, String fieldName, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(fieldName, value);
        editor.apply();
    }

    public static long getLong(Context context, String fieldName, long def) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        return prefs.getLong(fieldName, def);
    }

    public static void setLong(Context context, String fieldName, long value) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(fieldName, value);
        editor.apply();
    }


    public static String getString(Context context, String fieldName, String def) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        // Returns def, which may be null, when nothing is stored under fieldName.
        return prefs.getString(fieldName, def);
    }

    public static void setString(Context context, String fieldName, String value) {
        SharedPreferences prefs = context.getSharedPreferences(
                PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting a null value removes the key, so a later getString returns its default.
        editor.putString(fieldName, value);
        editor.apply();
    }

}
