package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yl.lovestudy.mvp.activity.FilePreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import standin.ApiStandIn;

/**
 * Resources and their viewers: a document previewed.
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
}
