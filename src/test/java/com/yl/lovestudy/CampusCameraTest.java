/*
 * Lists the campus cameras against ApiStandIn on the base data folder, switches one off through
 * its confirm dialog, and plays one. cameras(maySwitch) sets a director user whose monitorOpen
 * flag decides whether each row shows its switch, then opens MonitorManagerActivity. Request
 * checks take the last call to a path. The confirm dialog's views are found by their text, with a
 * depth-first search over its view tree.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.activity.MonitorPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The campus cameras (校园监控): listed, switched on or off, played.
 */
@RunWith(RobolectricTestRunner.class)
public class CampusCameraTest {
    private ApiStandIn mServer;

    /**
     * maySwitch is written into the user JSON as monitorOpen; with false, each row's switch is
     * hidden.
     */
    private Activity cameras(boolean maySwitch) throws IOException {
        mServer = AppRun.server("src/test/resources/base");
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"phone\":\"13800000000\",\"roleName\":\"director\",\"monitorOpen\":" + maySwitch + "}", User.class));
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MonitorManagerActivity.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // Takes the last request to the path; get() throws NoSuchElementException when none was
        // sent, which fails the test.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static View item(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv_monitor);
        // Returns null when the row is not laid out; AppRun.start settles first, so the rows
        // exist.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly, in
     * child order, returning null when none matches. The dialog's views are found by their text,
     * not by an id.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void camerasAreListedWithTheirSwitch() throws IOException {
        Activity screen = cameras(true);
        assertEquals("13800000000", sent("/InterfaceApplet/getMonitorList").get("phone"));
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_monitor)).getAdapter().getItemCount());
        assertEquals("大一班", ((TextView) item(screen, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("开放时间：08:00-17:00", ((TextView) item(screen, 0).findViewById(R.id.tv_subtitle)).getText().toString());
        // The label offers the opposite of the camera's current state: row 0 is on and offers to
        // close, row 1 is off and offers to open.
        assertEquals("关闭监控", ((TextView) item(screen, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("打开监控", ((TextView) item(screen, 1).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void aCameraIsSwitchedOffAfterTheConfirm() throws IOException {
        Activity screen = cameras(true);
        AppRun.click(item(screen, 0).findViewById(R.id.tv_status));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否关闭监控", text(confirm.getWindow().getDecorView(), "是否关闭监控").getText().toString());
        // Tapping 确定 sends the switch; before that, only the dialog is shown.
        AppRun.click(text(confirm.getWindow().getDecorView(), "确定"));
        assertEquals("m1", sent("/InterfaceApplet/monitorOnOff").get("id"));
        // Closing sends the status value 停用 for the camera's id m1.
        assertEquals("停用", sent("/InterfaceApplet/monitorOnOff").get("status"));
        assertEquals("监控已关闭", ShadowToast.getTextOfLatestToast());
        // After the answer, row 0's label flips to offer opening again.
        assertEquals("打开监控", ((TextView) item(screen, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void withoutTheRightTheSwitchIsHidden() throws IOException {
        Activity screen = cameras(false);
        assertEquals(View.GONE, item(screen, 0).findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aCameraPlaysItsStream() throws IOException {
        Activity screen = cameras(true);
        AppRun.click(item(screen, 0));
        assertEquals("m1", sent("/InterfaceApplet/getMonitorStatus").get("id"));
        assertEquals("s1", sent("/InterfaceApplet/getMonitorPlayUrl").get("stream"));
        // AppRun.next starts the activity that the list screen opened, so the player's own fields
        // can be read.
        MonitorPlayerActivity play = (MonitorPlayerActivity) AppRun.next(screen);
        assertEquals("大一班", play.tv_title.getText().toString());
        assertEquals("rtmp://vsea.example/live/s1", play.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(play.player.getPlayWhenReady());
        assertFalse(play.isFinishing());
    }

    @Test
    public void aCameraWithoutItsStreamIsRefused() throws IOException {
        Activity screen = cameras(true);
        // In this data the second camera has no stream, so the tap shows an error toast and opens
        // nothing.
        AppRun.click(item(screen, 1));
        assertEquals("监控信息错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
