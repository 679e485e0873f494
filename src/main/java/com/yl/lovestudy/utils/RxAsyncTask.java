package com.yl.lovestudy.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * An AsyncTask on Rx: call runs on an io thread, onResult, onError and onCompleted on the main
 * thread.
 */
public abstract class RxAsyncTask<Params, Progress, Result> {

    protected abstract Result call(Params... params);

    protected void onResult(Result result) {
    }

    protected void onError(Throwable e) {
    }

    protected void onCompleted() {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        Observable.fromCallable(() -> call(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError, this::onCompleted);
    }
}
