package com.vr9.cv62.tvl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

/**
 * utilcode's ToastUtils shows a custom-view toast: its text is read from the view.
 */
public class Toasts {

    public static String latest() {
        return text(ShadowToast.getLatestToast().getView());
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
