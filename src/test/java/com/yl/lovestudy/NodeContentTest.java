/*
 * Tests show a node's contents in two ways. One hosts NodeContentFragment inside a bare
 * FragmentActivity; the others put a row adapter (NodeContentAdapter2,
 * ParentMainNodeContentAdapter or NodeAdapter) into a RecyclerView that becomes that activity's
 * content. Adapter rows come from getNodeContent.json in the test resources. Each tap's result is
 * read as the next intent the host started. Only the fragment test talks to an ApiStandIn server,
 * which stopServer stops after the test.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yl.lovestudy.adapter.NodeAdapter;
import com.yl.lovestudy.adapter.NodeContentAdapter2;
import com.yl.lovestudy.adapter.ParentMainNodeContentAdapter;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.activity.AddressBookActivity;
import com.yl.lovestudy.mvp.activity.CampusRoomActivity;
import com.yl.lovestudy.mvp.activity.ClassroomActivity;
import com.yl.lovestudy.mvp.activity.CommentActivity;
import com.yl.lovestudy.mvp.activity.GardenerActivity;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.activity.HomeworkDetails2Activity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.PlayerActivity;
import com.yl.lovestudy.mvp.activity.SimpleWebViewActivity;
import com.yl.lovestudy.mvp.activity.WebViewActivity;
import com.yl.lovestudy.mvp.fragment.NodeContentFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import standin.ApiStandIn;

/**
 * A node's contents as the other versions' pages show them. Their hosts (the phone homes, class
 * and school pages) are not in this build: the node page is hosted in an empty activity with the
 * arguments a host gives, the two row adapters over the node's contents as those pages build them.
 */
@RunWith(RobolectricTestRunner.class)
public class NodeContentTest {
    /**
     * Null unless a test starts a server; only aNodePageListsItsContentsAndPlaysAVideo does.
     */
    private ApiStandIn mServer;
    /**
     * A fresh host per test instance, driven through setup() to the resumed state so fragments and
     * content views can attach to it.
     */
    private final FragmentActivity mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @After
    public void stopServer() {
        // The null check covers the tests that never start a server.
        if (mServer != null) mServer.stop();
    }

    /**
     * Settling after setContentView lets the list lay out and bind its rows. Without it,
     * findViewHolderForAdapterPosition would return null for every row.
     */
    private RecyclerView rows(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(mHost);
        list.setLayoutManager(new LinearLayoutManager(mHost));
        list.setAdapter(adapter);
        mHost.setContentView(list);
        AppRun.settle();
        return list;
    }

    private static List<NodeContent> contents() throws IOException {
        // The path is relative to the working directory of the test run.
        String json = new String(Files.readAllBytes(Paths.get("src/test/resources/node-content/InterfaceApplet/getNodeContent.json")), "UTF-8");
        // The rows sit under the response's "data" member. The file is therefore parsed twice:
        // first to a JsonObject, then that element into List<NodeContent>, with the TypeToken
        // keeping the generic element type.
        return new Gson().fromJson(new Gson().fromJson(json, com.google.gson.JsonObject.class).get("data"),
                new TypeToken<List<NodeContent>>() { }.getType());
    }

    /** A tap on a row (viewId 0) or on one of its views. */
    private Intent clicked(RecyclerView list, int position, int viewId) {
        // Scrolling first matters because a row that is not laid out has no view holder, and the
        // lookup below would return null.
        list.scrollToPosition(position);
        AppRun.settle();
        android.view.View row = list.findViewHolderForAdapterPosition(position).itemView;
        // A viewId of 0 means the row itself, because Android resource ids are never 0.
        AppRun.click(viewId == 0 ? row : row.findViewById(viewId));
        // Each call consumes the oldest intent the host started and not yet read, and returns null
        // if there is none.
        return shadowOf(mHost).getNextStartedActivity();
    }

