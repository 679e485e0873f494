/*
 * Starts SelectCourseStudentActivity with a bare Intent under an admin user against the sales
 * resource server. It checks that the screen asks for today's teacher courses, then reads back the
 * result the screen sets after a course is picked and the toolbar menu is clicked.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.ChildrenBean;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.activity.SelectCourseStudentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import standin.ApiStandIn;

/**
 * The picker of a course's students (sales SelectCourseStudentActivity), started by its Intent
 * (nothing in the tree opens it): it answers for a result with no extras in.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesSelectStudentTest {
    private ApiStandIn mServer;

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        // An admin user with only a token, uuid and role, and no child.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"t-1\",\"roleName\":\"admin\"}", User.class));
    }

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Today's courses listed; the course picked gives back its students and its id.
     */
    @Test
    public void aCoursesStudentsArePicked() {
        Activity pick = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SelectCourseStudentActivity.class));
        // Today is entry 0 of DateUtil.getDayList(); the last getTeacherCourseList request must
        // carry it as cdate.
        assertEquals(com.yl.lovestudy.utils.DateUtil.getDayList().get(0), mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getTeacherCourseList")).reduce((a, b) -> b).get().params.get("cdate"));
        RecyclerView courses = pick.findViewById(R.id.rv_subscribe_course);
        // Settled before the lookup, since findViewHolderForAdapterPosition returns null until row
        // 0 has a bound holder.
        AppRun.settle();
        android.view.View course = courses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("大一班美术", ((TextView) course.findViewById(R.id.tv_grade_class)).getText().toString());
        // Booked count over quota for the course.
        assertEquals("3/12", ((TextView) course.findViewById(R.id.tv_book_num)).getText().toString());

        // The row click selects the course and the toolbar menu then sets the result, so the two
        // clicks must come in this order.
        AppRun.click(course);
        AppRun.click(pick.findViewById(R.id.toolbar_menu));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The result carries the course id under String1 and its students as a serializable list
        // of ChildrenBean under bean; the second student is S2.
        assertEquals("C1", shadowOf(pick).getResultIntent().getStringExtra("String1"));
        List<?> students = (List<?>) shadowOf(pick).getResultIntent().getSerializableExtra("bean");
        assertEquals("S2", ((ChildrenBean) students.get(1)).getId());
        assertEquals("小红", ((ChildrenBean) students.get(1)).getText());
    }
}
