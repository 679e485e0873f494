/*
 * Starts the crash and error screens directly by Intent, with no server and no user set, and
 * checks the text each one shows on start.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yl.lovestudy.mvp.activity.CrashActivity;
import com.yl.lovestudy.mvp.activity.CustomErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rest of the base: the crash and error screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAreaTest {

    @Test
    public void crashScreenShowsItsTitle() {
        Activity crash = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CrashActivity.class));
        assertEquals("程序出错了", ((TextView) crash.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void errorScreenShowsItsMessage() {
        Activity error = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), CustomErrorActivity.class));
        assertEquals("发生了一个错误", ((TextView) error.findViewById(R.id.tv_error)).getText().toString());
    }
}
