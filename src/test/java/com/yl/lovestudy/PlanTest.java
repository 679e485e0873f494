package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.TeachingPlanDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.ApiStandIn;

/**
 * Teaching plans: the plan of the class ("教学计划"), the teachers' plan lists, a new plan, a plan's
 * detail with its summaries.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    private ApiStandIn mServer;

    private void logIn(String role) throws IOException {
        mServer = AppRun.server("src/test/resources/plan");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"TOKEN\":\"tk-1\",\"roleName\":\"" + role + "\"}", User.class));
    }

    @After
    public void logOut() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        List<ApiStandIn.Request> list = new ArrayList<>();
        for (ApiStandIn.Request r : mServer.requests()) {
            if (r.path.equals("/InterfaceApplet/" + path)) list.add(r);
        }
        return list;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theClassPlanShowsTheLatestTeachingPlan() throws IOException {
        logIn("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingPlanDetailActivity.class);
        intent.putExtra("String3", "c1");
        TeachingPlanDetailActivity plan = (TeachingPlanDetailActivity) AppRun.start(intent);
        assertEquals("1", sent("getTeacherPlanInfo").get(0).params.get("page"));
        assertEquals("三月第一周教学计划", text(plan, R.id.tv_title));
        assertEquals("周计划", text(plan, R.id.tv_plan));
        assertEquals("王老师", text(plan, R.id.tv_create));
        assertEquals(View.GONE, plan.findViewById(R.id.ll_empty).getVisibility());
    }
}
