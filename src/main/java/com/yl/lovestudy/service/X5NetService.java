/*
 * Initialises the QbSdk web core in the background: the IntentService runs onHandleIntent on a
 * worker thread, pre-initialises the core when it is not ready yet, then sets up the environment
 * with a callback that ignores both completion events.
 */
package com.yl.lovestudy.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.QbSdk;

public class X5NetService extends IntentService {
    public X5NetService() {
        super("X5NetService");
    }

    public void initX5Core(){
        if (!QbSdk.isTbsCoreInited()) {
            QbSdk.preInit(getApplicationContext(), null);
        }
        QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
    }
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        initX5Core();
    }

    public QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean b) {

        }

        @Override
        public void onCoreInitFinished() {

        }
    };
}