    @Test
    public void aNodePageListsItsContentsAndPlaysAVideo() throws IOException {
        mServer = AppRun.server("src/test/resources/node-content");
        Bundle args = new Bundle();
        // The arguments a host gives: String1 is the node id and String3 the class id. Both come
        // back as node_id and class_id in the first request; String2 is left empty.
        args.putString("String1", "5");
        args.putString("String2", "");
        args.putString("String3", "k2");
        NodeContentFragment page = new NodeContentFragment();
        page.setArguments(args);
        // commitNow attaches the fragment synchronously, so its view exists before settling.
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        // The first recorded request is the content query made by the page.
        ApiStandIn.Request sent = mServer.requests().get(0);
        assertEquals("5", sent.params.get("node_id"));
        assertEquals("k2", sent.params.get("class_id"));
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals(3, list.getAdapter().getItemCount());
        // The tap goes to the cl_child view of row 0, the video content.
        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_child));
        Intent play = shadowOf(mHost).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://vod.example/c1.mp4", play.getStringExtra("String1"));
        // Removes the fragment from the shared default bus so it is no longer a subscriber after
        // this test.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(page);
    }

    @Test
    public void aClassRowOpensItsDetailByItsKind() throws IOException {
        RecyclerView list = rows(new NodeContentAdapter2(mHost, contents()));
        TextView length = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_img_count);
        // The same tv_img_count view holds a duration on the video row and a picture count on row
        // 1.
        assertEquals("01:15", length.getText().toString());
        TextView pictures = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_img_count);
        assertEquals("2", pictures.getText().toString());

        // Tapping the whole of row 1 opens the article page, with the NodeContent passed under
        // "bean2".
        Intent article = clicked(list, 1, 0);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("c2", ((NodeContent) article.getSerializableExtra("bean2")).getId());
        assertEquals(HomeworkDetails2Activity.class.getName(), clicked(list, 2, 0).getComponent().getClassName());
        // The comment view on the same row opens comments instead of the detail.
        assertEquals(CommentActivity.class.getName(), clicked(list, 1, R.id.ll_comment).getComponent().getClassName());
    }

    @Test
    public void aParentRowOpensByItsShowType() throws IOException {
        // Same contents, but the parent adapter chooses the screen by show type.
        RecyclerView list = rows(new ParentMainNodeContentAdapter(mHost, contents()));
        Intent video = clicked(list, 0, 0);
        assertEquals(PlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video's address reaches PlayerActivity as the HD url of a VideoOption.
        assertEquals("http://vod.example/c1.mp4", ((VideoOption) video.getSerializableExtra("bean")).getVideoUrlHD());
        Intent notice = clicked(list, 1, 0);
        assertEquals(SimpleWebViewActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("<p>周五春游</p>", ((WebDetails) notice.getSerializableExtra("bean")).getContent());
    }

    @Test
    public void aClassPagesNodeOpensTheScreenOfItsType() {
        // Five nodes, one per screen expected below. The two "live" nodes differ only in scope,
        // school or class.
        List<AppNodes> nodes = new Gson().fromJson("[{\"id\":\"1\",\"name\":\"园丁风采\",\"type\":\"teacher\"},"
                + "{\"id\":\"2\",\"type\":\"live\",\"scope\":\"school\"},{\"id\":\"3\",\"type\":\"live\",\"scope\":\"class\"},"
                + "{\"id\":\"4\",\"type\":\"camera\"},{\"id\":\"5\",\"type\":\"contact\"}]",
                new TypeToken<List<AppNodes>>() { }.getType());
        NodeAdapter adapter = new NodeAdapter(mHost, nodes);
        // Every started intent is expected to carry this tag as String3.
        adapter.setExtraTag("k2");
        RecyclerView list = rows(adapter);
        Class<?>[] opened = {GardenerActivity.class, CampusRoomActivity.class, ClassroomActivity.class,
                MonitorManagerActivity.class, AddressBookActivity.class};
        // opened[i] is the screen expected for node i. Each tap consumes exactly one started
        // intent.
        for (int i = 0; i < opened.length; i++) {
            Intent intent = clicked(list, i, 0);
            assertEquals(opened[i].getName(), intent.getComponent().getClassName());
            assertEquals("k2", intent.getStringExtra("String3"));
        }
    }
}
