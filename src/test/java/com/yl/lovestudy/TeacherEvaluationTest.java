/*
 * Robolectric tests, with a parent logged in, of the game-room screens: a room's evaluation
 * answers and their failure view, the teachers' showcase, the room counts that follow IM
 * notifications, and the evaluation of a student. Each test runs against an ApiStandIn server on a
 * resources folder. It drives the screens through the AppRun and EvaluationTest helpers and
 * asserts on the views and on the requests the server recorded. One test restarts the server on an
 * offline folder to reach the error path.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.PlayRoom;
import com.yl.lovestudy.bean.User;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.yl.lovestudy.mvp.activity.GameRoomActivity;
import com.yl.lovestudy.mvp.activity.GardenerActivity;
import com.yl.lovestudy.mvp.activity.PlayroomStudentActivity;
import com.yl.lovestudy.mvp.activity.TeacherEvaluateActivity;
import com.yl.lovestudy.mvp.activity.TeacherEvaluateDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The teachers' evaluations of the game rooms; the teachers' showcase.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherEvaluationTest {
    private ApiStandIn mServer;

    @Before
    public void parent() throws IOException {
        mServer = AppRun.server("src/test/resources/teacher-evaluation");
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"p1\",\"name\":\"王妈妈\",\"TOKEN\":\"tk\",\"roleName\":\"parent\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    @Test
    public void aGameRoomsEvaluationShowsItsAnswers() {
        // The list loads as it opens; row 0 is checked for its place name, date and opening-time
        // line.
        Activity list = EvaluationTest.open(TeacherEvaluateActivity.class);
        View room = EvaluationTest.row(list, R.id.rv, 0);
        assertEquals("建构坊", EvaluationTest.text(room, R.id.tv_place_name));
        assertEquals("2026-12-10", EvaluationTest.text(room, R.id.tv_time_date));
        assertEquals("开放时间：09:00 ~ 10:30", EvaluationTest.text(room, R.id.tv_time_open));

        AppRun.click(room);
        Activity detail = AppRun.next(list);
        // The detail page asks for its answers by the id of the room it was opened with.
        assertEquals("p1", mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getPlayRoomAnswer")).findFirst().get().params.get("id"));
        LinearLayout answers = detail.findViewById(R.id.ll_answers);
        // Each answer is inflated as a child of ll_answers, so two answers give two children, each
        // with a numbered title and its content.
        assertEquals(2, answers.getChildCount());
        assertEquals("1、孩子是否专注", EvaluationTest.text(answers.getChildAt(0), R.id.tv_answer_title));
        assertEquals("能与同伴合作", EvaluationTest.text(answers.getChildAt(1), R.id.tv_answer_content));
        // With answers present the empty view stays hidden; the next test shows it when loading
        // fails.
        assertEquals(View.GONE, detail.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void answersThatDontComeShowTheError() throws IOException {
        mServer.stop();
        // Stops the default server and starts one on a folder whose answers request fails, then
        // opens the detail directly with a room bean.
        mServer = AppRun.server("src/test/resources/evaluation-offline");
        PlayRoom room = new Gson().fromJson("{\"id\":\"p1\",\"room_name\":\"建构坊\"}", PlayRoom.class);
        Activity detail = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherEvaluateDetailActivity.class)
                .putExtra("bean", room));
        ViewGroup empty = detail.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The failure text is looked up inside the empty view, so it has to be shown there and not
        // as a toast.
        assertNotNull(EvaluationTest.withText(empty, "加载失败"));
    }

    @Test
    public void theShowcaseOpensATeachersPage() {
        // a "teacher" node of the menu opens the showcase with the node
        AppNodes node = new Gson().fromJson("{\"id\":\"n9\",\"type\":\"teacher\",\"name\":\"园丁风采\"}", AppNodes.class);
        // The showcase takes its title from the menu node passed as "bean".
        Activity showcase = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GardenerActivity.class).putExtra("bean", node));
        assertEquals("园丁风采", showcase.getTitle().toString());
        assertEquals("刘老师", EvaluationTest.text(EvaluationTest.row(showcase, R.id.rv, 1), R.id.tv_name));

        // Row 0 opens a teacher's page whose details are trimmed before the compare.
        AppRun.click(EvaluationTest.row(showcase, R.id.rv, 0));
        Activity page = AppRun.next(showcase);
        assertEquals("从教十年，喜欢带孩子做手工。", EvaluationTest.text(page, R.id.tv_details).trim());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_avatar).getVisibility());
    }

    /**
     * Recorded requests for one exact path, in the order sent; empty if none matched.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    @Test
    public void aGameRoomsCountFollowsTheNotifications() {
        // The cast gives access to notificationObserver, so the test can send it an event
        // directly.
        GameRoomActivity rooms = (GameRoomActivity) EvaluationTest.open(GameRoomActivity.class);
        View room = EvaluationTest.row(rooms, R.id.rv, 0);
        assertEquals("建构坊", EvaluationTest.text(room, R.id.tv_title));
        assertEquals("12", EvaluationTest.text(room, R.id.tv_roll));
        // Room 0 starts with 12 children and no status label, while row 1 shows its label.
        assertEquals(View.GONE, room.findViewById(R.id.tv_status).getVisibility());
        assertEquals(View.VISIBLE, EvaluationTest.row(rooms, R.id.rv, 1).findViewById(R.id.tv_status).getVisibility());

        // the IM cloud tells that the room filled up
        rooms.notificationObserver.onEvent(new CustomNotification("{\"type\":\"gameNum\",\"data\":{\"id\":\"g1\",\"nums\":\"20\"}}"));
        AppRun.settle();
        // The row is fetched again, because the list rebinds its views after the update.
        room = EvaluationTest.row(rooms, R.id.rv, 0);
        assertEquals("20", EvaluationTest.text(room, R.id.tv_roll));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_status).getVisibility());
    }

    @Test
    public void aStudentIsEvaluatedOnceEveryQuestionIsAnswered() {
        Activity students = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PlayroomStudentActivity.class)
                .putExtra("String1", "c1"));
        assertEquals("c1", sent("/InterfaceApplet/getPlayroomStudents").get(0).params.get("class_id"));
        AppRun.click(EvaluationTest.row(students, R.id.rv, 0));
        Activity evaluate = AppRun.next(students);
        assertEquals("王小明", evaluate.getTitle().toString());
        assertEquals("大一班", EvaluationTest.text(evaluate, R.id.tv_class_name));

        // Only question 1 is answered, so the submit is refused with a toast that names question
        // 2, and nothing is sent.
        AppRun.click(EvaluationTest.withText(EvaluationTest.row(evaluate, R.id.rv_evaluate, 0), "专注"));
        AppRun.click(evaluate.findViewById(R.id.tv_submit));
        assertEquals("第2题还没有作答", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("/InterfaceApplet/addPlayRoomEvaluate").isEmpty());

        AppRun.click(EvaluationTest.withText(EvaluationTest.row(evaluate, R.id.rv_evaluate, 1), "积木"));
        // Two choices on question 2 make a multiple answer, sent as their ids joined by a comma,
        // "b1,b2".
        AppRun.click(EvaluationTest.withText(EvaluationTest.row(evaluate, R.id.rv_evaluate, 1), "彩泥"));
        AppRun.click(evaluate.findViewById(R.id.tv_submit));
        ApiStandIn.Request answers = sent("/InterfaceApplet/addPlayRoomEvaluate").get(0);
        // The evaluation is sent under the student's id, s1.
        assertEquals("s1", answers.params.get("id"));
        assertTrue(answers.params.get("answers").contains("\"answer\":\"b1,b2\""));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void theStudentsOfNoClassCloseAtOnce() {
        // Opened without the "String1" class id that the test above passes, the students page
        // finishes at once.
        Activity students = EvaluationTest.open(PlayroomStudentActivity.class);
        assertTrue(students.isFinishing());
    }
}
