/*
 * Exercises the class plan, the teacher's plan list and editor, and a plan's summaries, each test
 * against an ApiStandIn over the plan resources. logIn both starts that server and sets a user
 * with a token and a role, so every test must call it first, because logOut stops the server logIn
 * started. sent gathers every request to an InterfaceApplet path in arrival order, which lets
 * tests read the first call or count them. Screens follow one another through AppRun.next, and
 * choices in picker dialogs are made by pick, which taps a text view found by its exact text.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.EditPlanSummaryActivity;
import com.yl.lovestudy.mvp.activity.PlanActivity;
import com.yl.lovestudy.mvp.activity.PlanDetailsActivity;
import com.yl.lovestudy.mvp.activity.TeacheringPlanEditActivity;
import com.yl.lovestudy.mvp.activity.TeachingPlanDetailActivity;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.YLEditTextGroup;

import org.junit.After;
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
 * Teaching plans: the plan of the class ("教学计划"), the teachers' plan lists, a new plan, a plan's
 * detail with its summaries.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {
    /**
     * Assigned only in logIn; a test that skips logIn leaves it null and logOut then fails.
     */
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

    /**
     * Prefixes the path with /InterfaceApplet/, keeps the server's order, and returns an empty
     * list when the path was never requested, so get(0) then throws.
     */
    private List<ApiStandIn.Request> sent(String path) {
        List<ApiStandIn.Request> list = new ArrayList<>();
        for (ApiStandIn.Request r : mServer.requests()) {
            if (r.path.equals("/InterfaceApplet/" + path)) list.add(r);
        }
        return list;
    }

    private static String text(Activity screen, int id) {
        // Searches the whole window, so ids outside the content view are found too.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theClassPlanShowsTheLatestTeachingPlan() throws IOException {
        logIn("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeachingPlanDetailActivity.class);
        // The class id travels under the extra key String3.
        intent.putExtra("String3", "c1");
        TeachingPlanDetailActivity plan = (TeachingPlanDetailActivity) AppRun.start(intent);
        // The detail asks for the first page of plans and shows the top one.
        assertEquals("1", sent("getTeacherPlanInfo").get(0).params.get("page"));
        assertEquals("三月第一周教学计划", text(plan, R.id.tv_title));
        assertEquals("周计划", text(plan, R.id.tv_plan));
        assertEquals("王老师", text(plan, R.id.tv_create));
        // The empty view is hidden once a plan has loaded.
        assertEquals(View.GONE, plan.findViewById(R.id.ll_empty).getVisibility());
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // Scrolling and settling bind the row; an unbound position would give a null holder.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Taps the text of the picker now shown.
     */
    private static void pick(String text) {
        // Only the most recent dialog is searched; if no view there has exactly that text, find
        // returns null and the click has nothing to tap.
        AppRun.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    private static View find(View view, String text) {
        // Depth-first in child order, so the first matching TextView wins when several share a
        // text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theTeacherListsThePlansAndAddsOne() throws IOException {
        logIn("teacher");
        PlanActivity plans = (PlanActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class));
        assertEquals("三月第一周教学计划", text(row(plans, R.id.rv, 0), R.id.tv_title));
        AppRun.click(plans.findViewById(R.id.toolbar_menu));
        TeacheringPlanEditActivity edit = (TeacheringPlanEditActivity) AppRun.next(plans);
        // Saving with no title shows the title prompt and leaves the form open.
        AppRun.click(edit.findViewById(R.id.toolbar_menu));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((YLEditTextGroup) edit.findViewById(R.id.et_title)).setTextRight("三月第二周教学计划");
        ((ClearEditView) edit.findViewById(R.id.et_content)).setText("种植绿豆，观察发芽");
        // The plan type is not typed but chosen in a picker dialog.
        AppRun.click(edit.findViewById(R.id.tv_type));
        pick("周计划");
        AppRun.click(edit.findViewById(R.id.toolbar_menu));
        // The first and only save request; a new plan is sent with operate_type 1, alongside the
        // title and the chosen type.
        Map<String, String> added = sent("teacheringPlanEdit").get(0).params;
        assertEquals("三月第二周教学计划", added.get("title"));
        assertEquals("周计划", added.get("s_type"));
        assertEquals("1", added.get("operate_type"));
        // A successful save finishes the editor.
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aPlansDetailGetsItsSummaryWritten() throws IOException {
        logIn("teacher");
        PlanActivity plans = (PlanActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class));
        AppRun.click(row(plans, R.id.rv, 0));
        PlanDetailsActivity detail = (PlanDetailsActivity) AppRun.next(plans);
        // Tapping the first listed plan opens its detail, which asks for that plan's summaries by
        // its id.
        assertEquals("71", sent("getPlanSummaries").get(0).params.get("plan_id"));
        assertEquals("孩子们认识了五种春天的花", text(row(detail, R.id.mRvPlanSummary, 0), R.id.tv_text));

        AppRun.click(detail.findViewById(R.id.mFabAdd));
        EditPlanSummaryActivity summary = (EditPlanSummaryActivity) AppRun.next(detail);
        ((EditText) summary.findViewById(R.id.et_content)).setText("绿豆发芽了");
        AppRun.click(summary.findViewById(R.id.yl_class));
        // Picking the class adds its id to the summary; the request carries text and class in its
        // body rather than as parameters.
        pick("大一班");
        AppRun.click(summary.findViewById(R.id.btn_submit));
        String body = sent("addPlanSummary").get(0).body;
        assertTrue(body.contains("绿豆发芽了"));
        assertTrue(body.contains("c1"));
        assertTrue(summary.isFinishing());
        // the plan's page hears of the new summary and loads them again
        assertEquals(2, sent("getPlanSummaries").size());
    }
}
