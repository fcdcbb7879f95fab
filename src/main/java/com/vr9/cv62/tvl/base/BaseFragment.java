/*
 * Abstract base for the app's fragments, built on BFYBaseFragment. onCreateView inflates
 * getLayoutId and binds ButterKnife to that view; initBaseView then calls finishCreateView and
 * creates the presenter only if none exists. onDestroyView releases the binding and detaches the
 * presenter. It repeats BaseActivity's click guard, press-scale and notch-height helpers, sharing
 * the "screenTopH" cache but keeping its own click timestamp and using a milder press effect.
 */
package com.vr9.cv62.tvl.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import com.blankj.utilcode.util.SizeUtils;
import notch.NotchScreenManager;

/**
 * fragment基类
 */

public abstract class BaseFragment<PRESENTER extends BasePresenter> extends BFYBaseFragment {

    /**
     * Kept across onDestroyView, so a recreated view reuses the same, now detached, presenter
     * instead of calling createPresenter again.
     */
    public PRESENTER mPresenter;

    public Unbinder bind;

    public PRESENTER createPresenter() {
        return null;
    }

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // Runs before the presenter exists, so mPresenter is null here on first creation.
        finishCreateView(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    @Override
    public int getBaseLayoutId()  {
        return getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    public abstract void finishCreateView(Bundle state);


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != bind) {
            bind.unbind();
        }
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    /**
     * Separate from BaseActivity.lastClickTime, so a fragment click and an activity click never
     * block each other.
     */
    public static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * view缩放动画
     *
     * @param view
     */
    public void addScaleTouch(final View view) {
        // Shrinks to 99% and also restores full size after 500 ms, even when no ACTION_UP arrives;
        // returning false leaves click handling intact.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.99f).scaleY(0.99f).setDuration(50).start();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (view != null) {
                                    view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            }
                        }, 500);

                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        break;
                }
                return false;
            }
        });
    }


    public void setStatusHeight(final View view) {
        if (PreferenceUtil.getInt("screenTopH", 0) > 0) {
            ViewGroup.LayoutParams params1 = view.getLayoutParams();
            params1.height = PreferenceUtil.getInt("screenTopH", 0);
            view.setLayoutParams(params1);
        } else {

            // requireActivity throws if the fragment is not attached, so call this only between
            // attach and detach.
            NotchScreenManager.getInstance().setDisplayInCutout(requireActivity());
            NotchScreenManager.getInstance().getNotchInfo(requireActivity(), result -> {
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
