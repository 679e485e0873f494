/*
 * Decides whether a camera may play now by checking the view's open periods against the device's
 * current time.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.mvp.contract.MonitorPlayPresenter;
import com.yl.lovestudy.mvp.contract.MonitorPlayView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A camera plays only in its open periods ("08:00-17:00", start and end included); a camera
 * without periods plays at any time.
 */
public class MonitorPlayPresenterImpl extends MonitorPlayPresenter {

    public MonitorPlayPresenterImpl(MonitorPlayView view) {
        super(view);
    }

    @Override
    public void checkOpenTime() {
        List<String> openTimes = mView.getOpenTimes();
        if (openTimes == null || openTimes.isEmpty()) {
            mView.startPlay();
            return;
        }
        // Zero-padded "HH:mm" text sorts the same way the times do, so string comparison works as
        // time comparison. At "12:30", the period "08:00-17:00" passes, since "08:00" <= "12:30"
        // <= "17:00".
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        for (String openTime : openTimes) {
            // A period that doesn't split into exactly two parts is skipped. A period whose start
            // is after its end, such as "22:00-06:00", matches no time.
            String[] period = openTime.split("-");
            if (period.length == 2 && period[0].trim().compareTo(now) <= 0 && now.compareTo(period[1].trim()) <= 0) {
                mView.startPlay();
                return;
            }
        }
        mView.onOutOfOpenTime();
    }
}
