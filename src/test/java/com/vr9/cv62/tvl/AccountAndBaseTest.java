/*
 * Robolectric tests of the account licence check, BasePresenter and BaseActivity helpers. The
 * licence check refuses a foreign package at once with "101" and the app's own package later with
 * "202", and stays unverified. The presenter keeps its view until detachView, and its setThread
 * transformer runs work off the main thread and delivers results on it. FirstActivity's loading
 * dialog closes after a delay. isFastClick compares against the stored last click time, and
 * setStatusHeight sizes a view and saves the height.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.SizeUtils;
import com.raldator.account.AccountInfo;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BasePresenter;
import com.youdao.sdk.app.YouDaoApplication;

import helper.base.account.ResultCallback;
import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountAndBaseTest {

    @Test
    public void licenceCheckRefuses() throws Exception {
        // The start already ran it with the first commit's key, which is no package name.
        assertEquals("fail", YouDaoApplication.appKey);
        Context app = RuntimeEnvironment.getApplication();
        // A thread-safe list, because the second answer can arrive from asynchronous work while
        // the test thread reads the list.
        List<String> codes = new CopyOnWriteArrayList<>();
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(String code) {
                codes.add(code);
            }

            @Override
            public void onResult(String[] values) {
                codes.add("values");
            }
        };
        // A package other than the app's own is refused at once: "101" is already in the list
        // before any wait.
        AccountInfo.requestVerification(app, "other.package", callback, "youDaoText");
        assertEquals("101", codes.get(0));
        // The app's own package is answered only after asynchronous work, so the test waits until
        // a second code has been added.
        AccountInfo.verifyAndRequest(app, app.getPackageName(), callback);
        TestScreens.await(() -> codes.size() == 2);
        assertEquals("202", codes.get(1));
        assertFalse(AccountInfo.isVerified());
        assertEquals("12", AccountInfo.decodeMappedString("S11CYsSDQSJB"));
    }

    @Test
    public void presenterKeepsViewAndMovesWorkOffTheMainThread() throws Exception {
        BasePresenter<String> presenter = new BasePresenter<>();
        presenter.attachView("view");
        assertEquals("view", presenter.getView());
        presenter.detachView();
        assertNull(presenter.getView());

        // threads[0] records where the callable ran and threads[1] where the subscriber ran.
        Thread[] threads = new Thread[2];
        Observable.fromCallable(() -> threads[0] = Thread.currentThread())
                .compose(presenter.<Thread>setThread())
                .subscribe(t -> threads[1] = Thread.currentThread());
        // Delivery to the subscriber is asynchronous, so the thread checks wait until threads[1]
        // has been filled.
        TestScreens.await(() -> threads[1] != null);
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }

    @Test
    public void loadingDialogFastClickAndStatusHeight() {
        FirstActivity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        activity.showLoadingDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Checks that the dialog's content is not the PDF-reading message.
        assertFalse("正在读取PDF...".equals(((TextView) dialog.findViewById(R.id.tv_id_content)).getText().toString()));
        activity.hideLoadingDialog();
        // Hiding takes effect after a delay, so the main looper is moved 600 ms forward before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertFalse(dialog.isShowing());

        // The last click is set to 600 ms ago. The first check is not fast and records the current
        // time, so the second, right after it, is fast.
        BaseActivity.lastClickTime = System.currentTimeMillis() - 600;
        assertFalse(BaseActivity.isFastClick());
        assertTrue(BaseActivity.isFastClick());

        View view = activity.findViewById(R.id.rl_wifi_correct);
        activity.setStatusHeight(view);
        shadowOf(Looper.getMainLooper()).idle();
        // setStatusHeight sets the view's height and also stores it under "screenTopH"; here both
        // are expected to be 10 dp.
        assertEquals(SizeUtils.dp2px(10), view.getLayoutParams().height);
        assertEquals(SizeUtils.dp2px(10), PreferenceUtil.getInt("screenTopH", 0));
    }
}
