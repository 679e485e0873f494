package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.activity.AdminObserveEvaluationMainActivity;
import com.yl.lovestudy.evaluation.activity.EvaluationVideoResourcesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * Observation evaluation for the director: the classes' observations, the video library.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationAdminTest {
    private ApiStandIn mServer;

    @Before
    public void director() throws IOException {
        mServer = AppRun.server("src/test/resources/evaluation");
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"d1\",\"name\":\"周园长\",\"TOKEN\":\"tk\",\"roleName\":\"director\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    @Test
    public void eachClassShowsItsEvaluatedStudents() {
        Activity screen = EvaluationTest.open(AdminObserveEvaluationMainActivity.class);
        assertEquals("大一班", EvaluationTest.text(EvaluationTest.row(screen, R.id.rv_menu, 0), R.id.tv_name));
        assertEquals("王小明", EvaluationTest.text(EvaluationTest.row(screen, R.id.rv, 0), R.id.tv_name));
        assertEquals("c1", sent("/InterfaceApplet/getStandardStudentList").get(0).params.get("class_id"));

        AppRun.click(EvaluationTest.row(screen, R.id.rv_menu, 1));
        List<ApiStandIn.Request> lists = sent("/InterfaceApplet/getStandardStudentList");
        assertEquals("c2", lists.get(lists.size() - 1).params.get("class_id"));

        AppRun.click(screen.findViewById(R.id.btn_video));
        assertEquals(EvaluationVideoResourcesActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLibraryVideoIsRenamedThenDeleted() {
        Activity library = EvaluationTest.open(EvaluationVideoResourcesActivity.class);
        assertEquals("户外活动", EvaluationTest.text(EvaluationTest.row(library, R.id.rv, 0), R.id.tv_video_name));

        // an empty name is ignored: the dialog closes and nothing is sent
        AppRun.click(EvaluationTest.row(library, R.id.rv, 0).findViewById(R.id.tv_video_name));
        Dialog name = ShadowDialog.getLatestDialog();
        AppRun.click(name.findViewById(R.id.submit_check_note));
        assertTrue(sent("/InterfaceApplet/renameStandardVod").isEmpty());

        AppRun.click(EvaluationTest.row(library, R.id.rv, 0).findViewById(R.id.tv_video_name));
        name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_check_note)).setText("晨间律动");
        AppRun.click(name.findViewById(R.id.submit_check_note));
        ApiStandIn.Request rename = sent("/InterfaceApplet/renameStandardVod").get(0);
        assertEquals("v100", rename.params.get("vid"));
        assertEquals("晨间律动", rename.params.get("name"));
        assertEquals("晨间律动", EvaluationTest.text(EvaluationTest.row(library, R.id.rv, 0), R.id.tv_video_name));

        AppRun.click(EvaluationTest.row(library, R.id.rv, 0).findViewById(R.id.btn_delete));
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("v100", sent("/InterfaceApplet/deleteStandardVideo").get(0).params.get("vid"));
        assertEquals(0, ((RecyclerView) library.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
