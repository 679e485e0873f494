/*
 * Tests host MainForParentFragment through TeacherHomeTest.host with a parent user given as JSON.
 * A server over src/test/resources/home is started before each test; after each test it is stopped
 * and the user is cleared from Config. They check the badge, the menu, the notices' marquee, and
 * the switch between children. That switch goes through the floating button's popup, changes
 * Config's user and reloads the home.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.growth.activity.ParentChildListActivity;
import com.yl.lovestudy.mvp.activity.SimpleWebViewActivity;
import com.yl.lovestudy.mvp.fragment.MainForParentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.ApiStandIn;

/**
 * The parent's phone home: its menu, the notices' marquee, the switch between his children.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentHomeTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/home");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static MainForParentFragment home() {
        // Two children in different schools, with k1 current, so picking row 1 switches to k2 and
        // the other school.
        return TeacherHomeTest.host(new MainForParentFragment(), "{\"uuid\":\"p1\",\"roleName\":\"parent\",\"schoolName\":\"阳光幼儿园\",\"stud_uuid\":\"k1\","
                + "\"children\":[{\"studentUuid\":\"k1\",\"childName\":\"小明\",\"schoolId\":\"s1\",\"schoolName\":\"阳光幼儿园\"},"
                + "{\"studentUuid\":\"k2\",\"childName\":\"小红\",\"schoolId\":\"s2\",\"schoolName\":\"月亮幼儿园\"}]}");
    }

    @Test
    public void theHomeShowsItsMenuAndItsNoticesOneOfWhichOpens() {
        MainForParentFragment home = home();
        // The badge is expected to be shown on this home.
        assertEquals(View.VISIBLE, home.badgeView.getVisibility());
        // no sales: four entries, the second the growth record of his children
        assertEquals(4, home.mRvMenu.getAdapter().getItemCount());
        // Row 1 of the menu opens the children's growth record list.
        AppRun.click(home.mRvMenu.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(ParentChildListActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // One marquee child per notice; the second one opens a web page.
        assertEquals(2, home.marqueeView.getChildCount());
        home.marqueeView.getChildAt(1).performClick();
        assertEquals(SimpleWebViewActivity.class.getName(),
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theParentSwitchesToHisOtherChild() {
        MainForParentFragment home = home();
        // Requests are counted first so that only those made after the switch are searched below.
        int before = mServer.requests().size();
        AppRun.click(home.mFab);
        // The latest popup window's content view is the list of children.
        RecyclerView children = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.settle();
        AppRun.click(children.findViewHolderForAdapterPosition(1).itemView);
        AppRun.settle();
        assertEquals("月亮幼儿园", home.mTvSchoolName.getText().toString());
        // Config's user now carries the picked child's uuid.
        assertEquals("k2", Config.getInstance().getUserInfo().getStud_uuid());
        // the home loads again for the child picked
        assertTrue(mServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/InterfaceApplet/parentMain")));
    }

    @Test
    public void aParentWithoutChildrenHasNothingToSwitchTo() {
        // This user has no children.
        MainForParentFragment home = TeacherHomeTest.host(new MainForParentFragment(), "{\"uuid\":\"p1\",\"roleName\":\"parent\"}");
        AppRun.click(home.mFab);
        // The popup is never built, so the field stays null.
        assertNull(home.popupWindow);
    }
}
