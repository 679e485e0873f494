package com.yl.lovestudy.base.mvp;

import android.app.Activity;

import com.yl.lovestudy.rx.RxManager;

import io.reactivex.disposables.Disposable;

/**
 * Base presenter: holds its view and the screen (set by BaseActivity/BaseFragment after initMVP),
 * and cancels its requests with the screen: those added by addRx2Stop on onStop, all on onDestroy.
 */
public abstract class APresenter<V extends IView> {
    protected V mView;
    public Activity mContext;
    private final RxManager mRxManager2Stop = new RxManager();
    private final RxManager mRxManager2Destroy = new RxManager();

    public APresenter(V view) {
        mView = view;
    }

    protected void addRx2Destroy(Disposable disposable) {
        mRxManager2Destroy.add(disposable);
    }

    protected void addRx2Stop(Disposable disposable) {
        mRxManager2Stop.add(disposable);
    }

    protected void toast(String msg) {
        if (mView != null) {
            mView.toast(msg);
        }
    }

    public void onStop() {
        mRxManager2Stop.clear();
    }

    public void onDestroy() {
        mRxManager2Stop.clear();
        mRxManager2Destroy.clear();
    }
}
