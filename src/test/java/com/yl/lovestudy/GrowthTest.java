/*
 * Robolectric tests of the teacher's growth screens: the class records list with its year picker,
 * the background-music list for one record, and a record's directory that hands a chosen page back
 * to its caller. Before each test a server starts over the growth resources and a teacher logs in;
 * after it, the server stops and the user is cleared. Screens are started from intents built as
 * their callers would build them. The assertions read both the views and the requests the server
 * recorded, gathered by the sent and texts helpers.
 */
package com.yl.lovestudy;

import android.view.View;

import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.yl.lovestudy.growth.activity.ClassGrowthActivity;
import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.growth.activity.MusicListActivity;
import com.yl.lovestudy.growth.activity.TeacherGrowthStatisticalActivity;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The growth archives: a class's growth records by year, one record's statistics, its music.
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthTest {
    /**
     * Replaced for each test in startServer; sent reads its request log.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/growth");
        // A teacher user is set here, and stopServer sets the user back to null so that no later
        // test starts logged in.
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Returns every request whose path ends with the given name, in the order sent. endsWith lets
     * callers pass only the last path segment.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    /**
     * Gives one view's text from each row, in adapter order. Rows that were not laid out have no
     * view holder, so a list longer than the screen would throw NullPointerException here.
     */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theClassGrowthRecordsAreListedByYearAndOpenTheirStatistics() {
        // the teacher's home menu "E彩成长" opens the screen by its class
        ClassGrowthActivity screen = (ClassGrowthActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ClassGrowthActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv);
        // Each row joins the class name, two spaces and the finished-over-total student count, for
        // example 3 of 18 for 大二班.
        assertEquals("[大一班  完成学生数：12/20, 大二班  完成学生数：3/18]", texts(list, R.id.tv_content).toString());
        // Before any year is picked, the list request carries an empty year.
        assertEquals("", sent("getClassGrowthList").get(0).params.get("year"));

        // the year row offers this year and the four before; last year is picked
        AppRun.click(screen.findViewById(R.id.growth_date));
        // The picker popup is the first child of the latest dialog's content view, and the popup's
        // own first child holds one view per year.
        ViewGroup shown = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        CommonPickerPopup picker = (CommonPickerPopup) shown.getChildAt(0);
        // The year is worked out from the clock so the test holds in any year. Row 0 is this year
        // and row 1, the one clicked, is this year minus one.
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        ViewGroup years = (ViewGroup) picker.getChildAt(0);
        assertEquals(5, years.getChildCount());
        AppRun.click(years.getChildAt(1));
        assertEquals(lastYear, ((YLTextViewGroup) screen.findViewById(R.id.growth_date)).getTextRight());
        List<ApiStandIn.Request> asked = sent("getClassGrowthList");
        // Picking a year reloads the list at once, so the newest request already carries the
        // picked year.
        assertEquals(lastYear, asked.get(asked.size() - 1).params.get("year"));

        // a record opens its statistics, titled with the class
        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView);
        // The statistics screen is opened from row 1 and gets the record id g2 in String1 and the
        // class name as its title.
        Activity statistics = AppRun.next(screen);
        assertTrue(statistics instanceof TeacherGrowthStatisticalActivity);
        assertEquals("g2", statistics.getIntent().getStringExtra("String1"));
        assertEquals("大二班", statistics.getTitle().toString());
    }

    /**
     * Checkbox of one music row; the row must have been laid out.
     */
    private static CheckBox musicCheck(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    @Test
    public void aBackgroundMusicIsPickedForTheRecordAndTheOneItHasIsNotSentAgain() {
        // the growth page's music menu opens the list for its record and template
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class);
        intent.putExtra("String1", "g2");
        intent.putExtra("String2", "t1");
        MusicListActivity screen = (MusicListActivity) AppRun.start(intent);
        RecyclerView list = screen.findViewById(R.id.rv);
        // The record's current music is the first row, and it comes already checked.
        assertEquals("[春天在哪里, 小星星, 拔萝卜]", texts(list, R.id.main_title).toString());
        assertTrue(musicCheck(list, 0).isChecked());
        assertEquals("t1", sent("getGrowthMusicList").get(0).params.get("template_id"));
        TextView submit = ((ToolbarLayout) screen.findViewById(R.id.toolbarLayout)).getTvMenu();

        // the music it has already is refused
        AppRun.click(submit);
        assertEquals("不可重复提交！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("saveGrowthMusic").isEmpty());

        // another is checked alone and sent; the screen closes with the result
        AppRun.click(musicCheck(list, 1));
        assertEquals(false, musicCheck(list, 0).isChecked());
        assertTrue(musicCheck(list, 1).isChecked());
        // The save sends the checked row's file path with the record id. The screen then finishes
        // with RESULT_OK for its caller.
        AppRun.click(submit);
        ApiStandIn.Request saved = sent("saveGrowthMusic").get(0);
        assertEquals("music/star.mp3", saved.params.get("music"));
        assertEquals("g2", saved.params.get("growth_id"));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
    @Test
    public void theArchivesDirectoryShowsAFoldersPagesAndHandsOneBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrowthDirectoryActivity.class);
        intent.putExtra("String1", "g1");
        Activity screen = AppRun.start(intent);
        // The directory is requested by the record id passed in String1.
        assertEquals("g1", sent("getGrowthDirectory").get(0).params.get("growth_id"));
        assertEquals("长按拖动可调整顺序", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView folders = screen.findViewById(R.id.rv);
        assertEquals("[1、封面, 2、我的家庭, 3、我的老师]", texts(folders, R.id.main_title).toString());
        // a folder of pages shows no state of its own
        assertEquals(View.GONE, folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status).getVisibility());
        assertEquals("未完成", ((TextView) folders.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_status)).getText().toString());

        // Tapping a folder fills the second list, rv_child, with that folder's pages, numbered in
        // parentheses, each with its own state.
        AppRun.click(folders.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView pages = screen.findViewById(R.id.rv_child);
        assertEquals("[(1) 我的爸爸妈妈, (2) 我的家]", texts(pages, R.id.main_title).toString());
        assertEquals("[已完成, 未完成]", texts(pages, R.id.tv_status).toString());

        // the order unchanged, a page goes back to the archive that asked
        assertFalse(screen.findViewById(R.id.llSaveSort).isEnabled());
        AppRun.click(pages.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("p2", ((DirectoryNode) shadowOf(screen).getResultIntent().getSerializableExtra("bean")).getId());
        assertTrue(screen.isFinishing());
    }
}
