package com.yl.lovestudy.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A task in the manner of AsyncTask on RxJava: call runs in the background, the result, the end
 * and an error come on the main thread.
 */
public abstract class RxAsyncTask<Params, Progress, Result> {

    protected void onPreExecute() {
    }

    protected abstract Result call(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onResult(Result result) {
    }

    protected void onCompleted() {
    }

    protected void onError(Throwable e) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        onPreExecute();
        Observable.fromCallable(() -> call(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError, this::onCompleted);
    }
}
