/*
 * Checks the node detail page and ContentNodeUtils, which picks a detail screen by the kind of a
 * node. open() puts a node in NodeContentCache and also passes it as "bean2", then starts
 * WebViewActivity. The tests cover a text size that carries over to the next page, a consult's
 * vote request, the mapping from card to activity, and homework submission. Only the consult test
 * starts a server, so stopServer() checks for null.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.HomeworkDetails2Activity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.SubmitHomeWorkActivity;
import com.yl.lovestudy.mvp.activity.WebViewActivity;
import com.yl.lovestudy.utils.ContentNodeUtils;
import com.yl.lovestudy.utils.NodeContentCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * A node's card opened by its kind (ContentNodeUtils), and the detail page as it opens it ("bean2",
 * the node content): the font size it keeps, and the vote of a consult.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        // Three of the four tests never start a server, so mServer can still be null here.
        if (mServer != null) {
            mServer.stop();
        }
    }

    private Activity open(String json) {
        NodeContent node = new Gson().fromJson(json, NodeContent.class);
        NodeContentCache.getInstance().setNodeContent(node);
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("bean2", node));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fontSizeChosenFromTheMenuIsKeptForTheNextPage() {
        String article = "{\"id\": \"n1\", \"node_id\": \"5\", \"type\": \"文章\", \"title\": \"开学通知\", \"contents\": \"<p>九月一日开学</p>\"}";
        Activity page = open(article);
        WebView web = page.findViewById(R.id.web);
        // A new page starts at the default zoom of 100.
        assertEquals(100, web.getSettings().getTextZoom());

        AppRun.click(page.findViewById(R.id.base_iv_right));
        // List item 1 is chosen and then confirmed, which raises the zoom to 150.
        dialog().getListView().performItemClick(null, 1, 1);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals(150, web.getSettings().getTextZoom());

        // The first page is finished before a second page opens the same article; the second page
        // starts at 150, so the choice is stored beyond the page.
        page.finish();
        WebView next = open(article).findViewById(R.id.web);
        assertEquals(150, next.getSettings().getTextZoom());
    }

    @Test
    public void consultShowsItsOptionsAndTheVoteReachesTheServer() throws IOException {
        mServer = AppRun.server("src/test/resources/node-detail");
        Activity page = open("{\"id\": \"c7\", \"node_id\": \"5\", \"type\": \"无图征询\", \"title\": \"春游去哪里\"}");
        LinearLayout columns = page.findViewById(R.id.ll);
        // The consult without pictures builds two option columns from the server's answer.
        assertEquals(2, columns.getChildCount());

        // Column 1 maps to option "o2", and the vote is sent only after the positive button.
        AppRun.click(columns.getChildAt(1));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        ApiStandIn.Request vote = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/tvVoteConsult")).findFirst().get();
        assertEquals("o2", vote.params.get("option_id"));
        assertEquals("c7", vote.params.get("consult_id"));
    }

    @Test
    public void cardOpensItsDetailByItsKind() {
        // A plain activity serves as the caller, so that ContentNodeUtils has something to start
        // screens from.
        Activity list = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // Each pair is a node's JSON and the activity it must open: a video opens PlayActivity,
        // node_id "121" opens HomeworkDetails2Activity, and a consult with pictures opens
        // WebViewActivity.
        String[][] cards = {
                {"{\"id\": \"v1\", \"node_id\": \"5\", \"type\": \"视频\", \"title\": \"洗手歌\", "
                        + "\"video_path\": {\"hdMp4Url\": \"http://v.example/1.mp4\"}}", PlayActivity.class.getName()},
                {"{\"id\": \"h1\", \"node_id\": \"121\", \"type\": \"图文\", \"title\": \"画一棵树\"}", HomeworkDetails2Activity.class.getName()},
                {"{\"id\": \"c7\", \"node_id\": \"5\", \"type\": \"有图征询\", \"title\": \"选班服\"}", WebViewActivity.class.getName()}};
        for (String[] card : cards) {
            NodeContent node = new Gson().fromJson(card[0], NodeContent.class);
            ContentNodeUtils.nodeItemClickActivityView(list, node.getType(), node);
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(card[1], opened.getComponent().getClassName());
            // Opening a card also stores its node in NodeContentCache, so the screen that opens
            // can read the node from there.
            assertEquals(node.getId(), NodeContentCache.getInstance().getNodeContent().getId());
        }
    }

    @Test
    public void homeworkIsSubmittedFromItsDetailUntilItIsReviewed() {
        Activity list = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // This node has no "type", so node.getType() passes null, yet the homework detail still
        // opens for node_id "121".
        NodeContent node = new Gson().fromJson("{\"id\": \"h1\", \"node_id\": \"121\", \"title\": \"画一棵树\", "
                + "\"html\": \"<p>画一棵树</p>\"}", NodeContent.class);
        ContentNodeUtils.nodeItemClickActivityView(list, node.getType(), node);
        Activity detail = AppRun.next(list);
        TextView menu = detail.findViewById(R.id.toolbar_menu);
        assertEquals("提交作业", menu.getText().toString());
        AppRun.click(menu);
        Intent submit = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitHomeWorkActivity.class.getName(), submit.getComponent().getClassName());
        // The submit screen gets the homework id under "String2".
        assertEquals("h1", submit.getStringExtra("String2"));

        // reviewed: no second submission
        NodeContent reviewed = new Gson().fromJson("{\"id\": \"h2\", \"node_id\": \"121\", \"status\": \"1\"}", NodeContent.class);
        ContentNodeUtils.nodeItemClickActivityView(list, reviewed.getType(), reviewed);
        Activity done = AppRun.next(list);
        AppRun.click(done.findViewById(R.id.toolbar_menu));
        assertEquals("作业已经被批阅", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(done).getNextStartedActivity());
    }
}
