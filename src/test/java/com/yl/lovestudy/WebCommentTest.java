/*
 * Starts the content page with comments for a given node against a recorded server. open() sets
 * user "u1" directly and keeps the page in mPage. Each test must call open() first, because
 * close() uses both mServer and mPage. The tests cover the load, and then each action the page
 * sends to the server: comment, like, collect and sign-up. They also cover the screens it starts:
 * preview, report and tip. The last test covers the share result that arrives as a
 * LoginResultEvent on the default EventBus.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.event.LoginResultEvent;
import com.yl.lovestudy.mvp.activity.ExceptionalActivity;
import com.yl.lovestudy.mvp.activity.FilePreviewActivity;
import com.yl.lovestudy.mvp.activity.ReportActivity;
import com.yl.lovestudy.mvp.activity.WebViewWithCommentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * A content page with its comments (WebViewWithCommentActivity): nothing in the tree opens it, the
 * test starts it by its Intent with the content as "bean", as the screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCommentTest {
    /**
     * An activity-type node whose "header" and "content" are loaded together into the WebView. Its
     * commentCount of 2 differs from the three comments the server returns.
     */
    private static final String ACTIVITY = "{\"id\": \"n1\", \"node_id\": \"5\", \"type\": \"活动\", \"title\": \"亲子运动会\","
            + " \"header\": \"<h3>通知</h3>\", \"content\": \"<p>周六上午九点</p>\", \"commentCount\": 2, \"likeCount\": \"3\", \"thumb_count\": 3}";
    private ApiStandIn mServer;
    /**
     * Kept so close() can unregister the page from the default EventBus, which is shared by all
     * tests; otherwise a later test's posts could reach a finished page.
     */
    private WebViewWithCommentActivity mPage;

    private WebViewWithCommentActivity open(String json) throws IOException {
        mServer = AppRun.server("src/test/resources/content-comment");
        // The user is set directly with uuid "u1" and token "tk-1", without a login request.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\"}", User.class));
        NodeContent node = new Gson().fromJson(json, NodeContent.class);
        mPage = (WebViewWithCommentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), WebViewWithCommentActivity.class).putExtra("bean", node));
        return mPage;
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(mPage);
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Keeps the order of requests(), so index 0 is the first call to the endpoint and index 1 the
     * second.
     */
    private List<ApiStandIn.Request> sent(String path) {
        List<ApiStandIn.Request> list = new ArrayList<>();
        for (ApiStandIn.Request r : mServer.requests()) {
            if (r.path.equals("/InterfaceApplet/" + path)) list.add(r);
        }
        return list;
    }

    private static String text(WebViewWithCommentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void thePageShowsWithItsComments() throws IOException {
        WebViewWithCommentActivity page = open(ACTIVITY);
        assertEquals("亲子运动会", text(page, R.id.tv_title));
        WebView web = page.findViewById(R.id.web);
        // The header HTML comes first and the content HTML follows, in a single
        // loadDataWithBaseURL call.
        assertEquals("<h3>通知</h3><p>周六上午九点</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals("n1", sent("getComments").get(0).params.get("content_id"));
        // The list shows the three comments from getComments, and "评论(3)" follows that list, not
        // the node's commentCount of 2.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        assertEquals("评论(3)", text(page, R.id.txtComment));
        assertEquals("赞(3)", text(page, R.id.txtZan));
        // An activity-type node shows a sign-up label on the floating button.
        assertEquals("报名", text(page, R.id.floatbtn));
    }

    @Test
    public void aCommentIsSentAndAnEmptyOneIsNot() throws IOException {
        WebViewWithCommentActivity page = open(ACTIVITY);
        // The send button is the last child of the input bar's row, and the text field is the
        // first.
        LinearLayout bar = (LinearLayout) page.inputBar.getLikeView().getParent();
        View send = bar.getChildAt(bar.getChildCount() - 1);
        AppRun.click(send);
        // With empty text the tap sends nothing.
        assertTrue(sent("addComment").isEmpty());

        ((EditText) bar.getChildAt(0)).setText("我们准时到");
        AppRun.click(send);
        ApiStandIn.Request comment = sent("addComment").get(0);
        assertEquals("我们准时到", comment.params.get("content"));
        assertEquals("n1", comment.params.get("content_id"));
        assertEquals("发布评论成功,等待审核!", ShadowToast.getTextOfLatestToast());
        // A comment that is sent successfully clears the input.
        assertEquals("", page.inputBar.getInputText());
    }

    @Test
    public void likedAndCollected() throws IOException {
        WebViewWithCommentActivity page = open(ACTIVITY);
        AppRun.click(page.findViewById(R.id.ll_like));
        // A like sends status "1" with the node's node_id "5", and the count shown rises from 3 to
        // 4.
        ApiStandIn.Request like = sent("thumbUp").get(0);
        assertEquals("1", like.params.get("status"));
        assertEquals("5", like.params.get("node_id"));
        assertEquals("赞(4)", text(page, R.id.txtZan));
        assertEquals("点赞成功", page.likeTip.getText().toString());

        AppRun.click(page.inputBar.getCollectView());
        // Collecting sends status "1", and the collect view stays clickable afterwards.
        assertEquals("1", sent("saveCollect").get(0).params.get("status"));
        assertEquals("收藏成功", page.commentTip.getText().toString());
        assertTrue(page.inputBar.getCollectView().isClickable());
    }

    @Test
    public void signedUpForTheActivity() throws IOException {
        WebViewWithCommentActivity page = open(ACTIVITY);
        // For an activity the floating button signs up with the node id, and then shows the
        // signed-up label.
        AppRun.click(page.findViewById(R.id.floatbtn));
        assertEquals("n1", sent("signUp").get(0).params.get("id"));
        assertEquals("已报名", text(page, R.id.floatbtn));
    }

    @Test
    public void anAttachmentOpensInThePreview() throws IOException {
        // An article with a filePath turns the floating button into a preview: FilePreviewActivity
        // gets the base URL plus that path under "String1".
        WebViewWithCommentActivity page = open("{\"id\": \"n2\", \"type\": \"文章\", \"title\": \"食谱\", \"filePath\": \"uploads/menu.pdf\"}");
        AppRun.click(page.findViewById(R.id.floatbtn));
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Constant.getBaseUrl() + "uploads/menu.pdf", preview.getStringExtra("String1"));
    }

    @Test
    public void reportedSharedAndTipped() throws IOException {
        // A rewardable article; its id "n3" is passed to ReportActivity under "String1".
        WebViewWithCommentActivity page = open("{\"id\": \"n3\", \"type\": \"文章\", \"title\": \"故事\", \"rewardable\": true}");
        AppRun.click(page.findViewById(R.id.ll_report));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("n3", report.getStringExtra("String1"));

        AppRun.click(page.findViewById(R.id.toolbar_menu_icon));
        assertTrue(page.shareDialog.isShowing());
        page.shareDialog.dismiss();

        LinearLayout bar = (LinearLayout) page.inputBar.getLikeView().getParent();
        // In a rewardable article, the second-to-last child of the input bar row opens
        // ExceptionalActivity.
        AppRun.click(bar.getChildAt(bar.getChildCount() - 2));
        assertEquals(ExceptionalActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShareAnsweredReloadsTheComments() throws IOException {
        open(ACTIVITY);
        // Code 1 counts as a successful share: a toast is shown and the comments are reloaded with
        // mode "3".
        EventBus.getDefault().post(new LoginResultEvent(1));
        AppRun.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", sent("getComments").get(1).params.get("mode"));

        EventBus.getDefault().post(new LoginResultEvent(3));
        AppRun.settle();
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        // Code 3 shows the cancellation toast and reloads nothing, so getComments still has only
        // two calls.
        assertEquals(2, sent("getComments").size());
    }
}
