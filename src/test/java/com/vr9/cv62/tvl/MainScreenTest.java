/*
 * Drives MainActivity under Robolectric through its tabs, the storage permission request, the VIP
 * dialog, the settings rows and EventBus events, then checks visibility, checked state, started
 * intents and the stored isPro flag. Each test sets any configuration before start(), because the
 * activity reads it while it is being set up. BFYConfig, PayUtil and BFYAdMethod keep static state
 * across tests in the same JVM. tearDown resets the first two. The ad counter is never reset, so
 * it is only compared as a difference.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bfy.adlibrary.BFYAdMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.vr9.cv62.tvl.bean.UpdateDocEvent;
import com.vr9.cv62.tvl.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set by start(). tearDown destroys it, so every test here calls start() first.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;

    void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs what the activity posted to the main looper while starting, so assertions see the
        // settled screen.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        main.findViewById(id).performClick();
        // Clicks only post some of their work, so the looper is idled before anything is asserted.
        idle();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Clears otherParams and updateVersion so one test's configuration does not leak into the
        // next. fullScreenRequests is left as is, which is why tests read it as a delta.
        BFYConfig.reset();
        PayUtil.setPaid(false);
    }

    @Test
    public void startShowsUpdateBadgeAndAsksAdWhenNotPro() {
        // Makes getUpdateVersion return 999 instead of the app's own version code, and the badge
        // is expected to show for it.
        BFYConfig.setUpdateVersion("999");
        // The request counter is static and carries over from earlier tests, so only the increase
        // is checked.
        int ads = BFYAdMethod.fullScreenRequests;
        start();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.viewTag.getVisibility());
        assertFalse(SpUtils.get("isPro", false));
        // A user who is not pro gets exactly one full-screen ad request on start. In tests,
        // BFYAdMethod answers each request with the error callback straight away.
        assertEquals(ads + 1, BFYAdMethod.fullScreenRequests);
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.rbt_main_home.isChecked());
    }

    @Test
    public void tabsSwitchAndFileTabAsksStorageOnce() {
        start();
        // With no update version set, getUpdateVersion falls back to the app's own code, so the
        // badge stays hidden.
        assertEquals(View.GONE, main.iv_new_update.getVisibility());
        click(R.id.rl_main_knowledge);
        assertTrue(main.onlyWatchFragment.isVisible());
        assertTrue(main.rbt_main_knowledge.isChecked());
        int checked = ContextCompat.getColor(main, R.color.color_knowledge_checked);
        // The icon tint is compared by value: same colour, SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(checked, PorterDuff.Mode.SRC_ATOP), main.iv_main_knowledge.getColorFilter());
        click(R.id.rl_main_setting);
        assertTrue(main.settingFragment.isVisible());
        assertFalse(main.onlyWatchFragment.isVisible());
        assertTrue(main.rbt_main_setting.isChecked());
        click(R.id.rl_main_home);
        assertTrue(main.homeFragment.isVisible());

        // Storage is not granted yet, so the file tab asks for it instead of switching.
        click(R.id.rl_main_file);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Both results are denials, and the tab index stays 0 (home).
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(0, main.currentTab);
        click(R.id.rl_main_file);
        // The second click makes no new request: the last request is still the first one, and a
        // toast appears instead.
        assertEquals(request, shadowOf(main).getLastRequestedPermission());
        assertEquals("请到设置-应用-权限管理中开启存储权限", TestScreens.latestToast());

        // With the permissions granted at application level, the third click opens the file tab
        // without asking.
        shadowOf(main.getApplication()).grantPermissions(MainActivity.storagePermissions);
        click(R.id.rl_main_file);
        assertTrue(main.fileFragment.isVisible());
        assertTrue(main.rbt_main_file.isChecked());
    }

    @Test
    public void vipPurchaseGrantsProOnlyWhenPaid() {
        start();
        click(R.id.iv_home_vip);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("28", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_origin_price)).getText().toString().endsWith("¥198"));
        // PayUtil.pay calls back only when paid is true, so this purchase leaves isPro false and
        // the VIP icon visible.
        dialog.findViewById(R.id.tv_open_now).performClick();
        idle();
        assertFalse(SpUtils.get("isPro", false));
        assertEquals(View.VISIBLE, main.homeFragment.iv_home_vip.getVisibility());

        // From here, restorePay calls onSuccess synchronously, which sets isPro and hides the VIP
        // entries.
        PayUtil.setPaid(true);
        click(R.id.iv_home_vip);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pro_restore).performClick();
        idle();
        assertTrue(SpUtils.get("isPro", false));
        // A success is followed by a dialog holding btn_update.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update));
        assertEquals(View.GONE, main.homeFragment.iv_home_vip.getVisibility());
        click(R.id.rl_main_setting);
        assertEquals(View.GONE, main.settingFragment.csl_setting_pro.getVisibility());
        int ads = BFYAdMethod.fullScreenRequests;
        // Once pro is set, no further ad is requested.
        main.showAdIfNeeded();
        assertEquals(ads, BFYAdMethod.fullScreenRequests);
    }

    @Test
    public void paymentOffHidesVipEntriesWhenViewsAreCreated() {
        // isPay "false" is read from otherParams when the fragments create their views, which
        // hides both VIP entries.
        BFYConfig.setOtherParams("isPay", "false");
        start();
        assertEquals(View.GONE, main.homeFragment.iv_home_vip.getVisibility());
        click(R.id.rl_main_setting);
        assertEquals(View.GONE, main.settingFragment.csl_setting_pro.getVisibility());
    }

    @Test
    public void settingsRowsOpenTheirIntentsAndPrivacyDotShows() {
        // With this PrivacyPolicy value, the tag dot is expected on both the main screen and the
        // settings screen.
        BFYConfig.setOtherParams("PrivacyPolicy", "2");
        start();
        assertEquals(View.VISIBLE, main.viewTag.getVisibility());
        click(R.id.rl_main_setting);
        assertEquals(View.VISIBLE, main.settingFragment.viewTag.getVisibility());
        assertEquals(View.GONE, main.settingFragment.rly_moreapp.getVisibility());
        click(R.id.rly_score);
        Intent score = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, score.getAction());
        assertTrue(score.getData().toString().endsWith(main.getPackageName()));
        click(R.id.rly_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        click(R.id.rly_feedback);
        // This click comes right after the share click and falls inside settingFragment's click
        // debounce, so nothing starts. Zeroing lastClickTime on the next line lets the retry
        // through.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        main.settingFragment.lastClickTime = 0;
        click(R.id.rly_feedback);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void docEventsOpenFileTabOrHideVip() {
        start();
        EventBus.getDefault().post(new UpdateDocEvent(false));
        idle();
        assertEquals(View.GONE, main.homeFragment.iv_home_vip.getVisibility());
        EventBus.getDefault().post(new UpdateDocEvent(true));
        idle();
        // Tab index 1 is the file tab, and 0 is home, as checked in the permission test.
        assertEquals(1, main.currentTab);
        assertTrue(main.fileFragment.isVisible());
        assertTrue(main.rbt_main_file.isChecked());
    }
}
