// Stand-in for the maker's remote configuration service (no registry serves it): it keeps what
// init is given; the values it would fetch come only from the static setters below.
package com.raldator.zh.bafenyilib.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class BFYConfig {

    public static Application app;
    public static String appVersionCode = "0";
    public static String oaid = "";
    public static String updateVersion;
    public static String adServer = "";
    public static final Map<String, String> otherParams = new HashMap<>();

    public static void init(String packageName, String appName, String appId, String secret,
                            String versionName, String versionCode, String channel, Application application) {
        init(packageName, appName, appId, secret, versionName, versionCode, channel, oaid, application);
    }

    public static void init(String packageName, String appName, String appId, String secret,
                            String versionName, String versionCode, String channel, String oaid, Application application) {
        appVersionCode = versionCode;
        BFYConfig.oaid = oaid;
        app = application;
    }

    public static void setApp(Application application) {
        app = application;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    /** The newest version the configuration holds; the app's own until setUpdateVersion says more. */
    public static String getUpdateVersion() {
        return updateVersion != null ? updateVersion : appVersionCode;
    }

    public static String getOtherParamsForKey(String key, String def) {
        String value = otherParams.get(key);
        return value != null ? value : def;
    }

    public static String getAdServer() {
        return adServer;
    }

    // The fetched configuration, set by tests and tries.
    public static void setOtherParams(String key, String value) {
        otherParams.put(key, value);
    }

    public static void setUpdateVersion(String version) {
        updateVersion = version;
    }

    public static void reset() {
        otherParams.clear();
        updateVersion = null;
    }
}
