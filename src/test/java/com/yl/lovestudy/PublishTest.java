/*
 * Covers the publishing screens under Robolectric against an ApiStandIn server on the publish
 * data, with a teacher whose User is built from a small JSON by logIn. It exercises image posts,
 * answers, video uploads, the release popup, the class album, releasing waiting content or videos,
 * and the publish menu for each role. The picker and student-selection screens are never run: pick
 * and tagStudent take the intent the screen started for a result and feed a result back to it. For
 * that reason the click that opens them must come before the answer. Requests are found by path
 * through sent and checked either by their params or by their raw multipart body.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.MainMenu;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.PublishContentActivity;
import com.yl.lovestudy.mvp.activity.ReleaseActivity;
import com.yl.lovestudy.mvp.activity.ReleaseVideoActivity;
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.mvp.activity.ClassAlbumActivity;
import com.yl.lovestudy.bean.User;
import com.netease.nim.yl.NetIMCache;
import com.yl.lovestudy.mvp.activity.SelectStudentActivity2;
import com.yl.lovestudy.mvp.activity.SelectVideoActivity;
import com.yl.lovestudy.mvp.activity.UploadVideoActivity;
import com.yl.lovestudy.mvp.activity.VcloudUploadVideoActivity;
import com.yl.lovestudy.widget.ReleasePopWindow;
import com.yl.lovestudy.widget.progress.CircleProgress;
import com.yl.lovestudy.mvp.activity.UploadImageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * Publishing: a post with text, emoji and pictures, a video with students tagged, an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/publish");
        logIn("teacher");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static void logIn(String role) {
        // Builds only the uuid, token and roleName the screens read. Calling it again mid-test
        // replaces Config's user, so screens opened afterwards see the new role.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    private List<ApiStandIn.Request> sent(String path) {
        // Every request to this path under /InterfaceApplet/, in the order sent; an empty list
        // means nothing was posted there.
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).collect(Collectors.toList());
    }

    private static Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as name and value pairs, so open(screen, "type", "qrcode") puts the extra
        // type with the value qrcode.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return AppRun.start(intent);
    }

    /**
     * The picker answers a file, under the request code the screen gave it.
     */
    private static void pick(Activity screen, String name) throws IOException {
        // Takes the request the screen has just started for a result, and the result is delivered
        // back against that intent.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file is written to the cache directory so its path really exists.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The MIME type is chosen from the name: video/mp4 for a name ending in .mp4, and
        // image/png otherwise.
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), name.endsWith(".mp4") ? "video/mp4" : "image/png");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // Settled so that the screen has finished handling the result before the caller asserts.
        AppRun.settle();
    }

    private static void tagStudent(Activity screen, String json) {
        ShadowActivity.IntentForResult select = shadowOf(screen).getNextStartedActivityForResult();
        // Fails unless the screen's last request for a result went to SelectStudentActivity2.
        assertEquals(SelectStudentActivity2.class.getName(), select.intent.getComponent().getClassName());
        ArrayList<ClassStudent.ChildrenBean> picked = new ArrayList<>();
        picked.add(new Gson().fromJson(json, ClassStudent.ChildrenBean.class));
        // The answer is one student parsed from the JSON, wrapped in a list under the bean extra.
        shadowOf(screen).receiveResult(select.intent, Activity.RESULT_OK, new Intent().putExtra("bean", picked));
    }

    @Test
    public void aPostWithTextEmojiAndPicturesIsPublishedWithTheStudentsTagged() throws IOException {
        Activity post = open(UploadImageActivity.class);
        RecyclerView types = post.findViewById(R.id.rv_release_type);
        // The teacher sees two release types.
        assertEquals(2, types.getAdapter().getItemCount());

        EditText text = post.findViewById(R.id.et_comment);
        text.setText("今天种花");
        // The caret is moved to the end because the emoji is inserted at the selection; the
        // expected text therefore has the emoji after the typed words.
        text.setSelection(text.length());
        // The emoji view's second child is taken as its pager, and the first cell on the first
        // page is clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) post.findViewById(R.id.emoji_view)).getChildAt(1);
        AppRun.click(((ViewGroup) pager.getChildAt(0)).getChildAt(0));
        assertEquals("今天种花\uD83D\uDE00", text.getText().toString());

        RecyclerView images = post.findViewById(R.id.rv_image);
        // Clicking the first cell's picture starts the picker; after one file is picked, the image
        // list holds two rows.
        AppRun.click(images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture));
        pick(post, "flower.png");
        assertEquals(2, images.getAdapter().getItemCount());

        AppRun.click(post.findViewById(R.id.iv_stu));
        tagStudent(post, "{\"id\": \"s2\", \"text\": \"李小红\", \"class_id\": \"c1\"}");
        assertEquals("@ 李小红", ((TextView) post.findViewById(R.id.et_stu_name)).getText().toString());

        AppRun.click(post.findViewById(R.id.tv_release));
        // The text, the file name and the tagged student's id are checked as substrings of the raw
        // body sent to addContent.
        String body = sent("addContent").get(0).body;
        assertTrue(body.contains("今天种花\uD83D\uDE00"));
        assertTrue(body.contains("flower.png"));
        assertTrue(body.contains("s2"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void anEmptyPostIsNotSentNorAGrowthPostWithoutStudents() {
        Activity post = open(UploadImageActivity.class);
        View release = post.findViewById(R.id.tv_release);
        ((EditText) post.findViewById(R.id.et_comment)).setText("   ");
        AppRun.click(release);
        // Text made only of spaces counts as empty: after the click the button is disabled and
        // addContent is not sent.
        assertFalse(release.isEnabled());
        assertTrue(sent("addContent").isEmpty());

        // the second type needs students
        ((EditText) post.findViewById(R.id.et_comment)).setText("长高了");
        RecyclerView types = post.findViewById(R.id.rv_release_type);
        // Choosing the second type, with text but no student, is refused with a toast, and still
        // no request is sent.
        AppRun.click(types.findViewHolderForAdapterPosition(1).itemView);
        AppRun.click(release);
        assertEquals("选择类别需要选择对应学生", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("addContent").isEmpty());
    }

    @Test
    public void anAnswerIsUploadedPrivateWhenClosedIsChecked() {
        // The type, uuid and tname extras put the screen in answer mode, which hides the type list
        // and student tagging.
        Activity answer = open(UploadImageActivity.class, "type", "qrcode", "uuid", "q1", "tname", "media_interact");
        assertEquals(View.GONE, answer.findViewById(R.id.rv_release_type).getVisibility());
        assertEquals(View.GONE, answer.findViewById(R.id.iv_stu).getVisibility());
        ((EditText) answer.findViewById(R.id.et_comment)).setText("答案是三");
        // Checking close_btn makes the answer private. The multipart part named is_public then
        // carries 0, matched here together with its header lines and CRLF separators.
        AppRun.click(answer.findViewById(R.id.close_btn));
        AppRun.click(answer.findViewById(R.id.tv_release));
        String body = sent("uploadAnswer").get(0).body;
        assertTrue(body.contains("答案是三"));
        assertTrue(body.contains("name=\"is_public\"\r\nContent-Length: 1\r\n\r\n0"));
        assertTrue(body.contains("media_interact"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedVideoIsPublishedWithAStudentTaggedAndItsProgressShown() throws IOException {
        NetIMCache.setAccount("t1");
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The clip is handed to AppRun.deviceMedia; the selection list shows it as its only row.
        AppRun.deviceMedia(new Object[]{clip.getPath()});

        Activity select = open(SelectVideoActivity.class);
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
        // The toolbar menu passes the chosen clip's path to UploadVideoActivity as String3.
        AppRun.click(select.findViewById(R.id.toolbar_menu));
        UploadVideoActivity upload = (UploadVideoActivity) AppRun.next(select);
        assertEquals(clip.getPath(), upload.getIntent().getStringExtra("String3"));

        AppRun.click(upload.findViewById(R.id.iv_at));
        tagStudent(upload, "{\"id\": \"s3\", \"text\": \"张小虎\", \"class_id\": \"c2\"}");
        assertEquals("张小虎", ((TextView) upload.findViewById(R.id.et_stu_name)).getText().toString());
        ((EditText) upload.findViewById(R.id.et_desc)).setText("踢球");
        AppRun.click(upload.findViewById(R.id.btn_release));
        // After settling, the loading dialog's progress has reached 100. uploadVideo has been sent
        // with the file name as vid, the tagged student in stud_ids, and the description as
        // content; the screen then finishes.
        AppRun.settle();
        assertEquals(100f, ((CircleProgress) upload.loadingDialog.findViewById(R.id.circle_progress)).getValue(), 0f);
        java.util.Map<String, String> params = sent("uploadVideo").get(0).params;
        assertEquals("clip.mp4", params.get("vid"));
        assertEquals("s3", params.get("stud_ids"));
        assertEquals("踢球", params.get("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void theReleaseMenuOpensTheClassroomVideoWithItsClass() {
        // A bare activity hosts an anchor view so that ReleasePopWindow can be shown; the popup is
        // then found through the application's shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(host);
        host.setContentView(anchor);
        ReleasePopWindow menu = new ReleasePopWindow(host, "class", true);
        menu.setClassId("c1");
        menu.show(anchor);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The classroom entry starts SelectVideoActivity with String1 set to live and String2 set
        // to the class id given to the popup, and it dismisses the popup.
        AppRun.click(popup.getContentView().findViewById(R.id.ll_release_classroom));
        Intent video = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("live", video.getStringExtra("String1"));
        assertEquals("c1", video.getStringExtra("String2"));
        assertFalse(popup.isShowing());
    }

    @Test
    public void aClassVideoTagsOneStudentButAParentTagsNone() {
        // The same intent is started twice. As a teacher, the student row is shown and filled with
        // the picked name; after logIn switches to parent, the new activity hides that row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VcloudUploadVideoActivity.class).putExtra("String1", "class");
        Activity upload = AppRun.start(intent);
        AppRun.click(upload.findViewById(R.id.ll_select_student));
        tagStudent(upload, "{\"id\": \"s1\", \"text\": \"王小明\", \"class_id\": \"c1\"}");
        assertEquals("王小明", ((TextView) upload.findViewById(R.id.tv_student_name)).getText().toString());

        logIn("parent");
        Activity parent = AppRun.start(intent);
        assertEquals(View.GONE, parent.findViewById(R.id.ll_select_student).getVisibility());
    }

    @Test
    public void theClassAlbumListsItsContentsAndPublishesFromItsMenu() {
        // The album gets a MainMenu bean whose name becomes the header; its list is filled from
        // the server's data.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassAlbumActivity.class)
                .putExtra("bean", new Gson().fromJson("{\"id\": \"3\", \"name\": \"班级相册\", \"type\": \"video\", "
                        + "\"api\": \"v2.api.tv.Recommend/video\"}", MainMenu.class));
        Activity album = AppRun.start(intent);
        assertEquals("班级相册", ((TextView) album.findViewById(R.id.tv_header)).getText().toString());
        assertTrue(((RecyclerView) album.findViewById(R.id.rv)).getAdapter().getItemCount() > 0);

        AppRun.click(album.findViewById(R.id.ll_release));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // From the album, the release popup hides the classroom entry, and its image entry starts
        // UploadImageActivity.
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.ll_release_classroom).getVisibility());
        AppRun.click(menu.getContentView().findViewById(R.id.ll_release_image));
        assertEquals(UploadImageActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aContentWaitingIsReleasedAsAPageAndItsRowGoesBack() {
        NodeContent content = new Gson().fromJson("{\"id\": \"n5\", \"title\": \"春游通知\", \"content\": \"<p>周五春游</p>\"}", NodeContent.class);
        // int1 is handed back unchanged in the result intent, after releaseContent has been sent
        // with the content's id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseActivity.class).putExtra("bean", content).putExtra("int1", 2);
        Activity page = AppRun.start(intent);
        assertEquals("春游通知", ((TextView) page.findViewById(R.id.web_title)).getText().toString());
        AppRun.click(page.findViewById(R.id.toolbar_menu));
        assertEquals("n5", sent("releaseContent").get(0).params.get("id"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(2, shadowOf(page).getResultIntent().getIntExtra("int1", -1));

        // Started without a bean, the screen finishes at once.
        Activity none = open(ReleaseActivity.class);
        assertTrue(none.isFinishing());
    }

    @Test
    public void thePublishMenuOpensTheVideoPickerAndOffersLiveToTheStaffOnly() {
        Activity menu = open(PublishContentActivity.class);
        RecyclerView entries = menu.findViewById(R.id.rv_monitor);
        // The teacher gets three entries. The second starts SelectVideoActivity with the user's
        // uuid as String2 and finishes the menu; a parent gets only two entries.
        assertEquals(3, entries.getAdapter().getItemCount());
        AppRun.click(entries.findViewHolderForAdapterPosition(1).itemView);
        Intent video = shadowOf(menu).getNextStartedActivity();
        assertEquals(SelectVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("u1", video.getStringExtra("String2"));
        assertTrue(menu.isFinishing());

        logIn("parent");
        Activity parents = open(PublishContentActivity.class);
        assertEquals(2, ((RecyclerView) parents.findViewById(R.id.rv_monitor)).getAdapter().getItemCount());
    }

    @Test
    public void aVideoWaitingIsReleasedFromItsPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseVideoActivity.class)
                .putExtra("bean", new VideoOption("v9", "运动会", "http://v.example/9.mp4", "", false)).putExtra("int1", 0);
        Activity player = AppRun.start(intent);
        // Clicking share releases the video by its id, puts the int1 value 0 back in the result,
        // and finishes the player.
        AppRun.click(player.findViewById(R.id.iv_share));
        assertEquals("v9", sent("releaseContent").get(0).params.get("id"));
        assertEquals(0, shadowOf(player).getResultIntent().getIntExtra("int1", -1));
        assertTrue(player.isFinishing());
    }
}
