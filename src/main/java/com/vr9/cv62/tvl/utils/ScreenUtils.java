/*
 * Detects a display cutout from the decor view's root window insets. It reports false below
 * Android P, and also when the insets are null, as before the view is attached.
 */
package com.vr9.cv62.tvl.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowInsets;

public class ScreenUtils {

    /**
     * True when the window reports a display cutout.
     */
    public static boolean isNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
