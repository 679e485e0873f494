/*
 * Tests start each camera player activity from an Intent that carries a MonitorItem parsed from
 * JSON, then check the latest toast, whether the screen is finishing, and the player's fields. The
 * open-times tests build a period relative to the current clock hour. The switch-off tests call
 * the activity's customNotificationObserver directly with a CustomNotification body. One of them
 * also listens on the default EventBus for the MonitorChangedEvent the player posts.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.event.MonitorChangedEvent;
import com.yl.lovestudy.mvp.activity.MonitorGsPlayerActivity;
import com.yl.lovestudy.mvp.activity.MonitorPlayerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * The camera players, started by their Intent with the camera as "bean": open times, the camera
 * switched off over IM, the GSY player.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorPlayerTest {

    /**
     * Gson builds the MonitorItem from the JSON and it goes under "bean". Fields missing from the
     * JSON are not set by Gson, so a camera written without openTimeList has no open times at all.
     */
    private static Intent play(Class<?> player, String camera) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), player);
        intent.putExtra("bean", new Gson().fromJson(camera, MonitorItem.class));
        return intent;
    }

    /** An hour-long period that starts two hours from now, so now lies outside it. */
    private static String laterPeriod() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The modulo wraps past midnight. At hour 10 this gives "12:00-13:00", and at hour 22 it
        // gives "00:00-01:00", still two hours ahead.
        return String.format("%02d:00-%02d:00", (hour + 2) % 24, (hour + 3) % 24);
    }

    @Test
    public void aCameraOutsideItsOpenTimesIsRefused() {
        MonitorPlayerActivity screen = (MonitorPlayerActivity) AppRun.start(play(MonitorPlayerActivity.class,
                "{\"id\":\"m1\",\"title\":\"大一班\",\"url\":\"rtmp://vsea.example/live/s1\",\"openTime\":\"晚间\",\"openTimeList\":[\""
                        + laterPeriod() + "\"]}"));
        // The toast is a fixed prefix followed by the camera's openTime label.
        assertEquals("监控开放时间:晚间", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCameraInsideItsOpenTimesPlays() {
        // The second period covers almost the whole day. The test therefore expects one period
        // containing the current time to be enough, whatever the first one is.
        MonitorPlayerActivity screen = (MonitorPlayerActivity) AppRun.start(play(MonitorPlayerActivity.class,
                "{\"id\":\"m1\",\"title\":\"大一班\",\"url\":\"rtmp://vsea.example/live/s1\",\"openTimeList\":[\""
                        + laterPeriod() + "\",\"00:00-23:59\"]}"));
        // Null means no toast at all was shown while this player started.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Holds the last event handed to onMonitorChanged; it stays null until the player posts one.
     */
    private final Object[] mChanged = new Object[1];

    /**
     * EventBus finds this method only while the test instance is registered. Its default
     * posting-thread delivery records the event before onEvent returns.
     */
    @Subscribe
    public void onMonitorChanged(MonitorChangedEvent event) {
        mChanged[0] = event;
    }

    @Test
    public void aCameraSwitchedOffElsewhereClosesThePlayer() {
        MonitorPlayerActivity screen = (MonitorPlayerActivity) AppRun.start(play(MonitorPlayerActivity.class,
                "{\"id\":\"m1\",\"title\":\"大一班\",\"url\":\"rtmp://vsea.example/live/s1\"}"));
        // Registered after the activity starts and unregistered in the finally block. This keeps
        // the test from staying a subscriber of the shared default bus if an assertion fails.
        EventBus.getDefault().register(this);
        try {
            // a notification that can't be read leaves the player open
            screen.customNotificationObserver.onEvent(new CustomNotification("not json"));
            assertFalse(screen.isFinishing());
            // The "camera" value equals the bean's id "m1", so this notification targets the
            // camera being played.
            screen.customNotificationObserver.onEvent(new CustomNotification("{\"camera\":\"m1\"}"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("监控被关闭", ShadowToast.getTextOfLatestToast());
        // A non-null value shows the player posted a MonitorChangedEvent while closing.
        assertTrue(mChanged[0] != null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherCameraSwitchedOffLeavesThePlayerOpen() {
        MonitorPlayerActivity screen = (MonitorPlayerActivity) AppRun.start(play(MonitorPlayerActivity.class,
                "{\"id\":\"m1\",\"title\":\"大一班\",\"url\":\"rtmp://vsea.example/live/s1\"}"));
        // "m2" is not the id of the camera being played, so neither a toast nor a close is
        // expected.
        screen.customNotificationObserver.onEvent(new CustomNotification("{\"camera\":\"m2\"}"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theGsPlayerPlaysFromItsIntent() {
        MonitorGsPlayerActivity screen = (MonitorGsPlayerActivity) AppRun.start(play(MonitorGsPlayerActivity.class,
                "{\"id\":\"m2\",\"title\":\"操场\",\"url\":\"rtmp://vsea.example/live/s2\"}"));
        assertEquals("操场", screen.tv_title.getText().toString());
        assertEquals("rtmp://vsea.example/live/s2", screen.mVideoPlayer.getUrl());
        // The bean has no open times, and playback is expected to be under way right after start.
        assertTrue(screen.mVideoPlayer.isInPlayingState());
        // This player shows camera "m2", so a switch-off for "m1" must leave it open.
        screen.customNotificationObserver.onEvent(new CustomNotification("{\"camera\":\"m1\"}"));
        assertFalse(screen.isFinishing());
    }
}
