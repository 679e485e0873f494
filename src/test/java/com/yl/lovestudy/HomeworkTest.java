/*
 * Runs the homework screens for each role against an ApiStandIn server loaded from the homework
 * data set. It checks what each screen asks for, what it shows and what it sends. logIn starts the
 * server and puts a user with the given role into the shared Config; the @After method stops the
 * server and clears that user. Screens are started from Intents, and screens a click opens are
 * taken with AppRun.next or started from the recorded Intent. Results are fed back by hand,
 * because Robolectric does not run the activity it records as started.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.AddHomeworkActivity;
import com.yl.lovestudy.mvp.activity.HomeworkActivity;
import com.yl.lovestudy.mvp.activity.HomeworkDetailsActivity;
import com.yl.lovestudy.mvp.activity.HomeworkParentCompleteDetailsActivity;
import com.yl.lovestudy.mvp.activity.HomeworkTeacherMarkDetailsActivity;
import com.yl.lovestudy.mvp.activity.MyHomeworkListActivity;
import com.yl.lovestudy.mvp.activity.SubmitHomeWorkActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * Homework: the day's tasks by role, a task's detail and its answer, a family's resubmission, the
 * teacher's mark, and a new task with images.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    /**
     * Set by logIn. logOut dereferences it, so every test must call logIn first.
     */
    private ApiStandIn mServer;

    private void logIn(String role) throws IOException {
        mServer = AppRun.server("src/test/resources/homework");
        // The role is pasted into the JSON text, so it must hold no quote or backslash. The uuid
        // and TOKEN given here are the ones the screens send for the user.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Matches the whole path under "/InterfaceApplet/" exactly and returns every such request in
     * the order sent, or an empty list. A test can therefore check that nothing was sent as well
     * as read the first call.
     */
    private List<ApiStandIn.Request> sent(String path) {
        List<ApiStandIn.Request> list = new ArrayList<>();
        for (ApiStandIn.Request r : mServer.requests()) {
            if (r.path.equals("/InterfaceApplet/" + path)) list.add(r);
        }
        return list;
    }

    /**
     * The "作业" menu of a class page: the class goes along as "String3".
     */
    private static HomeworkActivity homework() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class);
        intent.putExtra("String3", "c1");
        return (HomeworkActivity) AppRun.start(intent);
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv);
        // The row is scrolled into view and settled first, since a position without a laid-out
        // holder gives null.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void menu(Activity screen) {
        AppRun.click(screen.findViewById(R.id.toolbar_menu));
    }

    private static String menuText(Activity screen) {
        // Searches from the window's root view, so the toolbar's menu text is found wherever the
        // toolbar sits in the window.
        return text(screen.getWindow().getDecorView(), R.id.toolbar_menu);
    }

    private static void type(Activity screen, int groupId, String text) {
        YLEditTextGroup group = screen.findViewById(groupId);
        // Sets the text through the group's own setter rather than through an inner EditText.
        group.setTextRight(text);
    }

    @Test
    public void theTeacherSeesTheClassTasksWithWhatIsLeftToMark() throws IOException {
        logIn("teacher");
        HomeworkActivity screen = homework();
        // The list request carries the role as "type", the class from the "String3" extra as
        // "class_id", and the logged-in user's token.
        Map<String, String> asked = sent("getPublishWork").get(0).params;
        assertEquals("teacher", asked.get("type"));
        assertEquals("c1", asked.get("class_id"));
        assertEquals("tk-1", asked.get("TOKEN"));
        assertEquals("家园共育", screen.getTitle().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_release).getVisibility());
        View first = row(screen, 0);
        assertEquals("画一画春天", text(first, R.id.tv_homework_title));
        // A teacher's row puts both counts, left to mark and not yet submitted, into one status
        // text.
        assertEquals("未批阅3  未提交5", text(first, R.id.tv_status));
    }

    @Test
    public void aFamilySeesItsProgressAndAStudentItsTasks() throws IOException {
        logIn("parent");
        HomeworkActivity screen = homework();
        assertEquals("parent", sent("getPublishWork").get(0).params.get("type"));
        assertEquals("未完成", text(row(screen, 0), R.id.tv_status));
        assertEquals("已批阅", text(row(screen, 1), R.id.tv_status));
        // A student with only a role is swapped in on the same server and a new list screen is
        // started. The title and the hidden release button change with the role, and the menu
        // opens the student's own list.
        Config.getInstance().setUser(new Gson().fromJson("{\"roleName\":\"student\"}", User.class));
        screen = homework();
        assertEquals("今日小任务", screen.getTitle().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_release).getVisibility());
        menu(screen);
        assertEquals(MyHomeworkListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStudentReadsATaskAndSubmitsHisAnswer() throws IOException {
        logIn("student");
        HomeworkActivity list = homework();
        AppRun.click(row(list, 0));
        // The row click opens the detail, which asks for the task by its id.
        HomeworkDetailsActivity detail = (HomeworkDetailsActivity) AppRun.next(list);
        assertEquals("301", sent("getContentDetail").get(0).params.get("id"));
        assertEquals("画一画春天", detail.getTitle().toString());
        assertEquals("提交", menuText(detail));

        menu(detail);
        // The submit screen is started for a result, so it is taken from the recorded Intent; it
        // carries the task id as "String2".
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("301", open.getStringExtra("String2"));
        SubmitHomeWorkActivity submit = (SubmitHomeWorkActivity) AppRun.start(open);
        assertEquals("画一画春天", text(submit.getWindow().getDecorView(), R.id.tv_title));
        menu(submit);
        // With no description, the menu only shows a toast and sends no upload.
        assertEquals("请填写描述！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("uploadWork").isEmpty());

        type(submit, R.id.et_content, "我画了桃花");
        menu(submit);
        // The upload body holds the description and the task id; the screen then sets RESULT_OK
        // and finishes.
        String body = sent("uploadWork").get(0).body;
        assertTrue(body.contains("我画了桃花"));
        assertTrue(body.contains("301"));
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        assertTrue(submit.isFinishing());

        // The result is handed to the detail by hand. On RESULT_OK its menu turns to its submitted
        // text.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("已提交", menuText(detail));
    }

    @Test
    public void aFamilyResubmitsAHomeworkNotYetMarked() throws IOException {
        logIn("parent");
        MyHomeworkListActivity list = (MyHomeworkListActivity) AppRun.start(
                new Intent(RuntimeEnvironment.getApplication(), MyHomeworkListActivity.class));
        // A family's own list makes one getSubmitWork call, and each row shows the task text
        // behind a prefix.
        assertEquals(1, sent("getSubmitWork").size());
        assertEquals("原文:画一画春天", text(row(list, 0), R.id.original));
        AppRun.click(row(list, 0));
        HomeworkParentCompleteDetailsActivity done = (HomeworkParentCompleteDetailsActivity) AppRun.next(list);
        assertEquals("重新提交", menuText(done));
        menu(done);
        // Resubmitting opens the submit screen with the task id and the class, and the detail
        // screen closes itself.
        Intent again = shadowOf(done).getNextStartedActivity();
        assertEquals(SubmitHomeWorkActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("301", again.getStringExtra("String2"));
        assertEquals("c1", again.getStringExtra("String3"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void theTeacherMarksAHomeworkWithAComment() throws IOException {
        logIn("teacher");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeworkListActivity.class);
        intent.putExtra("String1", "301");
        MyHomeworkListActivity list = (MyHomeworkListActivity) AppRun.start(intent);
        // With the task id passed as "String1", a teacher's list asks catWork for that task's
        // submissions, sending the role as "role_name".
        Map<String, String> asked = sent("catWork").get(0).params;
        assertEquals("301", asked.get("c_id"));
        assertEquals("teacher", asked.get("role_name"));
        assertEquals("查看家园共育", list.getTitle().toString());
        assertEquals("未批阅", text(row(list, 0), R.id.tv_status));
        assertEquals("老师批阅:画得真好", text(row(list, 1), R.id.tv_comment));

        AppRun.click(row(list, 0));
        HomeworkTeacherMarkDetailsActivity mark = (HomeworkTeacherMarkDetailsActivity) AppRun.next(list);
        Button read = mark.findViewById(R.id.btn_read);
        assertEquals("批阅", read.getText().toString());
        AppRun.click(read);
        // The mark button opens a dialog. Its note is sent as "status" together with the
        // submission's code and the task id. After the reply the button shows its marked text and
        // the dialog closes.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_checknote)).setText("画得很认真");
        AppRun.click(dialog.findViewById(R.id.submitCheckNote));
        Map<String, String> marked = sent("editWorkStatus").get(0).params;
        assertEquals("s11", marked.get("s_code"));
        assertEquals("301", marked.get("c_id"));
        assertEquals("画得很认真", marked.get("status"));
        assertEquals("已批阅", read.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theTeacherAddsATaskWithImages() throws IOException {
        logIn("teacher");
        HomeworkActivity list = homework();
        AppRun.click(list.findViewById(R.id.ll_release));
        AddHomeworkActivity add = (AddHomeworkActivity) AppRun.next(list);
        assertEquals("添加家园共育", add.getTitle().toString());

        // A three-byte temporary file serves as the picked image; only its file name is checked in
        // the request.
        File image = File.createTempFile("flower", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // what the picker answers, under the request code the screen gave it
        add.onActivityResult(0xbc, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        RecyclerView images = add.findViewById(R.id.rv_images);
        // One picked image gives two items in the image list.
        assertEquals(2, images.getAdapter().getItemCount());

        type(add, R.id.et_content, "数一数家里的椅子");
        menu(add);
        // Content without a title is refused with a toast, and no addContent request is made.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("addContent").isEmpty());

        type(add, R.id.et_title, "数一数");
        menu(add);
        String body = sent("addContent").get(0).body;
        assertTrue(body.contains("数一数家里的椅子"));
        // The request is multipart: the content, a node_id form field and the image's file name
        // all appear in its body.
        assertTrue(body.contains("name=\"node_id\""));
        assertTrue(body.contains("filename=\"" + image.getName() + "\""));
        assertTrue(add.isFinishing());
    }
}
