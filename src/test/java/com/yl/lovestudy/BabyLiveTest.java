/*
 * Starts BabyLiveActivity afresh before each test against ApiStandIn on the data/demo folder, and
 * taps rooms by list position. In that data, position 0 is a live room, 1 a camera and 2 an idle
 * room. Tests check the Intent each tap starts, or null when it starts none, and for the live room
 * they also start the player it opens.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.BabyLiveActivity;
import com.yl.lovestudy.mvp.activity.PlayEmptyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The live rooms (nothing in the app opens the list: it is started by its Intent): a room plays
 * when it is live, a camera by the play address it answers, an idle room doesn't.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyLiveTest {
    private ApiStandIn mServer;
    private Activity mRooms;

    @Before
    public void openRooms() throws IOException {
        mServer = AppRun.server("data/demo");
        // Started through AppRun, which settles the main looper, so the room list is loaded before
        // a test runs.
        mRooms = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), BabyLiveActivity.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private Intent clickRoom(int position) {
        RecyclerView list = mRooms.findViewById(R.id.rv);
        AppRun.click(list.findViewHolderForAdapterPosition(position).itemView);
        // getNextStartedActivity takes the Intent off the shadow's queue and returns null when the
        // tap started nothing.
        return shadowOf(mRooms).getNextStartedActivity();
    }

    @Test
    public void liveRoomPlaysItsStream() {
        RecyclerView list = mRooms.findViewById(R.id.rv);
        assertEquals(3, list.getAdapter().getItemCount());
        Intent play = clickRoom(0);
        // Before opening the player, the tap asks getLiveStatus for the room's cid.
        assertEquals("c101", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getLiveStatus"))
                .findFirst().get().params.get("cid"));
        assertEquals(PlayEmptyActivity.class.getName(), play.getComponent().getClassName());
        // The play address travels in the String1 extra; for the camera, String2 carries its
        // title.
        assertEquals("rtmp://live.example/c101", play.getStringExtra("String1"));
        Activity player = AppRun.start(play);
        assertEquals("大一班直播", ((TextView) ((android.view.ViewGroup) player.findViewById(R.id.video_player)).getChildAt(0)).getText().toString());
    }

    @Test
    public void cameraPlaysTheAddressItAnswersAndAnIdleRoomNothing() {
        Intent play = clickRoom(1);
        assertEquals("rtsp://camera.example/playground", play.getStringExtra("String1"));
        assertEquals("操场监控", play.getStringExtra("String2"));

        // The idle room starts no activity and shows a toast instead.
        assertNull(clickRoom(2));
        assertEquals("直播室空闲中", ShadowToast.getTextOfLatestToast());
    }
}
