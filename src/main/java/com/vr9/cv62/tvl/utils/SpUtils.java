/*
 * Typed get and put over utilcode's default SPUtils instance. get returns defValue when the key is
 * absent.
 */
package com.vr9.cv62.tvl.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's one preference store (utilcode's default SharedPreferences).
 */
public class SpUtils {

    public static boolean get(String key, boolean defValue) {
        return SPUtils.getInstance().getBoolean(key, defValue);
    }

    public static String get(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    public static void put(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }
}
