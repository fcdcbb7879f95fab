// Stand-in for the maker's preference helper (no registry serves it): the app's default
// utilcode SharedPreferences, the same store SpUtils uses.
package com.raldator.zh.bafenyilib.util;

import com.blankj.utilcode.util.SPUtils;

public class PreferenceUtil {

    public static int getInt(String key, int def) {
        return SPUtils.getInstance().getInt(key, def);
    }

    public static void put(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }
}
