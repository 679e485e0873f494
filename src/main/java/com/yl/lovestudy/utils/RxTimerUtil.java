package com.yl.lovestudy.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One repeating timer on the main thread; a new interval replaces the running one.
 */
public class RxTimerUtil {
    private static Disposable sTimer;

    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Calls next every milliseconds, the first time after milliseconds; number counts from 0.
     */
    public static void interval(long milliseconds, IRxNext next) {
        cancel();
        sTimer = Observable.interval(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public static void cancel() {
        if (sTimer != null && !sTimer.isDisposed()) {
            sTimer.dispose();
        }
    }
}
