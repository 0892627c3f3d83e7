/*
 * Reads and writes string and int values in named SharedPreferences files private to the app; each
 * call opens the file by name through get. Writes use commit, so they reach storage before
 * returning and block the calling thread. Reads return the given default when the key is absent.
 */
package com.briterel.ncheche.myhelper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */

public class PreferenceHelper {

    private static SharedPreferences get(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String key, String value) {
        get(context, fileName).edit().putString(key, value).commit();
    }

    public static void write(Context context, String fileName, String key, int value) {
        get(context, fileName).edit().putInt(key, value).commit();
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        return get(context, fileName).getString(key, defValue);
    }

    /**
     * Reading an int from a key stored as a string makes SharedPreferences throw
     * ClassCastException.
     */
    public static int readInt(Context context, String fileName, String key, int defValue) {
        return get(context, fileName).getInt(key, defValue);
    }

    public static void remove(Context context, String fileName, String key) {
        get(context, fileName).edit().remove(key).commit();
    }
}
