/*
 * Checks the live-content page for a kind passed in its arguments. The page asks the server for
 * that kind's list, shows the rows, and on a click records a view and opens the file preview
 * screen. The server reads the live resource folder, and the Config user is cleared after each
 * test.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.yl.lovestudy.mvp.fragment.TorDLivePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The staff's live tabs' page of classroom contents: listed by kind, a view counted as one opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassroomTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/live");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void theKindsClassroomsAreListedAndAnOpenedOneIsCounted() {
        TorDLivePageFragment page = new TorDLivePageFragment();
        Bundle args = new Bundle();
        // The page reads its kind from "String1", and k1 comes back as the type param of
        // getLiveContentList.
        args.putString("String1", "k1");
        page.setArguments(args);
        TeacherHomeTest.host(page, "{\"uuid\":\"t1\",\"roleName\":\"teacher\"}");
        // findFirst takes the first list request, the one made when the page was hosted.
        assertEquals("k1", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getLiveContentList"))
                .findFirst().get().params.get("type"));
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking row 1 sends recordView with that row's id v2 and starts
        // FilePreviewWithCommonActivity.
        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView);
        AppRun.settle();
        assertEquals("v2", mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/recordView"))
                .findFirst().get().params.get("id"));
        assertEquals(FilePreviewWithCommonActivity.class.getName(),
                shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
