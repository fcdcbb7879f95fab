// Stand-in for the maker's billing library (no registry serves it): everything answers unpaid
// (no callback) unless a test has called setPaid(true).
package com.raldator.zh.bafenyipaylib;

import android.app.Activity;
import android.content.Context;

public class PayUtil {

    public static boolean paid = false;
    public static String goodName, goodDesc;

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public static void setGoodInfo(String name, String desc) {
        goodName = name;
        goodDesc = desc;
    }

    public static void pay(Activity activity, String payParam, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }

    public static void checkOrderForHome(Context context, Activity activity, String appId, String secret,
                                         String orderParam, String orderParam2, String payParam,
                                         boolean isHome, PayListener.GetPayResult result) {
        if (paid) result.onSuccess();
    }
}
