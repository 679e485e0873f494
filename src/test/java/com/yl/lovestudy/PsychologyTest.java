/*
 * Opens PsychologicalActivity with a parent logged in against the psychology data and checks that
 * its two-row menu routes by row. The second row starts PsychologicalLiveActivity. The first row
 * opens a contents screen titled 亲子沟通, after asking getPsychologicalContents for value m1; that
 * screen lists one item.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.PsychologicalActivity;
import com.yl.lovestudy.mvp.activity.PsychologicalLiveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The psychology school: its menu, an entry's contents, and the replays entry.
 */
@RunWith(RobolectricTestRunner.class)
public class PsychologyTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/psychology");
        AccountTest.loggedIn();
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Lays the list out at 1000 by 2000 on every call, so that holders exist for its visible
        // rows before one is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aMenuEntryListsItsContentsAndTheReplaysEntryOpensTheLives() {
        Activity home = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PsychologicalActivity.class));
        RecyclerView menu = home.findViewById(R.id.rv_menu);
        assertEquals(2, menu.getAdapter().getItemCount());

        // The replays row is checked only by the class of the activity it starts. The first row's
        // screen is then taken with AppRun.next and inspected.
        AppRun.click(row(menu, 1).itemView);
        assertEquals(PsychologicalLiveActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppRun.click(row(menu, 0).itemView);
        Activity contents = AppRun.next(home);
        assertEquals("亲子沟通", contents.getTitle().toString());
        assertEquals("m1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getPsychologicalContents"))
                .findFirst().get().params.get("value"));
        assertEquals(1, ((RecyclerView) contents.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
