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

import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateSchoolInfoActivity;
import com.yl.lovestudy.growth.fragment.GrowthTemplateSchoolInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The pages of a child's growth record: the cover, the school's page, the last page, and the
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
        // the teacher's lists give no page count: the record's is asked
        assertEquals("g2", sent("getGrowthPageCount").get(0).params.get("growth_id"));
        assertEquals("1/5", text(cover, R.id.tv_jd));
        assertEquals("0", sent("getGrowthPageFiles").get(0).params.get("page"));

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
        // nothing follows the last page
        swipe(last, 600, 300, 0);
        assertNull(shadowOf(last).getNextStartedActivity());
        // swiping back goes to the page before
        swipe(school, 300, 600, 0);
        assertTrue(AppRun.next(school) instanceof GrowthTemplateMainActivity);
    }

    @Test
    public void theSchoolsPageTwinShowsTheSameAndOpensTheDirectory() {
        Intent intent = page(GrowthTemplateSchoolInfoFragment.class);
        intent.putExtra("int1", 1);
        intent.putExtra("int2", 5);
        Activity school = AppRun.start(intent);
        assertTrue(sent("getGrowthPageCount").isEmpty());
        assertEquals("2/5", text(school, R.id.tv_jd));
        assertEquals("\u00a0\u00a0我们的幼儿园在山脚下。\n\u00a0\u00a0园里有一片小菜地。", text(school, R.id.txt));

        AppRun.click(school.findViewById(R.id.tv_ml));
        Intent directory = shadowOf(school).getNextStartedActivity();
        assertEquals(GrowthDirectoryActivity.class.getName(), directory.getComponent().getClassName());
        assertEquals("g2", directory.getStringExtra("String1"));
    }
}
