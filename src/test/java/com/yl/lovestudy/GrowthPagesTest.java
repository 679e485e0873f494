package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;

import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateSchoolInfoActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateWebActivity;
import com.yl.lovestudy.growth.activity.ParentChildListActivity;
import com.yl.lovestudy.growth.activity.TeacherGrowthStatisticalActivity;
import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.growth.fragment.GrowthTemplateSchoolInfoFragment;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * A parent's child's growth records, a class record's children for the teacher (not finished and
 * finished), and the pages of a child's growth record: the cover, the school's page, the last page, and the
 * navigation between them (swipes, the page bar, the directory).
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthPagesTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/growth");
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * A page of the record, as the teacher's lists open it: the child, its name, the record.
     */
    private static Intent page(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("String1", "s7");
        intent.putExtra("String2", "李小米");
        intent.putExtra("String3", "g2");
        intent.putExtra("boolean1", false);
        return intent;
    }

    /**
     * A swipe from x1 to x2 (y moving by dy), in 100 ms, below the page's views (a swipe over a
     * clickable view ends as its click).
     */
    private static void swipe(Activity screen, float x1, float x2, float dy) {
        long t = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, 3000, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, 3000 + dy / 2, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, 3000 + dy, 0));
        AppRun.settle();
    }

    @Test
    public void theCoverShowsTheChildAndItsTemplateAreaOpensTheSchoolsPage() {
        Activity cover = AppRun.start(page(GrowthTemplateMainActivity.class));
        assertEquals("李小米", text(cover, R.id.tv_title));
        assertEquals("大二班", text(cover, R.id.tv_class));
        assertEquals("2026届", text(cover, R.id.tv_class_year));
        // the school's row shows for a 九峰 school only
        assertEquals(View.VISIBLE, cover.findViewById(R.id.ll_school_name).getVisibility());
        assertEquals("九峰实验幼儿园", text(cover, R.id.tv_school_name));
        // the teacher's lists give no page count: the record's page tells it
        ApiStandIn.Request asked = sent("getGrowthPage").get(0);
        assertEquals("s7", asked.params.get("growth_id"));
        assertEquals("0", asked.params.get("page"));
        assertEquals("1/5", text(cover, R.id.tv_jd));

        AppRun.click(cover.findViewById(R.id.llGrowthTemplateTV));
        assertTrue(cover.isFinishing());
        Activity school = AppRun.next(cover);
        assertTrue(school instanceof GrowthTemplateSchoolInfoActivity);
        assertEquals("2/5", text(school, R.id.tv_jd));
        assertEquals("\u00a0\u00a0我们的幼儿园在山脚下。\n\u00a0\u00a0园里有一片小菜地。", text(school, R.id.txt));
        assertEquals("s7", sent("getGrowthSchoolInfo").get(0).params.get("student_id"));
    }

    @Test
    public void thePagesTurnBySwipeAndByThePageBarWithinTheRecord() {
        Activity cover = AppRun.start(page(GrowthTemplateMainActivity.class));
        // back from the first page, or a swipe that goes down more than across, turns nothing
        swipe(cover, 300, 600, 0);
        swipe(cover, 600, 300, 400);
        assertNull(shadowOf(cover).getNextStartedActivity());

        swipe(cover, 600, 300, 0);
        Activity school = AppRun.next(cover);
        assertEquals(1, school.getIntent().getIntExtra("int1", -1));
        assertEquals(5, school.getIntent().getIntExtra("int2", -1));

        // the bar released on the last page opens the bottom template
        SeekBar bar = school.findViewById(R.id.updateProgress);
        bar.setProgress(4);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Activity last = AppRun.next(school);
        assertTrue(last instanceof GrowthTemplateBottomActivity);
        assertEquals("5/5", text(last, R.id.tv_jd));
        List<ApiStandIn.Request> pages = sent("getGrowthPage");
        assertEquals("4", pages.get(pages.size() - 1).params.get("page"));
        // nothing follows the last page
        swipe(last, 600, 300, 0);
        assertNull(shadowOf(last).getNextStartedActivity());
        // swiping back goes to the page before, one of the record's web pages
        swipe(last, 300, 600, 0);
        Intent before = shadowOf(last).getNextStartedActivity();
        assertEquals(GrowthTemplateWebActivity.class.getName(), before.getComponent().getClassName());
        assertEquals(3, before.getIntExtra("int1", -1));
        assertEquals("s7", before.getStringExtra("String1"));
    }

    @Test
    public void withoutItsPageFromTheServerTheBarStaysOffAndTheErrorIsTold() throws IOException {
        mServer.stop();
        mServer = AppRun.server("src/test/resources/growth-none");
        Activity cover = AppRun.start(page(GrowthTemplateMainActivity.class));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("no data for"));
        assertTrue(!cover.findViewById(R.id.updateProgress).isEnabled());
    }

    @Test
    public void theSchoolsPageTwinShowsTheSameAndOpensTheDirectory() {
        Intent intent = page(GrowthTemplateSchoolInfoFragment.class);
        intent.putExtra("int1", 1);
        intent.putExtra("int2", 5);
        Activity school = AppRun.start(intent);
        assertEquals("2/5", text(school, R.id.tv_jd));
        assertEquals("\u00a0\u00a0我们的幼儿园在山脚下。\n\u00a0\u00a0园里有一片小菜地。", text(school, R.id.txt));

        AppRun.click(school.findViewById(R.id.tv_ml));
        Intent directory = shadowOf(school).getNextStartedActivity();
        assertEquals(GrowthDirectoryActivity.class.getName(), directory.getComponent().getClassName());
        assertEquals("s7", directory.getStringExtra("String1"));
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void aParentsChildsRecordsAreListedAndOneOpensItsArchive() {
        Config.getInstance().setUser(new Gson().fromJson("{\"id\": \"c1\", \"uuid\": \"u2001\", \"roleName\": \"parent\","
                + " \"children\": [{\"childId\": \"c1\", \"childName\": \"李小米\"}, {\"childId\": \"c9\", \"childName\": \"李大米\"}]}",
                User.class));
        // the parent's home menu "E彩成长" opens the list by its class
        Activity list = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ParentChildListActivity.class));
        RecyclerView records = list.findViewById(R.id.rv);
        // the child is the user's own (childId = the user's id)
        assertEquals("[李小米, 李小米, 李小米]", texts(records, R.id.main_title).toString());
        assertEquals("[2026-03-01, 2025-09-01, 2025-03-01]", texts(records, R.id.tv_content).toString());
        // a record without its sides' counts shows none
        assertEquals(View.GONE, records.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_dis).getVisibility());
        assertEquals("[园长：1/2, , ]", texts(records, R.id.tv_sum_p).toString());
        assertEquals("老师：2/2", texts(records, R.id.tv_sum_tas).get(1));
        assertEquals("家长：0/3", texts(records, R.id.tv_sum_home).get(0));

        // a record without its cover hidden opens the cover, with the record's pages and 3 more
        AppRun.click(records.findViewHolderForAdapterPosition(0).itemView);
        Activity cover = AppRun.next(list);
        assertTrue(cover instanceof GrowthTemplateMainActivity);
        assertEquals("c1", cover.getIntent().getStringExtra("String1"));
        assertEquals("2026-03-01", cover.getIntent().getStringExtra("String3"));
        assertEquals("1/12", text(cover, R.id.tv_jd));
        assertEquals("李小米", text(cover, R.id.tv_name));
        // one with its cover hidden opens its first web page with the record's node
        AppRun.click(records.findViewHolderForAdapterPosition(1).itemView);
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(GrowthTemplateWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(3, web.getIntExtra("int2", -1));
        assertEquals("p1", ((DirectoryNode) web.getSerializableExtra("bean")).getId());
    }

    @Test
    public void aClassRecordsChildrenNotFinishedAndFinishedAreListedAndOneOpensItsRecord() {
        // as the class growth list opens it (GrowthTest)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherGrowthStatisticalActivity.class);
        intent.putExtra("String1", "g2");
        intent.putExtra("String2", "大二班");
        Activity statistics = AppRun.start(intent);
        ViewPager pager = statistics.findViewById(R.id.viewpager);
        assertEquals("未完成", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("已完成", pager.getAdapter().getPageTitle(1).toString());
        RecyclerView pending = ((androidx.fragment.app.FragmentActivity) statistics).getSupportFragmentManager()
                .getFragments().get(0).getView().findViewById(R.id.rv_content);
        assertEquals("[李小米, 王小豆]", texts(pending, R.id.main_title).toString());
        assertEquals("[园长：1/2, 老师：3/4, 家长：0/3]", List.of(texts(pending, R.id.tv_sum_p).get(0),
                texts(pending, R.id.tv_sum_tas).get(0), texts(pending, R.id.tv_sum_home).get(0)).toString());
        ApiStandIn.Request asked = sent("getTeacherGrowthItems").get(0);
        assertEquals("g2", asked.params.get("growth_id"));
        assertEquals("0", asked.params.get("status"));
        pager.setCurrentItem(1);
        AppRun.settle();
        assertTrue(sent("getTeacherGrowthItems").stream().anyMatch(r -> "1".equals(r.params.get("status"))));

        // a child of a native template opens its cover; one of a web template its web page
        AppRun.click(pending.findViewHolderForAdapterPosition(0).itemView);
        Intent cover = shadowOf(statistics).getNextStartedActivity();
        assertEquals(GrowthTemplateMainActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals("s7", cover.getStringExtra("String1"));
        assertEquals("g2", cover.getStringExtra("String3"));
        AppRun.click(pending.findViewHolderForAdapterPosition(1).itemView);
        Intent web = shadowOf(statistics).getNextStartedActivity();
        assertEquals(GrowthTemplateWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("p1", ((DirectoryNode) web.getSerializableExtra("bean")).getId());
        // back on the screen, the lists are asked again
        int asks = sent("getTeacherGrowthItems").size();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(statistics);
        AppRun.settle();
        assertEquals(asks + 2, sent("getTeacherGrowthItems").size());
    }
}
