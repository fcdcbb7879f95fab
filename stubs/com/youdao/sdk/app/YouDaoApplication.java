// Stand-in for the YouDao SDK's init (no registry serves it): keeps the key.
package com.youdao.sdk.app;

import android.content.Context;

public class YouDaoApplication {

    public static String appKey;

    public static void init(Context context, String key) {
        appKey = key;
    }
}
