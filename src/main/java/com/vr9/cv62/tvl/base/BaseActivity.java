/*
 * Abstract base for the app's screens, built on BFYBaseActivity. Subclasses supply a layout
 * through getLayout and set up their views in initView, which initBaseView calls right after
 * ButterKnife binding; onDestroy later releases that binding and detaches the optional presenter.
 * It also offers shared UI helpers: a blocking loading dialog and a VIP purchase dialog built with
 * AnyLayer, a 500 ms double-click guard, keyboard hiding, a press-scale effect, and a top spacer
 * sized from the notch height cached under "screenTopH".
 */
package com.vr9.cv62.tvl.base;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.vr9.cv62.tvl.AddWatermarkActivity;
import com.vr9.cv62.tvl.PDFRenderActivity;
import com.vr9.cv62.tvl.PdfDetailActivity;
import com.vr9.cv62.tvl.R;
import ext.app.core.common.util.CommonUtil;

import com.blankj.utilcode.util.SizeUtils;
import notch.NotchScreenManager;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public abstract class BaseActivity<PRESENTER extends BasePresenter> extends BFYBaseActivity {


    /**
     * Null unless createPresenter is overridden; assigned in initBaseView only while still null,
     * and detached in onDestroy.
     */
    public PRESENTER mPresenter;
    /**
     * Assigned in initBaseView after initView, so it is still null while initView runs;
     * showLoadingDialog checks its type.
     */
    public Activity activity;

    /**
     * Static, so one timestamp is shared by every activity, but not with BaseFragment, which keeps
     * its own.
     */
    public static long lastClickTime;
    /**
     * Fetched lazily by hideSoftKeyBoard and cleared in onDestroy.
     */
    public InputMethodManager imm;
    public Unbinder bind;

    /**
     * Replaced on each showLoadingDialog call, so hideLoadingDialog only dismisses the most recent
     * dialog.
     */
    public AnyLayer mAnyLayer;
    public AnyLayer vipAnyLayer;

    /**
     * Default gives no presenter; initBaseView stores the result but does not call attachView on
     * it.
     */
    public PRESENTER createPresenter() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        if (bind != null) {
            bind.unbind();
        }
        imm = null;


    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, while getCurrentFocus can still return the focused view.
        hideSoftKeyBoard();
    }

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    /**
     * Example: a click at t=1000 stores 1000 and returns false; one at 1300 returns true and
     * stores nothing; one at 1600 gives |600| >= 500, so it returns false and stores 1600.
     * Math.abs also treats a clock step back of under 500 ms as fast.
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // ButterKnife binds before initView, so initView can use the bound views. initView still
        // runs before activity is set and the presenter is created.
        this.bind = ButterKnife.bind(this);
        // initView must not rely on activity or mPresenter, which are set only after it returns.
        initView(savedInstanceState);
        this.activity = this;
        if (mPresenter == null) {
            mPresenter = createPresenter();//避免被重新创建
        }

        getSwipeBackLayout();
        setBarForBlack();
    }

    @LayoutRes
    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    public void switchAccount() {
    }


    /**
     * Cannot be closed by an outside touch or the back key, so only hideLoadingDialog removes it.
     */
    public void showLoadingDialog() {
        mAnyLayer = AnyLayer.with(this);
        mAnyLayer
                .contentView(R.layout.dialog_id_production)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundColorInt(getResources().getColor(R.color.black_cc))
                .gravity(Gravity.CENTER)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(@NonNull View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(@NonNull View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(anyLayer -> {
                    TextView tv_id_content = anyLayer.getView(R.id.tv_id_content);
                    // The three PDF screens get a PDF-reading label; other screens keep the
                    // layout's own text.
                    if (activity instanceof PDFRenderActivity ||activity instanceof AddWatermarkActivity ||  activity instanceof PdfDetailActivity) {
                        tv_id_content.setText("正在读取PDF...");
                    }
                    ImageView iv_dialog_production_center = anyLayer.getView(R.id.iv_dialog_production_center);
                    // No horizontal motion; the image slides down from 10% to 50% of the parent's
                    // height every 2000 ms, restarting forever.
                    TranslateAnimation animation = new TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                            TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                            TranslateAnimation.RELATIVE_TO_PARENT, 0.1f,
                            TranslateAnimation.RELATIVE_TO_PARENT, 0.5f);
                    animation.setDuration(2000);
                    animation.setRepeatCount(Animation.INFINITE);
                    animation.setRepeatMode(Animation.RESTART);
                    iv_dialog_production_center.startAnimation(animation);
                })
                .show();
    }

    public void hideLoadingDialog() {
        // The dismissal waits 500 ms, so a dialog hidden right after it is shown still stays up
        // for that time. new Handler() uses the calling thread's Looper, and runOnUiThread moves
        // the dismissal to the main thread.
        new Handler().postDelayed(() -> {
            runOnUiThread(() -> {
                if (null != mAnyLayer && mAnyLayer.isShow()) {
                    mAnyLayer.dismiss();
                }
            });

        }, 500);
    }

    public void showVipDialog(View.OnClickListener itemOnClick) {
        // Goods info is set before the dialog is built, so a purchase started from it uses the
        // current product.
        PayUtil.setGoodInfo(CommonUtil.getGoodInfo(), CommonUtil.getGoodInfo());
        vipAnyLayer = AnyLayer.with(this);
        vipAnyLayer
                .contentView(R.layout.dialog_vip)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.dialog_bg))
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(@NonNull View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(@NonNull View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_price = anyLayer.getView(R.id.tv_price);
                        TextView tv_origin_price = anyLayer.getView(R.id.tv_origin_price);
                        tv_price.setText(CommonUtil.getPrice());
                        // The original price comes from the remote parameter original_price and
                        // falls back to 198 when it is absent.
                        tv_origin_price.setText("·限时抢购-原价¥" + BFYConfig.getOtherParamsForKey("original_price", "198"));
                    }
                })
                .onClick(R.id.iv_pro_back, (layer, v) -> layer.dismiss())
                .onClick(R.id.tv_pro_restore, (layer, v) -> {
                    itemOnClick.onClick(v);
                })
                .onClick(R.id.tv_open_now, (layer, v) -> {
                    layer.dismiss();
                    itemOnClick.onClick(v);
                })
                .show();
    }

    public void hideVipDialog() {
        if (null != vipAnyLayer && vipAnyLayer.isShow()) {
            vipAnyLayer.dismiss();
        }

    }

    public void hideSoftKeyBoard() {
        // Does nothing when no view has focus.
        View localView = this.getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /***
     * view缩放动画
     * @param view
     */
    public void addScaleTouch(final View view) {
        // Returns false so the view's own click handling still receives the events after the 80%
        // shrink.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(50).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The first call measures the notch asynchronously and caches "screenTopH"; later calls from
     * any activity or fragment apply the cached pixels at once. Example: a notch rect with bottom
     * 80 gives a height of 80, stored as 80; no notch gives 10dp. A stored 0 counts as unmeasured.
     */
    public void setStatusHeight(final View view) {
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams params1 = view.getLayoutParams();
            params1.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(params1);
        } else {
            NotchScreenManager.getInstance().setDisplayInCutout(this);
            NotchScreenManager.getInstance().getNotchInfo(this, result -> {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (result.hasNotch && result.notchRects.size() > 0) {
                    Rect bb = result.notchRects.get(0);
                    params.height = bb.bottom;
                    PreferenceUtil.put("screenTopH", bb.bottom);
                } else {
                    params.height = SizeUtils.dp2px(10);
                    PreferenceUtil.put("screenTopH", SizeUtils.dp2px(10));
                }
                view.setLayoutParams(params);
            });
        }
    }
}
