/*
 * Exercises the content likes and comments, the report form, student tagging, upload progress and
 * the post lists under Robolectric, against a recording server. @Before starts the server on the
 * social data and @After stops it. The like and comment screens read their content from
 * NodeContentCache, so open fills that cache before starting them. The sent helper here returns
 * only the parameters of the newest request to a path, unlike the list returned in SignTest, and
 * it throws when the path was never requested.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.event.StatusEvent;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.widget.progress.CircleProgress;
import com.yl.lovestudy.mvp.activity.CommentActivity;
import com.yl.lovestudy.mvp.activity.MyCommentActivity;
import com.yl.lovestudy.mvp.activity.MyDynamicActivity;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.mvp.activity.PublicInfoActivity;
import com.yl.lovestudy.mvp.activity.ReportActivity;
import com.yl.lovestudy.mvp.activity.SelectStudentActivity2;
import com.yl.lovestudy.mvp.activity.ThumbUpActivity;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.widget.ToolbarLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A content's likes and comments, and its report, as the content lists open them.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * Replaced by a fresh server before each test and stopped after it.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/social");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * A content list's like or comment button: the content goes to the cache, then the screen opens.
     */
    private static Activity open(Class<? extends Activity> screen) {
        // The content id n7 is what the like and comment requests must carry; the cache is filled
        // before the start because those requests are already checked right after the screen
        // opens.
        NodeContentCache.getInstance().setNodeContent(new Gson().fromJson("{\"id\": \"n7\", \"title\": \"秋天的树叶\"}", NodeContent.class));
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so only rows
     * visible after start can be read here.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void likesOfAContentAreListed() {
        Activity likes = open(ThumbUpActivity.class);
        // The likes request carries the id of the cached content.
        assertEquals("n7", sent("/InterfaceApplet/getThumbUpList").get("id"));
        RecyclerView list = likes.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second of the two served likes.
        assertEquals("王老师", text(list, 1, R.id.tv_name));
        assertEquals("12-02 09:40", text(list, 1, R.id.tv_time));
    }

    @Test
    public void commentsAreListedAndOneIsAddedButNotAnEmptyOne() {
        Activity comments = open(CommentActivity.class);
        assertEquals("评论", comments.getTitle().toString());
        RecyclerView list = comments.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("画得真好", text(list, 1, R.id.tv_content));

        // The input bar is the second child of flContainer; its first child is the text field and
        // its last the send button, reached by position because the test finds them without ids.
        ViewGroup bar = (ViewGroup) ((ViewGroup) comments.findViewById(R.id.flContainer)).getChildAt(1);
        Button send = (Button) bar.getChildAt(bar.getChildCount() - 1);
        // A click with the field empty must send no addComment request.
        AppRun.click(send);
        assertFalse(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/addComment")));
        ((EditText) bar.getChildAt(0)).setText("树叶贴画真漂亮");
        AppRun.click(send);
        // Both parameters come from the same newest request: the typed text and the cached
        // content's id.
        assertEquals("树叶贴画真漂亮", sent("/InterfaceApplet/addComment").get("content"));
        assertEquals("n7", sent("/InterfaceApplet/addComment").get("content_id"));
        assertEquals("发布评论成功,等待审核!", ShadowToast.getTextOfLatestToast());
        // After a successful send the screen shows its pending-review toast and empties the field.
        assertEquals("", ((EditText) bar.getChildAt(0)).getText().toString());
    }

    @Test
    public void contentIsReportedWithItsReasonsButNotWithoutOne() {
        // A bare Activity stands for the content list so that JumpUtils can start the report
        // screen from it; AppRun.next is expected to create the activity it started.
        Activity list = Robolectric.setupActivity(Activity.class);
        JumpUtils.gotoReportActivity(list, "n7");
        Activity report = AppRun.next(list);
        Button submit = report.findViewById(R.id.btn_submit);
        // With no reason ticked and no text, submit is disabled; clicked anyway it shows a warning
        // toast and sends no report request.
        assertFalse(submit.isEnabled());
        AppRun.click(submit);
        assertEquals("请至少选择或填写一个举报类型", ShadowToast.getTextOfLatestToast());
        assertFalse(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/report")));

        RecyclerView reasons = report.findViewById(R.id.report_reason_rv);
        // Four reasons are served; ticking rows 0 and 2 enables submit.
        assertEquals(4, reasons.getAdapter().getItemCount());
        AppRun.click(reasons.findViewHolderForAdapterPosition(0).itemView);
        AppRun.click(reasons.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(submit.isEnabled());
        // a ticked row reused for an unticked reason, as a scrolled list does, shows that reason's state
        RecyclerView.ViewHolder reused = reasons.findViewHolderForAdapterPosition(0);
        // Rebinding one holder to row 1 and back to row 0 checks that the checkbox state follows
        // each position's data, not the recycled view.
        reasons.getAdapter().bindViewHolder(reused, 1);
        assertFalse(((CheckBox) reused.itemView).isChecked());
        reasons.getAdapter().bindViewHolder(reused, 0);
        assertTrue(((CheckBox) reused.itemView).isChecked());
        ((EditText) report.findViewById(R.id.report_reason_et)).setText("图片模糊");
        AppRun.click(submit);
        assertEquals("n7", sent("/InterfaceApplet/report").get("id"));
        // The ticked reasons in list order and then the typed text, joined with ##; rows 0 and 2
        // plus the typed reason give three parts and two separators.
        assertEquals("内容低俗##广告软文##图片模糊", sent("/InterfaceApplet/report").get("content"));
        // On success the button shows its done text, stays disabled, and the ticks are cleared.
        assertEquals("举报成功", submit.getText().toString());
        assertFalse(submit.isEnabled());
        assertFalse(((CheckBox) reasons.findViewHolderForAdapterPosition(0).itemView).isChecked());
    }

    @Test
    public void reportWithoutAContentClosesAtOnce() {
        Activity report = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class));
        // With no content id extra, the report screen finishes during its start.
        assertTrue(report.isFinishing());
    }

    @Test
    public void studentsAreTaggedFromTheClassTreeKeepingThoseTaggedBefore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStudentActivity2.class);
        ArrayList<ClassStudent.ChildrenBean> tagged = new ArrayList<>();
        // One student with its class id is passed in as already tagged, so it must show ticked
        // once its class expands.
        tagged.add(new Gson().fromJson("{\"id\": \"s2\", \"text\": \"李小红\", \"class_id\": \"c1\"}", ClassStudent.ChildrenBean.class));
        intent.putExtra("bean", tagged);
        Activity select = AppRun.start(intent);
        // The class tree is the second child of ll_root.
        RecyclerView tree = (RecyclerView) ((ViewGroup) select.findViewById(R.id.ll_root)).getChildAt(1);
        assertEquals(2, tree.getAdapter().getItemCount());
        assertEquals("大一班", text(tree, 0, R.id.tv_class_name));

        // Clicking the class row expands it, and settle lets the student rows be inserted: row 1
        // holds the untagged student and row 2 the one passed in.
        AppRun.click(tree.findViewHolderForAdapterPosition(0).itemView);
        AppRun.settle();
        assertEquals("王小明", text(tree, 1, R.id.tv_student_name));
        assertTrue(((CheckBox) tree.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb)).isChecked());
        // Ticking row 1 adds s1, so the result holds the new pick first and the earlier tag
        // second.
        AppRun.click(tree.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb));

        // The toolbar menu returns RESULT_OK with the picked list under the same "bean" key used
        // for the input.
        AppRun.click(((ToolbarLayout) select.findViewById(R.id.toolbarLayout)).getTvMenu());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        List<?> picked = (List<?>) shadowOf(select).getResultIntent().getSerializableExtra("bean");
        assertEquals(2, picked.size());
        assertEquals("s1", ((ClassStudent.ChildrenBean) picked.get(0)).getId());
        assertEquals("s2", ((ClassStudent.ChildrenBean) picked.get(1)).getId());
    }

    @Test
    public void uploadProgressIsShownUntilTheUploadEndsAndBackDoesNotCloseIt() {
        Activity progress = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ProgressActivity.class));
        CircleProgress ring = progress.findViewById(R.id.cp_progress);
        // Progress arrives as a StatusEvent on the default EventBus; TYPE_PROGRESS with 40 should
        // set the ring to 40 once settle has run the posted work.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_PROGRESS, 40));
        AppRun.settle();
        assertEquals(40f, ring.getValue(), 0.01f);
        // Back is ignored while the upload runs; only the TYPE_FINISH event closes the screen.
        progress.onBackPressed();
        assertFalse(progress.isFinishing());
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
        AppRun.settle();
        assertTrue(progress.isFinishing());
    }

    @Test
    public void babyDynamicsAreListedAndAVideoPlays() {
        Activity feed = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PublicInfoActivity.class));
        assertEquals("宝贝动态", feed.getTitle().toString());
        // Opening the feed requests the public type.
        assertEquals("public", sent("/InterfaceApplet/getPublicInfo").get("type"));
        RecyclerView list = feed.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("我们的手工课", text(list, 1, R.id.tv_item_name));
        // Clicking the child area of row 0 starts PlayActivity with that item's video address
        // under String1.
        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_child));
        Intent play = shadowOf(feed).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://video.example/autumn.mp4", play.getStringExtra("String1"));
    }

    @Test
    public void myPostIsDeletedOnceConfirmed() {
        Activity mine = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyDynamicActivity.class));
        RecyclerView list = mine.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        // A long press opens a confirmation dialog; its positive button sends delContent with the
        // row's id and removes the row, so the other post moves to index 0.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("m1", sent("/InterfaceApplet/delContent").get("id"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("种下的豆芽", text(list, 0, R.id.tv_item_name));
    }

    @Test
    public void myCommentsAreListedAndOneOpensItsContent() {
        Activity mine = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MyCommentActivity.class));
        assertEquals("我的评论", mine.getTitle().toString());
        RecyclerView list = mine.findViewById(R.id.rv);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("秋游真开心", text(list, 0, R.id.tv_content));
        // The click first requests the comment's content detail by id, then starts the player with
        // the detail's video address under String1.
        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("d1", sent("/InterfaceApplet/getContentDetail").get("id"));
        assertEquals("http://video.example/autumn.mp4", shadowOf(mine).getNextStartedActivity().getStringExtra("String1"));
    }

    private Map<String, String> sent(String path) {
        // reduce((a, b) -> b) keeps the last matching request; Optional.get throws
        // NoSuchElementException when none matched.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }
}
