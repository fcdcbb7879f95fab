package com.vr9.cv62.tvl.base;

import i.a.f0.b;
import i.a.r_2;
import i.a.x.b.a;

import java.lang.ref.WeakReference;

public class BasePresenter<VIEW> {
    /**
     * Held weakly, so the presenter does not keep a destroyed view alive.
     */
    public WeakReference<VIEW> mViews;

    public void attachView(VIEW view) {
        mViews = new WeakReference<VIEW>(view);
    }

    public VIEW getView() {
        // Returns null after detachView or once the view is collected; callers must check for
        // null.
        return isViewAttached() ? mViews.get() : null;
    }

    //视图是否仍然绑定
    private boolean isViewAttached() {
        return mViews != null && mViews.get() != null;
    }

    public void detachView() {
        if (mViews != null) {
            mViews.clear();
            mViews = null;
        }
    }

    public <T> r_2<T, T> setThread() {
        return observable -> observable
                .subscribeOn(b.b()) //设置发射数据事件线程
                .observeOn(a.a());//设置变换数据的线程
    }
}
