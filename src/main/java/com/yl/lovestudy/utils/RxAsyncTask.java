package com.yl.lovestudy.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A background task on Rx, in the form of AsyncTask: onPreExecute on the caller's thread, call on
 * a worker thread, then onResult and onCompleted (or onError) on the main thread.
 */
public abstract class RxAsyncTask<Param, Progress, Result> {

    protected void onPreExecute() {
    }

    protected abstract Result call(Param... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onResult(Result result) {
    }

    protected void onError(Throwable throwable) {
    }

    protected void onCompleted() {
    }

    @SafeVarargs
    public final Disposable execute(Param... params) {
        onPreExecute();
        return Observable.fromCallable(() -> new Object[]{call(params)})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> onResult(castResult(r[0])), this::onError, this::onCompleted);
    }

    @SuppressWarnings("unchecked")
    private Result castResult(Object value) {
        return (Result) value;
    }
}
