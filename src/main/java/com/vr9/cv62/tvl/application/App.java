/*
 * Application entry point that stores itself as the process-wide singleton and then sets up the
 * config, ad, translation and OpenCV libraries. onCreate runs initBFYConfig, then
 * initOaidAndConfig, then initThirdParty. The OAID is cached in SPUtils under "oaid_": empty means
 * no attempt yet, "error" means a failed attempt, and anything else is the identifier.
 * initOaidAndConfig fills that cache and calls BFYConfig.init again with the OAID, then sets
 * configInited. initThirdParty passes only a real identifier to the ad library.
 */
package com.vr9.cv62.tvl.application;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.raldator.account.AccountInfo;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import ext.app.core.common.util.CommonUtil;
import com.vr9.cv62.tvl.utils.OaidHelper;
import com.youdao.sdk.app.YouDaoApplication;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import helper.base.account.ResultCallback;

import org.opencv.android.OpenCVLoader;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    /**
     * Set once in onCreate and returned by both getApp and getInstance; it is null before onCreate
     * runs.
     */
    public static App instance;

    public static App getApp() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files can load
        // when the libraries start.
        MultiDex.install(this);
    }

    public static boolean hasNewVersion = false;
    public boolean ready = false;

    public void initThirdParty() {
        // The account check answers through a callback, and the translation library is initialised
        // in both branches: with the decoded first array element on success, or with the literal
        // "fail" on error.
        AccountInfo.verifyAndRequest(instance, "YOUR_ACCOUNT_APP_KEY", new ResultCallback() {
            @Override
            public void onResult(String s) {
                YouDaoApplication.init(App.getApp(), "fail");
                Log.e("YouDaoInit", "fail:code=" + s);
            }

            @Override
            public void onResult(String[] strings) {
                String appKey = AccountInfo.decodeMappedString(strings[0]);
                YouDaoApplication.init(App.getApp(), appKey);
            }
        });
// opencv
        if (!OpenCVLoader.initDebug()) {
            Log.e("OpenCVLoader", "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.e("OpenCVLoader", "  OpenCVLoader.initDebug(), working.");
        }
        String oaid = SPUtils.getInstance().getString("oaid_", "");
        // If the OAID request started just before has not yet stored a value, no OAID reaches the
        // ad library on this launch.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }
        // Overrides the false set in onCreate: Android ID requests are enabled only when the
        // remote parameter reportUserData is exactly "true", so a missing key gives false.
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));
        BFYAdMethod.initAd(instance, AppUtils.getAppPackageName() + "_android", true, CommonUtil.getAdFlag(), true);
    }

    public final void initBFYConfig() {
        BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET",
                AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set instance before initBFYConfig, which passes it on. initOaidAndConfig and
        // initThirdParty also read instance, so they run after it is set.
        instance = this;
        BFYConfig.setApp(this);
        BFYAdMethod.setIsRequestAndroidId(false);
        initBFYConfig();
        initOaidAndConfig();
        initThirdParty();
    }

    public void initOaidAndConfig() {
        String oaid = SPUtils.getInstance().getString("oaid_", "");
        // Only an empty value triggers a request; any stored value, including "error", goes
        // straight to config.
        if (oaid.equals("")) {
            OaidHelper deviceIdHelper = new OaidHelper(new OaidHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid1) {
                    SPUtils.getInstance().put("oaid_", oaid1);
                    App.this.oaid = oaid1;
                    // Posted to the main thread, so BFYConfig.init and configInited run there
                    // whatever thread the helper calls back on.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", App.this.oaid, App.getApp());
                        configInited = true;
                    });
                }

                @Override
                public void onFailure(@NonNull String errorMsg) {
                    App.this.oaid = "error";
                    SPUtils.getInstance().put("oaid_", App.this.oaid); // 设置为error表示曾经尝试过获取OAID.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", App.this.oaid, App.getApp());
                        configInited = true;
                    });
                }
            });
            deviceIdHelper.requestOaid(this);
        } else {
            // The cached path runs synchronously, so configInited is already true when onCreate
            // returns.
            BFYConfig.init(AppUtils.getAppPackageName(), AppUtils.getAppName(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "huawei", SPUtils.getInstance().getString("oaid_", ""), instance);
            configInited = true;
        }
    }

    /**
     * Stays "" until one of the OAID callbacks sets it.
     */
    public String oaid = "";

    /**
     * Set only after BFYConfig.init has run with an OAID argument; on the request path that
     * happens some time after onCreate.
     */
    public boolean configInited = false;

    public boolean enabled = false;

    public static synchronized App getInstance() {
        return instance;
    }

}
