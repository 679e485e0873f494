/*
 * Checks two health screens against a local server. The first lists a class's health records for a
 * teacher and checks the request and the row labels. The second fills in a daily questionnaire for
 * a parent: submitting with one question open gives a toast, and submitting with all answered
 * sends the answers and closes the screen. The user is put straight into Config from JSON, and
 * logOut stops the server and clears the user after each test.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.MyEveryDayHealthActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * Health: the class's records as the teacher lists them ("健康档案"), the daily questionnaire.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {
    private ApiStandIn mServer;

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theTeacherListsTheClasssHealthRecords() throws IOException {
        mServer = AppRun.server("src/test/resources/health");
        // Logs in by storing a user built from JSON with a token and the role that is sent as
        // type.
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"roleName\":\"teacher\"}", User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentPHRListActivity.class);
        // The String3 extra carries the class id, which is expected back as class_id in
        // getPHRList.
        intent.putExtra("String3", "c1");
        StudentPHRListActivity records = (StudentPHRListActivity) AppRun.start(intent);
        Map<String, String> asked = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getPHRList")).findFirst().get().params;
        assertEquals("c1", asked.get("class_id"));
        assertEquals("teacher", asked.get("type"));
        RecyclerView list = records.findViewById(R.id.rv);
        // Settling lets queued work finish, so the rows are bound before they are read.
        AppRun.settle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("豆豆的健康档案", text(first, R.id.tv_phr_name));
        assertEquals("身高: 110 cm", text(first, R.id.tv_phr_height));
        assertEquals("测量时间: 2026-03-01", text(first, R.id.tv_time));
    }

    /**
     * Answers a question with its option at index.
     */
    private static void answer(RecyclerView questions, int position, int option) {
        // Scrolling first binds the row, so its view holder is not null.
        questions.scrollToPosition(position);
        AppRun.settle();
        RadioGroup options = questions.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_rg_option);
        // RadioGroup.check takes a view id, so this relies on each option button having its index
        // as its id.
        options.check(option);
        AppRun.settle();
    }

    @Test
    public void theDailyHealthQuestionnaireIsFilledIn() throws IOException {
        mServer = AppRun.server("src/test/resources/health");
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"roleName\":\"parent\"}", User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEveryDayHealthActivity.class);
        intent.putExtra("type", "student");
        intent.putExtra("uuid", "s11");
        MyEveryDayHealthActivity health = (MyEveryDayHealthActivity) AppRun.start(intent);
        RecyclerView questions = health.findViewById(R.id.rv_monitor);
        answer(questions, 0, 0);
        AppRun.click(health.findViewById(R.id.btn_sure));
        // Only question 0 is answered, so submitting is refused with a toast.
        assertEquals("尚有题目未完成", ShadowToast.getTextOfLatestToast());

        answer(questions, 1, 0);
        AppRun.click(health.findViewById(R.id.btn_sure));
        Map<String, String> sent = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/submitDayHealth")).findFirst().get().params;
        assertEquals("s11", sent.get("uuid"));
        // The answers field is a JSON string, and the chosen option for question q2 has to appear
        // in it with its id and text.
        assertTrue(sent.get("answers").contains("{\"answerId\":\"3\",\"answerText\":\"没有\",\"id\":\"q2\"}"));
        assertTrue(health.isFinishing());
    }
}
