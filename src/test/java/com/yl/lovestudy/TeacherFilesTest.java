package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.yl.lovestudy.mvp.activity.TeacherFilesActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A teacher's files under one score item, opened as the scores' page opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherFilesTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void aScoreItemsFilesOpenInThePreview() throws IOException {
        mServer = AppRun.server("src/test/resources/teacherfiles");
        LeaveTest.login("teacher");
        // as TeacherScoreFragment sends it: the score item's id and name, the teacher
        Activity files = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherFilesActivity.class)
                .putExtra("String1", "sc1").putExtra("String2", "教学资料").putExtra("String3", "u2001"));
        Map<String, String> sent = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getTeacherFiles")).findFirst().get().params;
        assertEquals("u2001", sent.get("teacher_uuid"));
        assertEquals("sc1", sent.get("score_id"));
        assertEquals("教学资料", files.getTitle().toString());

        RecyclerView rv = files.findViewById(R.id.rv_monitor);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2400);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        assertEquals("公开课教案", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        AppRun.click(row.itemView);
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewWithCommonActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("f1", ((NodeContent) preview.getSerializableExtra("bean")).getId());
        assertEquals("f", preview.getStringExtra("String1"));
    }
}
