/*
 * Robolectric tests of the teacher-development screens that the director and a parent see, each
 * run against an ApiStandIn server started on a resources folder, with a user placed in Config
 * before each test and cleared after it. A test opens an activity, taps rows and buttons through
 * the AppRun and EvaluationTest helpers, and then checks two things: what the screens show, and
 * the parameters of the requests the server recorded. A picker opened for a result is started by
 * hand, and its result intent is handed back to the caller with receiveResult; AppRun.settle then
 * lets the caller's reply land. One test restarts the server on a folder without norm items, and
 * another logs in a parent in place of the director.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.DTeacherEvaluation;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.DPDActivity;
import com.yl.lovestudy.mvp.activity.EvaluationTeacherActivity;
import com.yl.lovestudy.mvp.activity.NoEvaluateTeacherListActivity;
import com.yl.lovestudy.mvp.activity.TeacherPDActivity;
import com.yl.lovestudy.mvp.activity.TeacherScoreInfoActivity;
import com.yl.lovestudy.mvp.fragment.DEvaluationTeacherFragment;
import com.yl.lovestudy.mvp.fragment.TeacherInfoFragment;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The teachers' development: the director's tabs, a teacher's page, a teacher scored.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherDevelopmentTest {
    private ApiStandIn mServer;

    @Before
    public void director() throws IOException {
        // Every test starts on this folder; the one test that needs other responses stops this
        // server and starts another.
        mServer = AppRun.server("src/test/resources/teacher-development");
        // Logs in a director with a token, because the screens read the user from Config as they
        // start.
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"d1\",\"name\":\"周园长\",\"TOKEN\":\"tk\",\"roleName\":\"director\"}", User.class));
    }

    @After
    public void stopServer() {
        // Clearing the user here keeps a parent set by one test from leaking into the next test's
        // screens.
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Returns the recorded requests for one exact path, in the order they were sent; the list is
     * empty when none matched, so a get(0) on it fails the test with an index error.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    @Test
    public void theRankingByNormOpensATeachersDevelopment() {
        Activity tabs = EvaluationTest.open(DPDActivity.class);
        // Row 1 of the norm list is the item that is clicked further down to reload the ranking.
        assertEquals("班级管理", EvaluationTest.text(EvaluationTest.row(tabs, R.id.rv_normal_item, 1), R.id.tv_item));
        View teacher = EvaluationTest.row(tabs, R.id.rv_content, 0);
        assertEquals("刘老师", EvaluationTest.text(teacher, R.id.tv_name));
        assertEquals("4.5", EvaluationTest.text(teacher, R.id.tv_score));
        // Tapping only the arrow expands the row's description list in place, without opening the
        // teacher's page.
        AppRun.click(teacher.findViewById(R.id.iv_arrow));
        assertEquals(View.VISIBLE, teacher.findViewById(R.id.rv_des).getVisibility());

        // a norm item reloads the ranking by it
        AppRun.click(EvaluationTest.row(tabs, R.id.rv_normal_item, 1));
        // Opening the tabs already sent one ranking request, so only the last one carries the norm
        // chosen by the click.
        List<ApiStandIn.Request> lists = sent("/InterfaceApplet/getTeacherEvaluationList");
        assertEquals("bjgl", lists.get(lists.size() - 1).params.get("norm_id"));

        // Row 0 is the teacher whose uuid "t1" must reach the development request of the page this
        // click opens.
        AppRun.click(EvaluationTest.row(tabs, R.id.rv_content, 0));
        Activity page = AppRun.next(tabs);
        assertEquals("t1", sent("/InterfaceApplet/getTeacherDevelopment").get(0).params.get("teacher_uuid"));
        assertEquals("大一班", EvaluationTest.text(page, R.id.tv_class));
        assertEquals("92", EvaluationTest.text(page, R.id.tv_zh_score));
        assertEquals("教研", EvaluationTest.text(EvaluationTest.row(page, R.id.prv, 0), R.id.tv_food));
        assertEquals("王妈妈", EvaluationTest.text(EvaluationTest.row(page, R.id.parent_item_rv, 0), R.id.tv_name));
    }

    @Test
    public void aTeacherIsScoredAfterAnotherIsPicked() {
        FragmentActivity tabs = (FragmentActivity) EvaluationTest.open(DPDActivity.class);
        // The tab fragments are searched by type, not by position; get() fails the test if the
        // teachers' tab was never added.
        Fragment teachers = tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DEvaluationTeacherFragment).findFirst().get();
        AppRun.click(EvaluationTest.row(teachers.requireView(), R.id.rv_content, 0));
        Activity score = AppRun.next(tabs);
        assertEquals("刘老师", EvaluationTest.text(score, R.id.tv_name));

        // another teacher, picked from those not scored yet
        AppRun.click(score.findViewById(R.id.tv_change_Teacher));
        // The change button starts the picker for a result, and the captured request is needed
        // later to deliver the answer back.
        ShadowActivity.IntentForResult pick = shadowOf(score).getNextStartedActivityForResult();
        Activity picker = AppRun.start(pick.intent);
        // Picking row 1 should finish the picker with a result intent, which the next two lines
        // check and forward.
        AppRun.click(EvaluationTest.row(picker, R.id.rv, 1));
        assertTrue(picker.isFinishing());
        // Robolectric does not route the picker's result to the caller on its own, so it is
        // delivered by hand with RESULT_OK.
        shadowOf(score).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppRun.settle();
        // The class shown now belongs to the newly picked teacher, so the score page reloaded
        // after the result came back.
        assertEquals("中二班", EvaluationTest.text(score, R.id.tv_class));

        View item = EvaluationTest.row(score, R.id.recyclerView, 0);
        ((RadioGroup) item.findViewById(R.id.rg_options)).check(R.id.rb_option_good);
        AppRun.click(score.findViewById(R.id.btn_submit));
        ApiStandIn.Request sentScore = sent("/InterfaceApplet/addTeacherEvaluation").get(0);
        assertEquals("t2", sentScore.params.get("teacher_uuid"));
        // The score goes out as a JSON array with one object of id, name and chosen content for
        // each item scored.
        assertEquals("[{\"id\":\"ssgx\",\"name\":\"师生关系\",\"content\":\"优秀\"}]", sentScore.params.get("content"));
        assertTrue(score.isFinishing());
    }

    @Test
    public void aTeacherWithoutNormItemsCantBeScored() throws IOException {
        // Stops the server from @Before and starts one on the folder without norm items;
        // reassigning mServer lets @After stop the new one.
        mServer.stop();
        mServer = AppRun.server("src/test/resources/teacher-development-none");
        DTeacherEvaluation teacher = new Gson().fromJson("{\"uuid\":\"t1\",\"name\":\"刘老师\"}", DTeacherEvaluation.class);
        // The score page is started directly, with a teacher bean that holds just a uuid and a
        // name.
        Activity score = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherScoreInfoActivity.class)
                .putExtra("bean", teacher));
        // With no items to score, the page shows this toast and finishes itself at once.
        assertEquals("当前班级老师还未上传评价项目，暂不支持评价", ShadowToast.getTextOfLatestToast());
        assertTrue(score.isFinishing());
    }

    @Test
    public void myDevelopmentShowsMyScores() {
        Activity page = EvaluationTest.open(TeacherPDActivity.class);
        // On a teacher's own page the development request carries an empty teacher_uuid, unlike
        // the "t1" sent from the director's ranking.
        assertEquals("", sent("/InterfaceApplet/getTeacherDevelopment").get(0).params.get("teacher_uuid"));
        assertEquals("92", EvaluationTest.text(page, R.id.tv_zh_score));
        assertEquals("师生关系", EvaluationTest.text(EvaluationTest.row(page, R.id.drv, 0), R.id.tv_food));
    }

    @Test
    public void aParentScoresEveryItemOfAnotherTeacher() {
        // Replaces the director with a parent who has one child, s1 in class c1; the @After hook
        // clears this user as well.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"p1\",\"TOKEN\":\"tk\",\"roleName\":\"parent\","
                + "\"children\":[{\"studentUuid\":\"s1\",\"classId\":\"c1\",\"className\":\"大一班\"}]}", User.class));
        Activity score = EvaluationTest.open(EvaluationTeacherActivity.class);
        // The parent's page asks for the teachers by the child's student uuid and shows the first
        // teacher it gets back.
        assertEquals("s1", sent("/InterfaceApplet/getStudentTeachers").get(0).params.get("student_uuid"));
        assertEquals("刘老师", EvaluationTest.text(score, R.id.tv_teacher_name));

        // a teacher of the class, picked from the grid
        AppRun.click(score.findViewById(R.id.tv_selectTeacher));
        ShadowActivity.IntentForResult pick = shadowOf(score).getNextStartedActivityForResult();
        Activity picker = AppRun.start(pick.intent);
        // The picker asks for the teachers of the child's class, c1.
        assertEquals("c1", sent("/InterfaceApplet/getClassTeachers").get(0).params.get("class_id"));
        AppRun.click(EvaluationTest.row(picker, R.id.recyclerView, 1));
        shadowOf(score).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppRun.settle();
        assertEquals("孙老师", EvaluationTest.text(score, R.id.tv_teacher_name));

        // one item left unscored: refused, nothing sent
        ((RadioGroup) EvaluationTest.row(score, R.id.recyclerView, 0).findViewById(R.id.rg_eva_alternative)).check(R.id.rb_eva_5);
        AppRun.click(score.findViewById(R.id.submit));
        assertEquals("尚有选项未完成", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/InterfaceApplet/addParentEvaluation").isEmpty());

        ((RadioGroup) EvaluationTest.row(score, R.id.recyclerView, 1).findViewById(R.id.rg_eva_alternative)).check(R.id.rb_eva_3);
        ((EditText) score.findViewById(R.id.contents)).setText(" 很用心 ");
        AppRun.click(score.findViewById(R.id.submit));
        ApiStandIn.Request sentScore = sent("/InterfaceApplet/addParentEvaluation").get(0);
        assertEquals("t3", sentScore.params.get("teacher_uuid"));
        assertEquals("很用心", sentScore.params.get("content"));
        // A contains check is used because the options string holds one entry for each item, and
        // only the one for item 1 is asserted.
        assertTrue(sentScore.params.get("options").contains("{\"score\":\"3\",\"option\":\"沟通\"}"));
        assertTrue(score.isFinishing());
    }

    @Test
    public void aTeachersInformationShowsHonoursAndStudies() {
        // unhosted: its host TeacherInfoActivity waits for the teacher's files (out)
        TeacherInfoFragment info = new TeacherInfoFragment();
        Bundle args = new Bundle();
        args.putString("String1", "t1");
        info.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow builds the fragment's view synchronously, and settle lets the teacher-info
        // reply fill it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        AppRun.settle();
        View page = info.requireView();
        assertEquals("t1", sent("/InterfaceApplet/getTeacherInfo").get(0).params.get("uuid"));
        // The address is read through the custom widget's right-hand text rather than through a
        // TextView.
        assertEquals("杭州", ((YLTextViewGroup) page.findViewById(R.id.txt_address)).getTextRight());
        assertEquals("11-02 09:30", EvaluationTest.text(EvaluationTest.row(page, R.id.honor_rv, 0), R.id.tv_time));
        assertEquals("4", EvaluationTest.text(EvaluationTest.row(page, R.id.honor_rv, 1), R.id.tv_image_count));
        // The study row's text includes the watch time in seconds, here 120.
        assertTrue(EvaluationTest.text(EvaluationTest.row(page, R.id.study_info_rv, 0), R.id.tv_content).contains("观看时长(120秒)"));
    }
}
