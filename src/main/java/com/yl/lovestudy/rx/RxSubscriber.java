package com.yl.lovestudy.rx;

import android.util.Log;

import com.yl.lovestudy.base.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its result to _onNext or its error message to
 * _onError on the main thread. Given a view, it shows the loading dialog while the request runs and
 * toasts errors.
 */
public abstract class RxSubscriber<T> extends DisposableObserver<T> {
    private static final String TAG = "RxSubscriber";
    private final IView mView;

    public RxSubscriber(Observable<T> observable) {
        this(observable, null);
    }

    public RxSubscriber(Observable<T> observable, IView view) {
        mView = view;
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this);
    }

    @Override
    protected void onStart() {
        if (mView != null) mView.showDialog();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) mView.dismissDialog();
        Log.w(TAG, e);
        _onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        if (mView != null) mView.dismissDialog();
    }

    protected abstract void _onNext(T t);

    protected void _onError(String errorMsg) {
        if (mView != null) mView.toast(errorMsg);
    }
}
