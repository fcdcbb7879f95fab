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
import com.vr9.cv62.tvl.utils.CommonUtil;
import com.vr9.cv62.tvl.utils.OaidHelper;
import com.youdao.sdk.app.YouDaoApplication;

import h.b.a.a;
import h.c.a.a.d_2;
import h.c.a.a.m_2;

import o.d.a.e_2;

import org.litepal.LitePalApplication;

public class App extends LitePalApplication {
    public static App instance;

    public static App getApp() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must follow super.attachBaseContext, because it needs the base context
        // that call sets. It must also run before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    public static boolean initialized = false;
    public boolean ready = false;

    public void initThirdParty() {
        AccountInfo.a(instance, "YOUR_ACCOUNT_APP_KEY", new a() {
            @Override
            public void a(String s) {
                YouDaoApplication.init(App.getApp(), "fail");
                Log.e("YouDaoInit", "fail:code=" + s);
            }

            @Override
            public void a(String[] strings) {
                // Assumes the array holds at least one element.
                String appKey = AccountInfo.d(strings[0]);
                YouDaoApplication.init(App.getApp(), appKey);
            }
        });
// opencv
        if (!e_2.a()) {
            Log.e("OpenCVLoader", "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.e("OpenCVLoader", "  OpenCVLoader.initDebug(), working.");
        }
        String oaid = m_2.a("oaid_", "");
        // The stored value is empty when no attempt has been made, and "error" after a failed one.
        // Neither value is given to the ad SDK.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }
        // Only the exact string "true" enables this. A missing key gives "", which means false.
        BFYAdMethod.setIsRequestAndroidId(BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true"));
        BFYAdMethod.initAd(instance, d_2.a() + "_android", true, CommonUtil.getAdFlag(), true);
    }

    public final void initBFYConfig() {
        BFYConfig.init(d_2.a(), d_2.b(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET",
                d_2.d(), String.valueOf(d_2.c()), "huawei", instance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set instance before initBFYConfig, which passes it on. initThirdParty and
        // initOaidAndConfig also read instance, so they only work after onCreate.
        instance = this;
        BFYConfig.setApp(this);
        // Keep Android ID requests off until initThirdParty sets them from the "reportUserData"
        // config value.
        BFYAdMethod.setIsRequestAndroidId(false);
        initBFYConfig();
    }

    public void initOaidAndConfig() {
        String oaid = m_2.a("oaid_", "");
        // Only an empty value triggers a lookup. A stored "error" counts as an earlier attempt, so
        // no new request is made and "error" goes to BFYConfig.init below.
        if (oaid.equals("")) {
            OaidHelper deviceIdHelper = new OaidHelper(new OaidHelper.Callback() {
                @Override
                public void onSuccess(@NonNull String oaid1) {
                    m_2.b("oaid_", oaid1);
                    setOaid(App.this, oaid1);
                    // Init and the flag are posted to the main looper. configInited becomes true
                    // only once that post runs, not when this callback returns.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(d_2.a(), d_2.b(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", d_2.d(), String.valueOf(d_2.c()), "huawei", getOaid(App.this), App.getApp());
                        configInited = true;
                    });
                }

                @Override
                public void onFailure(@NonNull String errorMsg) {
                    setOaid(App.this, "error");
                    m_2.b("oaid_", getOaid(App.this)); // 设置为error表示曾经尝试过获取OAID.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(d_2.a(), d_2.b(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", d_2.d(), String.valueOf(d_2.c()), "huawei", getOaid(App.this), App.getApp());
                        configInited = true;
                    });
                }
            });
            deviceIdHelper.requestOaid(this);
        } else {
            BFYConfig.init(d_2.a(), d_2.b(), "YOUR_BFY_APP_ID", "YOUR_BFY_APP_SECRET", d_2.d(), String.valueOf(d_2.c()), "huawei", m_2.a("oaid_", ""), instance);
            configInited = true;
        }
    }

    /**
     * Stays "" until one of the OAID callbacks calls setOaid.
     */
    public String oaid = "";

    // 读取指定实例缓存的OAID
    public static String getOaid(App app) {
        return app.oaid;
    }

    // 写入指定实例的OAID并返回写入的值
    public static String setOaid(App app, String oaid) {
        app.oaid = oaid;
        return oaid;
    }

    public boolean configInited = false;

    public boolean enabled = false;

    public static synchronized App getInstance() {
        return instance;
    }

}
