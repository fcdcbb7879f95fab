/*
 * Keeps its view only through a WeakReference, so a presenter does not hold a destroyed screen in
 * memory, and supplies an RxJava threading transformer.
 */
package com.vr9.cv62.tvl.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BasePresenter<VIEW> {
    public WeakReference<VIEW> mViews;

    public void attachView(VIEW view) {
        mViews = new WeakReference<VIEW>(view);
    }

    public VIEW getView() {
        // Null before attachView, after detachView, or once the view has been garbage-collected,
        // so callers must check.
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

    /**
     * Used with compose(): upstream work subscribes on the io scheduler and results arrive on the
     * Android main thread.
     */
    public <T> ObservableTransformer<T, T> setThread() {
        return observable -> observable
                .subscribeOn(Schedulers.io()) //设置发射数据事件线程
                .observeOn(AndroidSchedulers.mainThread());//设置变换数据的线程
    }
}
