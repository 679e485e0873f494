/*
 * Checks that a resource opens in the drag viewer with its video and details, and that a comment
 * can be added from there. A NodeContent parsed from RESOURCE is passed to
 * ResourceVideoFragment.startDragPreview. The next started activity must be a DragViewActivity
 * showing the media URL, author and title. The comment button then opens a dialog, and the test
 * checks the comments request and the list it shows. A comment typed and sent with the keyboard's
 * send action is checked against the requests mServer recorded.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.fragment.ResourceVideoFragment;
import com.yl.lovestudy.widget.dragview.DragViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A resource's video in the drag viewer, its comments listed and one added.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceVideoTest {
    /**
     * Each field is read back below: id goes out as the comments request's id, media.url becomes
     * the player's URL, authorName fills tv_name and name fills tv_video_title.
     */
    private static final String RESOURCE = "{\"id\": \"r1\", \"name\": \"手指操\", \"authorName\": \"李老师\", \"commentCount\": 1,"
            + " \"media\": {\"url\": \"http://v.example/r1.mp4\"}}";
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        // A new server is started before each test, so its request log holds only this test's
        // calls.
        mServer = AppRun.server("src/test/resources/resource");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private Map<String, String> sent(String path) {
        // Keeps only requests with exactly this path, and the reduce keeps the last of them, so
        // repeated calls report the latest parameters. If the path was never requested, get()
        // throws and the test fails.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    @Test
    public void aResourceVideoPlaysAndTakesAComment() {
        FragmentActivity list = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A bare view is the card the preview starts from; it is attached as content so it has a
        // window.
        View card = new View(list);
        list.setContentView(card);
        ResourceVideoFragment.startDragPreview(list, card, new Gson().fromJson(RESOURCE, NodeContent.class), "r");
        Activity viewer = AppRun.next(list);
        assertEquals(DragViewActivity.class, viewer.getClass());
        assertEquals("http://v.example/r1.mp4", ((TvVideoPlayer) viewer.findViewById(R.id.resource_video_player)).getUrl());
        assertEquals("李老师", ((TextView) viewer.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("手指操", ((TextView) viewer.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(View.GONE, viewer.findViewById(R.id.iv_file_open).getVisibility());

        // The comment button is expected to load the comments for id r1 and show them in the
        // latest dialog.
        AppRun.click(viewer.findViewById(R.id.iv_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        assertEquals("r1", sent("/InterfaceApplet/getResourceComments").get("id"));
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The input is searched for rather than looked up by id; see findInput.
        EditText input = findInput(comments.findViewById(R.id.ll_bottom));
        input.setText("学会了");
        // Sends the keyboard's send action, as pressing send on the soft keyboard would.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        // Lets the pending work run before the recorded requests are read.
        AppRun.settle();
        assertEquals("学会了", sent("/InterfaceApplet/addResourceComment").get("content"));
        // Sending a comment is expected to send an addRecord request as well, with type 5.
        assertEquals("5", sent("/InterfaceApplet/addRecord").get("type"));
    }

    /**
     * Walks the tree depth first, checking the view itself before its children in order, and
     * returns the first EditText it meets. Returns null when there is none, and a later cast or
     * call on it then fails.
     */
    private static EditText findInput(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findInput(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
