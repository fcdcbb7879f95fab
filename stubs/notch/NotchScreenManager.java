// Stand-in for the notch-screen helper of the maker's SDK (no registry serves it): lets the
// window draw into the cutout and reports the cutout from the window's insets.
package notch;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a notch only from the Android P DisplayCutout in the decor view's root insets, read in a
 * posted callback; below P it always reports none and leaves the cutout mode unchanged.
 */
public class NotchScreenManager {

    public static class NotchInfo {
        public boolean hasNotch;
        public List<Rect> notchRects = new ArrayList<>();
    }

    public interface NotchCallback {
        void onResult(NotchInfo info);
    }

    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void setDisplayInCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void getNotchInfo(Activity activity, NotchCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchInfo info = new NotchInfo();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? insets.getDisplayCutout() : null;
            if (cutout != null) {
                info.hasNotch = true;
                info.notchRects = cutout.getBoundingRects();
            }
            callback.onResult(info);
        });
    }
}
