package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.PlayRoom;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.GardenerActivity;
import com.yl.lovestudy.mvp.activity.TeacherEvaluateActivity;
import com.yl.lovestudy.mvp.activity.TeacherEvaluateDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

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
        Activity list = EvaluationTest.open(TeacherEvaluateActivity.class);
        View room = EvaluationTest.row(list, R.id.rv, 0);
        assertEquals("建构坊", EvaluationTest.text(room, R.id.tv_place_name));
        assertEquals("2026-12-10", EvaluationTest.text(room, R.id.tv_time_date));
        assertEquals("开放时间：09:00 ~ 10:30", EvaluationTest.text(room, R.id.tv_time_open));

        AppRun.click(room);
        Activity detail = AppRun.next(list);
        assertEquals("p1", mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getPlayRoomAnswer")).findFirst().get().params.get("id"));
        LinearLayout answers = detail.findViewById(R.id.ll_answers);
        assertEquals(2, answers.getChildCount());
        assertEquals("1、孩子是否专注", EvaluationTest.text(answers.getChildAt(0), R.id.tv_answer_title));
        assertEquals("能与同伴合作", EvaluationTest.text(answers.getChildAt(1), R.id.tv_answer_content));
        assertEquals(View.GONE, detail.findViewById(R.id.empty_view).getVisibility());
    }

    @Test
    public void answersThatDontComeShowTheError() throws IOException {
        mServer.stop();
        mServer = AppRun.server("src/test/resources/evaluation-offline");
        PlayRoom room = new Gson().fromJson("{\"id\":\"p1\",\"room_name\":\"建构坊\"}", PlayRoom.class);
        Activity detail = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TeacherEvaluateDetailActivity.class)
                .putExtra("bean", room));
        ViewGroup empty = detail.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertNotNull(EvaluationTest.withText(empty, "加载失败"));
    }

    @Test
    public void theShowcaseOpensATeachersPage() {
        // a "teacher" node of the menu opens the showcase with the node
        AppNodes node = new Gson().fromJson("{\"id\":\"n9\",\"type\":\"teacher\",\"name\":\"园丁风采\"}", AppNodes.class);
        Activity showcase = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GardenerActivity.class).putExtra("bean", node));
        assertEquals("园丁风采", showcase.getTitle().toString());
        assertEquals("刘老师", EvaluationTest.text(EvaluationTest.row(showcase, R.id.rv, 1), R.id.tv_name));

        AppRun.click(EvaluationTest.row(showcase, R.id.rv, 0));
        Activity page = AppRun.next(showcase);
        assertEquals("从教十年，喜欢带孩子做手工。", EvaluationTest.text(page, R.id.tv_details).trim());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_avatar).getVisibility());
    }
}
