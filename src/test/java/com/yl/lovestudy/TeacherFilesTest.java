/*
 * Robolectric tests that follow the way into a teacher's files: a class picked in the teacher
 * list, a teacher's info page with its scores tab, one score item's files, and a file's preview.
 * Each step is checked by the extras it passes on ("String1" to "String3", or a "bean") and by the
 * request parameters the ApiStandIn server recorded. There is no @Before: each test starts the
 * server on the same folder itself and logs in a role through LeaveTest.login.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.FilePreviewWithCommonActivity;
import com.yl.lovestudy.mvp.activity.TeacherFilesActivity;
import com.yl.lovestudy.mvp.activity.TeacherInfoActivity;
import com.yl.lovestudy.mvp.activity.TeacherInfoListActivity;
import com.yl.lovestudy.mvp.fragment.TeacherScoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
        // The files request maps the extras: "String3" to teacher_uuid and "String1" to score_id.
        Map<String, String> sent = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getTeacherFiles")).findFirst().get().params;
        assertEquals("u2001", sent.get("teacher_uuid"));
        assertEquals("sc1", sent.get("score_id"));
        assertEquals("教学资料", files.getTitle().toString());

        RecyclerView.ViewHolder row = row(files.findViewById(R.id.rv_monitor), 0);
        assertEquals("公开课教案", ((TextView) row.itemView.findViewById(R.id.tv_content)).getText().toString());
        AppRun.click(row.itemView);
        // The click starts the preview directly, so the intent is read from the shadow rather than
        // from a new activity.
        Intent preview = shadowOf(files).getNextStartedActivity();
        assertEquals(FilePreviewWithCommonActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the file as a NodeContent bean with the extra "String1" set to "f".
        assertEquals("f1", ((NodeContent) preview.getSerializableExtra("bean")).getId());
        assertEquals("f", preview.getStringExtra("String1"));
    }

    @Test
    public void aTeachersScoresOpenTheFilesOfAnItem() throws IOException {
        mServer = AppRun.server("src/test/resources/teacherfiles");
        LeaveTest.login("teacher");
        FragmentActivity info = (FragmentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherInfoActivity.class)
                .putExtra("String1", "t1"));
        // The scores tab is found by type among the info activity's fragments.
        Fragment scores = info.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherScoreFragment).findFirst().get();
        // The scores request is made with the uuid passed to TeacherInfoActivity.
        assertEquals("t1", mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getTeacherScores")).findFirst().get().params.get("teacher_uuid"));
        RecyclerView.ViewHolder second = row(scores.requireView().findViewById(R.id.rv), 1);
        assertEquals("家园共育", ((TextView) second.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", ((TextView) second.itemView.findViewById(R.id.tv_score_top)).getText().toString());

        // Clicking score row 0 must open TeacherFilesActivity with exactly the extras used in the
        // first test: the item id, its name, and the teacher's uuid taken from the info activity.
        AppRun.click(row(scores.requireView().findViewById(R.id.rv), 0).itemView);
        Intent files = shadowOf(info).getNextStartedActivity();
        assertEquals(TeacherFilesActivity.class.getName(), files.getComponent().getClassName());
        assertEquals("sc1", files.getStringExtra("String1"));
        assertEquals("教学资料", files.getStringExtra("String2"));
        assertEquals("t1", files.getStringExtra("String3"));
    }

    @Test
    public void aClassPickedShowsItsTeachersAndOneOpens() throws IOException {
        mServer = AppRun.server("src/test/resources/teacherfiles");
        LeaveTest.login("director");
        Activity list = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherInfoListActivity.class));
        assertEquals("大一班", ((TextView) list.findViewById(R.id.txt_class)).getText().toString());
        AppRun.click(list.findViewById(R.id.txt_class));
        // The class label opens a PopupMenu; its listener is called directly with item 1, because
        // the shadow does not lay out the menu's views.
        ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
        popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1));
        AppRun.settle();
        // The first class, C1, is asked for as the list opens and C2 after the pick, so the two
        // requests must come in that order.
        List<String> asked = mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/getClassTeachers"))
                .map(r -> r.params.get("class_id")).collect(Collectors.toList());
        assertEquals(List.of("C1", "C2"), asked);
        assertEquals("中二班", ((TextView) list.findViewById(R.id.txt_class)).getText().toString());

        // Row 0 of the reloaded list opens the info page with that teacher's uuid in "String1".
        AppRun.click(row(list.findViewById(R.id.recyclerView), 0).itemView);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals(TeacherInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("t1", info.getStringExtra("String1"));
    }

    /**
     * Measures the list and lays it out at 1080 by 2400 so its rows are bound before lookup; a
     * position not laid out gives a null holder, which the callers then dereference.
     */
    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2400);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
