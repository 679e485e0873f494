package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.FilePreviewActivity;
import com.yl.lovestudy.mvp.activity.VideoDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import standin.ApiStandIn;

/**
 * Resources and their viewers: a document previewed, a video's page with its comments.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/course");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    private static Activity document(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class);
        intent.putExtra("String1", url);
        return AppRun.start(intent);
    }

    private static String emptyText(Activity activity) {
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.empty_view)).getChildAt(0)).getText().toString();
    }

    @Test
    public void documentIsFetchedForTheReader() throws IOException {
        Activity preview = document(Constant.getBaseUrl() + "uploads/doc/plan.txt");
        assertEquals("plan.txt", preview.getTitle().toString());
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/uploads/doc/plan.txt")));
        File file = new File(preview.getCacheDir(), "files/plan.txt");
        assertEquals("Plan for the week: songs, drawing, games.\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // the reader's core (X5) is fetched by the device at run time: here it has none, so the
        // reader declines the file and the page keeps its notice
        assertEquals(View.GONE, ((ViewGroup) preview.findViewById(R.id.view_layout)).getChildAt(1).getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void documentThatCannotBeFetchedIsToldSo() {
        Activity preview = document("http://127.0.0.1:1/uploads/doc/plan.pdf");
        assertEquals("打开文件失败", emptyText(preview));
    }

    @Test
    public void videoDetailPlaysRecordsTheWatchAndTakesAComment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class);
        intent.putExtra("bean", new Gson().fromJson("{\"id\": \"v1\", \"node_id\": \"n1\", \"title\": \"洗手歌\","
                + " \"content\": \"<p>饭前便后要洗手</p>\", \"attachmentUrl\": \"uploads/doc/plan.txt\","
                + " \"videoPath\": {\"url\": \"http://video.example/wash.mp4\"}}", NodeContent.class));
        intent.putExtra("String1", "c");
        VideoDetailActivity detail = (VideoDetailActivity) AppRun.start(intent);
        assertEquals("洗手歌", detail.getTitle().toString());
        assertEquals("v1", sent("/v2.api.tv.NodeView/save").get("s_code"));
        assertTrue(detail.mGeneralVideo.isInPlayingState());
        assertEquals("评论(1)", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("c", sent("/InterfaceApplet/getComments").get("mode"));

        // an empty comment is not sent
        Button send = findSend(detail);
        AppRun.click(send);
        assertFalse(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/addComment")));
        EditText input = (EditText) ((ViewGroup) send.getParent()).getChildAt(0);
        input.setText("学会了");
        AppRun.click(send);
        assertEquals("学会了", sent("/InterfaceApplet/addComment").get("content"));
        assertEquals("v1", sent("/InterfaceApplet/addComment").get("content_id"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // the attachment opens in the document preview
        AppRun.click(detail.findViewById(R.id.toolbar_menu));
        Intent attachment = shadowOf(detail).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), attachment.getComponent().getClassName());
        assertEquals(Constant.getBaseUrl() + "uploads/doc/plan.txt", attachment.getStringExtra("String1"));
    }

    private static Button findSend(Activity activity) {
        ViewGroup root = activity.findViewById(R.id.ll_root);
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        return (Button) bar.getChildAt(bar.getChildCount() - 1);
    }

    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }
}
