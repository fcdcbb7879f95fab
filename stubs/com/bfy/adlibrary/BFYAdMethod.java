// Stand-in for the maker's ad SDK (no registry serves it): keeps its settings, has no ad to show
// and counts the requests.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static String appId, adFlag, oaid;
    public static boolean isRequestAndroidId;
    public static int fullScreenRequests = 0;

    public static void initAd(Context context, String id, boolean debug, String flag, boolean multiProcess) {
        appId = id;
        adFlag = flag;
    }

    public static void setOAID(String value) {
        oaid = value;
    }

    public static void setIsRequestAndroidId(boolean value) {
        isRequestAndroidId = value;
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        fullScreenRequests++;
        callback.error(false, "no ad", 0);
    }
}
