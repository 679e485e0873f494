package com.yl.lovestudy.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Collects subscriptions so that one clear() cancels them all.
 */
public class RxManager {
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        if (disposable != null) mDisposables.add(disposable);
    }

    public void clear() {
        mDisposables.clear();
    }
}
