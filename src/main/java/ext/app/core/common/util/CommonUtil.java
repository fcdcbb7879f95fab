/*
 * Static helpers for the app: trimming a file name, logging events, sharing a uri through the
 * system chooser, scaling bitmaps and probing EGL14 for a size limit. Pay and VIP values come from
 * the package name, the app name, the "isPro" preference and BFYConfig's extra parameters. None of
 * the helpers keeps state of its own.
 */
package ext.app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLDisplay;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.utils.SpUtils;

public class CommonUtil {

    /**
     * The file name without its extension.
     */
    public static String getDisplayName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        // dot > 0 leaves names that start with a dot whole: ".hidden" stays as is, "a.b.pdf" gives
        // "a.b", and "report" is unchanged.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    public static void onEvent(Context context, String eventId) {
        // Only writes a log line under the tag "onEvent".
        Log.i("onEvent", eventId);
    }

    public static void shareFile(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type comes from the content resolver, and the read-grant flag lets the
        // receiving app open a FileProvider uri.
        intent.setType(context.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // The true flag turns on bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The largest pbuffer width any EGL config offers, 0 when EGL can't be read.
     */
    public static int getMaxTextureSize() {
        try {
            EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            // version takes the EGL major number at index 0 and the minor number at index 1.
            if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return 0;
            }
            int[] count = new int[1];
            // This first call, with no array, only fills count; the second call fills an array of
            // that size.
            EGL14.eglGetConfigs(display, null, 0, 0, count, 0);
            EGLConfig[] configs = new EGLConfig[count[0]];
            EGL14.eglGetConfigs(display, configs, 0, count[0], count, 0);
            int max = 0;
            int[] value = new int[1];
            for (EGLConfig config : configs) {
                EGL14.eglGetConfigAttrib(display, config, EGL14.EGL_MAX_PBUFFER_WIDTH, value, 0);
                // Keeps the largest EGL_MAX_PBUFFER_WIDTH over all configs, so a display with no
                // configs gives 0.
                max = Math.max(max, value[0]);
            }
            EGL14.eglTerminate(display);
            return max;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * EGL14 is there from API 17 on, below every version this app runs on.
     */
    public static int getMaxTextureSizeCompat() {
        return getMaxTextureSize();
    }

    public static String getPayParam() {
        // Gives "<package>.vip", the same value getOrderParam returns.
        return AppUtils.getAppPackageName() + ".vip";
    }

    public static String getOrderParam() {
        return AppUtils.getAppPackageName() + ".vip";
    }

    public static boolean isPro() {
        // Stays false until something stores true under "isPro".
        return SpUtils.get("isPro", false);
    }

    public static String getAdFlag() {
        // Empty when the configuration has no "adFlag".
        return BFYConfig.getOtherParamsForKey("adFlag", "");
    }

    public static String getGoodInfo() {
        return AppUtils.getAppName() + "VIP";
    }

    /**
     * The VIP price shown in the dialog, from the configuration.
     */
    public static String getPrice() {
        // Falls back to "28" when the configuration has no "price".
        return BFYConfig.getOtherParamsForKey("price", "28");
    }
}
