/*
 * Hosts four bottom tabs (home, file, knowledge, settings) as fragments in the R.id.tb container
 * and runs start-up work: crash reporting, the update badge, an order check, and a full-screen ad
 * for users who are not pro. initView calls initFragments, which must run before any
 * switchFragment because it sets fragments and fragmentManager. A tab switch hides the fragment at
 * currentTab and shows or adds the target, and setTabChecked keeps the bar in step. Payment,
 * restore and the order check all call showVipProDialog, which stores the pro flag and has the
 * home and settings fragments hide their pro entries.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.FileFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.only_watch.OnlyWatchFragment;

import com.vr9.cv62.tvl.utils.PermissionUtils;
import com.vr9.cv62.tvl.utils.SpUtils;

import ext.app.core.common.util.CommonUtil;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.rbt_main_home)
    public RadioButton rbt_main_home;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.iv_main_knowledge)
    public ImageView iv_main_knowledge;
    @BindView(R.id.rbt_main_knowledge)
    public RadioButton rbt_main_knowledge;
    @BindView(R.id.rbt_main_file)
    public RadioButton rbt_main_file;
    @BindView(R.id.viewMask)
    public View viewMask;
    @BindView(R.id.viewTag)
    public View viewTag;

    /**
     * Created once with the activity, so every getFragments call holds these same instances at
     * indices 0 to 3, the positions switchFragment and currentTab use.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final FileFragment fileFragment = new FileFragment();
    public final OnlyWatchFragment onlyWatchFragment = new OnlyWatchFragment();
    public final SettingFragment settingFragment = new SettingFragment();


    /**
     * A success logs one event for 1 and another for 0, logs none for any other value, and always
     * shows the pro dialog; only the success callback is handled here.
     */
    public void payForType(int payForForeverAndAuto) {
        PayUtil.pay(this, CommonUtil.getPayParam(), new PayListener.GetPayResult() {

            @Override
            public void onSuccess() {
                switch (payForForeverAndAuto) {
                    case 1:
                        CommonUtil.onEvent(MainActivity.this, "032_1.0.0_paid11");
                        break;
                    case 0:
                        CommonUtil.onEvent(MainActivity.this, "035_1.0.0_paid13");
                        break;
                }

                showVipProDialog();
            }
        });
    }

    /**
     * The knowledge tab also has its icon tinted with the checked or unchecked colour, since that
     * icon sits beside its RadioButton.
     */
    public final void setTabChecked(boolean isHome, boolean isFile, boolean isKnowledge, boolean isMe) {
        rbt_main_home.setChecked(isHome);
        rbt_main_file.setChecked(isFile);
        int tabColor = isKnowledge ? R.color.color_knowledge_checked : R.color.color_knowledge_unchecked;
        iv_main_knowledge.setColorFilter(ContextCompat.getColor(this, tabColor));
        rbt_main_knowledge.setChecked(isKnowledge);
        rbt_main_setting.setChecked(isMe);
    }

    public void setMaskVisibility(int i) {
        viewMask.setVisibility(i);
    }

    /**
     * Null until initFragments runs.
     */
    public ArrayList<Fragment> fragments;

    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(homeFragment);
        fragmentArrayList.add(fileFragment);
        fragmentArrayList.add(onlyWatchFragment);
        fragmentArrayList.add(settingFragment);
        return fragmentArrayList;
    }


    public int currentTab = 0;
    public FragmentManager fragmentManager;

    /**
     * A fragment is added to R.id.tb on its first visit and only shown on later ones, so its state
     * survives tab changes; picking the current tab hides and shows the same fragment.
     * commitAllowingStateLoss keeps a switch made after state is saved, such as from
     * onActivityResult, from throwing.
     */
    public final void switchFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment targetFragment = fragments.get(position);

        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentTab)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentTab)).add(R.id.tb, targetFragment);
        }

        transaction.commitAllowingStateLoss();

        // Updated only after the transaction is built, because hide needs the previous tab.
        currentTab = position;
    }

    /**
     * Switches to the file tab without the storage permission check that a tab click performs.
     */
    public void showFileTab() {
        if (fileFragment != null) {
            switchFragment(1);
            setTabChecked(false, true, false, false);
            currentTab = 1;
        }
    }

    /**
     * Puts the fragment at currentTab, 0 on a fresh start, into the container with replace and
     * marks the home tab checked.
     */
    public final void initFragments() {
        fragments = getFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.tb, fragments.get(currentTab));
        transaction.commit();
        setTabChecked(true, false, false, false);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }


    //恢复购买
    public void restorePurchase() {
        // A successful restore ends in the same pro dialog as a purchase.
        PayUtil.restorePay(this, this::showVipProDialog);
    }

    /**
     * Calls the base class's hideVipDialog first and stores isPro before showing the dialog; the
     * dialog ignores taps outside it and closes only through its button.
     */
    public final void showVipProDialog() {
        hideVipDialog();
        SpUtils.put("isPro", true);
        AnyLayer.with(this).contentView(R.layout.dialog_vip_pro).backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg)).cancelableOnTouchOutside(false).onClick(R.id.btn_update, (anyLayer, v) -> anyLayer.dismiss()).show();

        if(homeFragment!=null){
            homeFragment.hideVipIcon();
        }
        if(settingFragment!=null){
            settingFragment.hideProEntry();
        }

    }


    /**
     * 刷新首页
     */
    public void refreshHome() {
        if (homeFragment != null) {
            homeFragment.reset();
        }
    }

    /**
     * 隐藏vip图标
     */
    public void refreshSettings() {
        if (settingFragment != null) {
            settingFragment.hideProEntry();
        }
    }

    //全屏视频广告
    public final void showAdIfNeeded() {
        // The ad is skipped for pro users, and its callbacks are empty, so the ad's outcome does
        // not change anything here.
        if (!CommonUtil.isPro()) {
            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
                @Override
                public void onRewardSuccessShow() {

                }

                @Override
                public void OnClose() {

                }

                @Override
                public void error(boolean flag, String error, int showFlag) {

                }

            });
        }
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Both config values must parse as integers, or Integer.parseInt throws; e.g. an update
        // version of 12 against an app code of 10 sets the flag and shows the badge.
        App.hasNewVersion = Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode());
        if (App.hasNewVersion) {
            showNewUpdateTag();
        }
        getSwipeBackLayout().setEnableGesture(false);
        // showVipProDialog is passed as the callback, the same one pay and restore use.
        PayUtil.checkOrderForHome(App.getInstance(), this, "YOUR_APP_ID", "YOUR_APP_SECRET", CommonUtil.getOrderParam(), CommonUtil.getOrderParam(), CommonUtil.getPayParam(), true, this::showVipProDialog);

        // Must come before any tab switch, since it creates fragments and fragmentManager.
        initFragments();
        showAdIfNeeded();

    }

    /**
     * INVISIBLE keeps viewTag's space in the layout, and onResume leaves viewTag alone while an
     * update exists.
     */
    public final void showNewUpdateTag() {
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_main_file, R.id.rl_main_home, R.id.rl_main_knowledge, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_main_home:
                switchFragment(0);
                setTabChecked(true, false, false, false);
                currentTab = 0;
                break;
            case R.id.rl_main_file:

                // Only the first permission (write) is checked. The request is made at most once
                // ever: canRequestStorage is set false after the first result whether or not
                // access was granted, so later taps without access only show a toast pointing to
                // system settings.
                if (ContextCompat.checkSelfPermission(this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {

                    if (SpUtils.get("canRequestStorage", true)) {
                        PermissionUtils.requestPermissions(this, 123, "存储权限：用于读取系统pdf文件", storagePermissions, new PermissionUtils.Callback() {
                            @Override
                            public void onResult(boolean permission) {
                                SpUtils.put("canRequestStorage", false);
                                if (permission) {
                                    switchFragment(1);
                                    setTabChecked(false, true, false, false);
                                    currentTab = 1;
                                }
                            }
                        });
                    } else {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    }
                } else {
                    switchFragment(1);
                    setTabChecked(false, true, false, false);
                    currentTab = 1;
                }
                break;
            case R.id.rl_main_knowledge:
                switchFragment(2);
                setTabChecked(false, false, true, false);
                currentTab = 2;
                break;
            case R.id.rl_main_setting:
                switchFragment(3);
                setTabChecked(false, false, false, true);
                currentTab = 3;
                break;
        }
    }

    /**
     * Order matters, because only index 0 is checked before opening the file tab.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Branches on resultCode, not requestCode. 1002 refreshes the file list, switches to the
        // file tab and resets home, while 1001 only resets home.
        if (resultCode == 1002) {
            //刷新文件列表并切换到文件页
            if (fileFragment != null) {
                fileFragment.refreshFileList();
            }
            switchFragment(1);
            setTabChecked(false, true, false, false);
            currentTab = 1;

            if (homeFragment != null) {
                homeFragment.reset();
            }
        } else if (resultCode == 1001) {
            if (homeFragment != null) {
                homeFragment.reset();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public long lastBackPressTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                // Same double-press rule as the entry screen: a second back within 2000 ms
                // finishes, a later one shows the hint again.
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // When no update exists, viewTag is hidden when the remote "PrivacyPolicy" value equals
        // the stored one and shown when they differ.
        if (!App.hasNewVersion) {
            viewTag.setVisibility(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(SpUtils.get("PrivacyPolicy", "")) ? View.GONE : View.VISIBLE);
        }

    }
}
