// Stand-in for the maker's SDK base activity (com.raldator.zh.bafenyilib), which no registry
// serves: it runs the hooks its subclasses fill, in the order the SDK documents by its names.
package com.raldator.zh.bafenyilib.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

public abstract class BFYBaseActivity extends FragmentActivity {

    /**
     * The swipe-back gesture host; this stand-in only keeps the flag.
     */
    public static class SwipeBackLayout {
        public boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }

    public final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public abstract void onPrepareCreate();

    public abstract int getBaseLayout();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * Dark status-bar icons on a light bar.
     */
    public void setBarForBlack() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
