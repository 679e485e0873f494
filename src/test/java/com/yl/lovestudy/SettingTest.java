/*
 * Opens SettingActivity for the logged-in parent of AccountTest's data and switches the
 * notification switch in the first menu row off, checking the stored preference. It then logs out
 * and checks that the user is cleared, LoginActivity is started, the screen finishes and the
 * logout request reached the server.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.config.preference.UserPreferences;
import com.suke.widget.SwitchButton;
import com.yl.lovestudy.mvp.activity.LoginActivity;
import com.yl.lovestudy.mvp.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The profile's settings, for the logged-in parent of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server(AccountTest.DATA);
        AccountTest.loggedIn();
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
        // Notifications are switched back on so the preference this test turns off does not carry
        // into other tests.
        UserPreferences.setNotificationToggle(true);
    }

    @Test
    public void notificationsSwitchedOffThenLoggedOut() {
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        RecyclerView menu = settings.findViewById(R.id.rv_menu);
        // Measured and laid out by hand in a 1000 by 1000 box so that row 0 has a view holder to
        // look up.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 1000);
        SwitchButton notify = menu.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_btn);
        assertTrue(notify.isChecked());
        notify.setChecked(false);
        AppRun.settle();
        // Unchecking the switch writes the notification preference.
        assertFalse(UserPreferences.getNotificationToggle());

        AppRun.click(settings.findViewById(R.id.tv_logout));
        // Logging out clears the user in Config before LoginActivity is started.
        assertNull(Config.getInstance().getUser());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/logout")));
    }
}
