package com.yl.lovestudy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.ApiStandIn;

/**
 * Runs the app as a user would: from the launcher, against the server stand-in, going on to each
 * screen the app opens. Requests run at once on the calling thread, their answers come on the main
 * thread as in the app.
 */
public final class AppRun {

    private AppRun() {
    }

    /**
     * Starts the stand-in on a data folder and points the app at it.
     */
    public static ApiStandIn server(String dataDir) throws IOException {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // timers tick on the main thread's clock, so that none of an earlier test's screens ticks on
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ApiStandIn server = ApiStandIn.start(new File(dataDir));
        System.setProperty("lovestudy.server", server.baseUrl());
        // the picture selector takes an open within 600 ms of the last as a double click, and the
        // clock starts again with every test
        try {
            java.lang.reflect.Field lastClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            // the screens of earlier tests stay subscribed to the app's bus: a new bus for this one
            java.lang.reflect.Field bus = com.yl.lovestudy.rx.RxBus.class.getDeclaredField("mBus");
            bus.setAccessible(true);
            bus.set(com.yl.lovestudy.rx.RxBus.getInstance(), io.reactivex.subjects.PublishSubject.create().toSerialized());
            // and a new EventBus: the old one's main-thread queue may wait for a message that the
            // end of an earlier test took away
            java.lang.reflect.Field eventBus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            eventBus.setAccessible(true);
            eventBus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The screen that an activity opened last, started; null when it opened none.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /**
     * A click as a user makes it: the views take the next click only after this one is handled.
     */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /**
     * Lets a second pass on the main thread, so that what the screen does soon (animations, a
     * delayed refresh) is done too.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Gives the device's media store these rows (of the columns the app asks for).
     */
    public static void deviceMedia(Object[]... rows) {
        DeviceMedia.rows = rows;
        Robolectric.buildContentProvider(DeviceMedia.class).create("media");
    }

    public static class DeviceMedia extends ContentProvider {
        static Object[][] rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
