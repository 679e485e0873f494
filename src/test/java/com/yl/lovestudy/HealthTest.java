package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.StudentPHRListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * Health records: the class's records as the teacher lists them ("健康档案").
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
        Config.getInstance().setUser(new Gson().fromJson("{\"TOKEN\":\"tk-1\",\"roleName\":\"teacher\"}", User.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentPHRListActivity.class);
        intent.putExtra("String3", "c1");
        StudentPHRListActivity records = (StudentPHRListActivity) AppRun.start(intent);
        Map<String, String> asked = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/getPHRList")).findFirst().get().params;
        assertEquals("c1", asked.get("class_id"));
        assertEquals("teacher", asked.get("type"));
        RecyclerView list = records.findViewById(R.id.rv);
        AppRun.settle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("豆豆的健康档案", text(first, R.id.tv_phr_name));
        assertEquals("身高: 110 cm", text(first, R.id.tv_phr_height));
        assertEquals("测量时间: 2026-03-01", text(first, R.id.tv_time));
    }
}
