// Stand-in for the obfuscated notch-screen helper h.p.a.b of the maker's SDK (no registry serves
// it): lets the window draw into the cutout and reports the cutout from the window's insets.
package h.p.a;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class b {

    /** a: the screen has a cutout; b: its rectangles. */
    public static class NotchResult {
        public boolean a;
        public List<Rect> b = new ArrayList<>();
    }

    public interface NotchCallback {
        void onResult(NotchResult result);
    }

    private static final b INSTANCE = new b();

    public static b b() {
        return INSTANCE;
    }

    public void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    public void a(Activity activity, NotchCallback callback) {
        View decor = activity.getWindow().getDecorView();
        decor.post(() -> {
            NotchResult result = new NotchResult();
            WindowInsets insets = decor.getRootWindowInsets();
            DisplayCutout cutout = insets != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? insets.getDisplayCutout() : null;
            if (cutout != null) {
                result.a = true;
                result.b = cutout.getBoundingRects();
            }
            callback.onResult(result);
        });
    }
}
