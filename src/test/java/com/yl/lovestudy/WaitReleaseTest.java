/*
 * Checks the list of contents waiting for release against a recorded server with a logged-in
 * account. A row tap opens the release screen that matches its kind and passes the row position in
 * "int1". Only the result of the latest tap removes a row. Picking a school in the title popup
 * reloads the list for that school. startServer() runs before each test, and stopServer() stops
 * the server and clears the user afterwards.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.ReleaseActivity;
import com.yl.lovestudy.mvp.activity.ReleaseVideoActivity;
import com.yl.lovestudy.mvp.activity.WaitReleaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The contents waiting for release: each opens its release screen, a released one leaves the
 * list, and a school picked reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class WaitReleaseTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/wait-release");
        AccountTest.loggedIn();
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Measures the list and lays it out at a fixed size so that rows are bound before a holder is
     * looked up; without this, findViewHolderForAdapterPosition can return null.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aReleasedContentLeavesTheListAndASchoolReloadsIt() {
        WaitReleaseActivity screen = (WaitReleaseActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WaitReleaseActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is a video, so ReleaseVideoActivity opens. Row 0 opens ReleaseActivity with its
        // position, 0, under "int1".
        AppRun.click(row(list, 1).itemView);
        Intent video = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), video.getComponent().getClassName());
        AppRun.click(row(list, 0).itemView);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(0, page.getIntExtra("int1", -1));
        // the answer of the earlier tap (row 1) removes nothing; the last tap's removes its row
        shadowOf(screen).receiveResult(video, Activity.RESULT_OK, new Intent().putExtra("int1", 1));
        assertEquals(2, list.getAdapter().getItemCount());
        // This result carries position 0, which matches the latest tap, so row 0 is removed and
        // one row is left.
        shadowOf(screen).receiveResult(page, Activity.RESULT_OK, new Intent().putExtra("int1", 0));
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the title shows the school popup, whose content view is a RecyclerView of
        // schools.
        AppRun.click(screen.findViewById(R.id.tv_title));
        assertTrue(screen.popup.isShowing());
        // Choosing the school at index 1 puts its name in the title and reloads the list.
        AppRun.click(row((RecyclerView) screen.popup.getContentView(), 1).itemView);
        assertEquals("星星幼儿园", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // reduce keeps the last matching request, which is the reload after picking school "s2".
        assertEquals("s2", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getWaitReleaseList"))
                .reduce((a, b) -> b).get().params.get("school_id"));
        // The reloaded list has two rows again, so the earlier removal does not carry over.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
