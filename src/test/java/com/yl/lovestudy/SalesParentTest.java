package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.sales.activity.MySurveyActivity;
import com.yl.lovestudy.sales.activity.QuestionnaireSurveyActivity;

import org.greenrobot.eventbus.EventBus;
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
import java.util.List;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The parents' side of sales/, opened by the parent's home menu "课程预约": the intake survey and
 * the surveys sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesParentTest {
    private ApiStandIn mServer;
    private final List<Activity> mScreens = new ArrayList<>();

    @Before
    public void logIn() throws IOException {
        mServer = AppRun.server("src/test/resources/sales");
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"uuid\":\"p-1\",\"roleName\":\"parent\","
                + "\"child\":{\"id\":\"s-1\",\"name\":\"王小明\"}}", User.class));
    }

    /**
     * Screens that register with EventBus stay registered until destroyed: none may outlive the test.
     */
    @After
    public void logOut() {
        for (Activity screen : mScreens) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Activity open(Class<? extends Activity> screen) {
        Activity started = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        mScreens.add(started);
        return started;
    }

    private Activity next(Activity from) {
        Activity started = AppRun.next(from);
        mScreens.add(started);
        return started;
    }

    private Map<String, String> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).reduce((a, b) -> b).get().params;
    }

    private boolean asked(String path) {
        return mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/" + path));
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The child's survey: intended courses ticked in their popup, a day and a rhythm; what the parent
     * chose reaches the server and the form closes.
     */
    @Test
    public void theIntakeSurveyIsFilledAndSent() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        assertEquals("王小明", ((EditText) survey.findViewById(R.id.etUserName)).getText().toString());

        AppRun.click(survey.findViewById(R.id.rl_intended_course));
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView courses = popup.findViewById(R.id.recyclerView);
        assertEquals("水彩", text(row(courses, 1), R.id.tv_name));
        AppRun.click(row(courses, 1));
        AppRun.click(popup.findViewById(R.id.btn_confirm));
        assertEquals("水彩", ((EditText) survey.findViewById(R.id.et_intended_course)).getText().toString());

        AppRun.click(row(survey.findViewById(R.id.rv_day), 5));
        AppRun.click(row(survey.findViewById(R.id.rv_rhythm), 0));
        type(survey, R.id.etMonthNum, "48");
        type(survey, R.id.et_course_time, "上午");
        type(survey, R.id.et_desc, "想学水彩");
        AppRun.click(survey.findViewById(R.id.btn_submit));

        Map<String, String> sent = sent("addSurvey");
        assertEquals("s-1", sent.get("stud_uuid"));
        assertEquals("C2", sent.get("course_ids"));
        assertEquals("周六", sent.get("weekday"));
        assertEquals("一节", sent.get("rhythm"));
        assertEquals("48", sent.get("month_age"));
        assertTrue(survey.isFinishing());
    }

    /**
     * Without an intended course the survey is refused.
     */
    @Test
    public void aSurveyWithoutAnIntendedCourseIsRefused() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        type(survey, R.id.etMonthNum, "48");
        AppRun.click(survey.findViewById(R.id.btn_submit));
        assertEquals("意向课程不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("addSurvey"));
    }

    /**
     * My surveys, from the survey's link; one deleted after a confirm.
     */
    @Test
    public void mySurveysAreListedAndOneDeleted() {
        Activity survey = open(QuestionnaireSurveyActivity.class);
        AppRun.click(survey.findViewById(R.id.tv_survey_list));
        Activity mine = next(survey);
        assertTrue(mine instanceof MySurveyActivity);
        RecyclerView surveys = mine.findViewById(R.id.rv_my_survey);
        assertEquals(2, surveys.getAdapter().getItemCount());
        assertEquals("2026年11月02日意向课程问卷", text(row(surveys, 0), R.id.tvSurveyTitle));
        assertEquals("创意美术", text(row(surveys, 0), R.id.tvCourseName));

        AppRun.click(row(surveys, 0).findViewById(R.id.ivAction));
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("Q1", sent("delSurvey").get("id"));
        assertEquals(1, surveys.getAdapter().getItemCount());
        assertEquals("想学水彩", text(row(surveys, 0), R.id.tvDescs));
    }
}
