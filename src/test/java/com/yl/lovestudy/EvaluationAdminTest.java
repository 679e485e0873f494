/*
 * Runs the observation-evaluation screens as a director: the students of each class, and the video
 * library where videos are renamed, deleted and uploaded. Before each test, director() starts an
 * ApiStandIn server from src/test/resources/evaluation and puts a director user into Config.
 * stopServer removes both after the test. The screens are opened and read with EvaluationTest's
 * open, row, text and withText helpers, and each check uses the requests mServer recorded for a
 * path.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.yl.lovestudy.event.StatusEvent;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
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
        // The user JSON carries uuid, name, token and roleName "director", and the evaluation
        // screens are run under this role.
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"d1\",\"name\":\"周园长\",\"TOKEN\":\"tk\",\"roleName\":\"director\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        // Unlike the other tests' helpers, this returns every request to the path in the order
        // they were sent, so a test can count them or pick the latest.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    @Test
    public void eachClassShowsItsEvaluatedStudents() {
        Activity screen = EvaluationTest.open(AdminObserveEvaluationMainActivity.class);
        assertEquals("大一班", EvaluationTest.text(EvaluationTest.row(screen, R.id.rv_menu, 0), R.id.tv_name));
        assertEquals("王小明", EvaluationTest.text(EvaluationTest.row(screen, R.id.rv, 0), R.id.tv_name));
        // Opening the screen selects the first class, and its students are requested with class_id
        // "c1".
        assertEquals("c1", sent("/InterfaceApplet/getStandardStudentList").get(0).params.get("class_id"));

        AppRun.click(EvaluationTest.row(screen, R.id.rv_menu, 1));
        List<ApiStandIn.Request> lists = sent("/InterfaceApplet/getStandardStudentList");
        // After the second class is tapped, the newest student request carries "c2". Earlier
        // requests stay in the list, so the last element is the one checked.
        assertEquals("c2", lists.get(lists.size() - 1).params.get("class_id"));

        // The video button opens the video library.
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
        // Submitting with the name field left empty closes the dialog and sends no rename request.
        AppRun.click(name.findViewById(R.id.submit_check_note));
        assertTrue(sent("/InterfaceApplet/renameStandardVod").isEmpty());

        AppRun.click(EvaluationTest.row(library, R.id.rv, 0).findViewById(R.id.tv_video_name));
        name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_check_note)).setText("晨间律动");
        AppRun.click(name.findViewById(R.id.submit_check_note));
        ApiStandIn.Request rename = sent("/InterfaceApplet/renameStandardVod").get(0);
        // The rename sends the video's vid "v100" with the new name. The row shows the new name
        // without the library reloading.
        assertEquals("v100", rename.params.get("vid"));
        assertEquals("晨间律动", rename.params.get("name"));
        assertEquals("晨间律动", EvaluationTest.text(EvaluationTest.row(library, R.id.rv, 0), R.id.tv_video_name));

        AppRun.click(EvaluationTest.row(library, R.id.rv, 0).findViewById(R.id.btn_delete));
        // The confirm button is found by its text 确定 in the dialog's decor view.
        AppRun.click(EvaluationTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("v100", sent("/InterfaceApplet/deleteStandardVideo").get(0).params.get("vid"));
        // The library held one video, so after deletion the list has zero rows.
        assertEquals(0, ((RecyclerView) library.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void aPickedVideoIsUploadedToTheLibrary() throws IOException {
        Activity library = EvaluationTest.open(EvaluationVideoResourcesActivity.class);
        // The toolbar's menu text starts the picker for a result, which is read back through
        // getNextStartedActivityForResult.
        AppRun.click(((ToolbarLayout) library.findViewById(R.id.toolbarLayout)).getTvMenu());
        ShadowActivity.IntentForResult picker = shadowOf(library).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp4");
        // A real three-byte file is written to the cache directory so that the picked media points
        // at an existing path.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The result is built with PictureSelector.putIntentResult and delivered as the picker's
        // answer with RESULT_OK.
        shadowOf(library).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(
                new ArrayList<>(List.of(LocalMedia.generateLocalMedia(file.getPath(), "video/mp4")))));
        AppRun.settle();
        // The upload request uses the picked file's name, "song.mp4", as its vid.
        assertEquals("song.mp4", sent("/InterfaceApplet/uploadStandardVod").get(0).params.get("vid"));

        // the progress screen that the upload opened runs until its finish event
        Activity progress = AppRun.next(library);
        assertEquals(ProgressActivity.class, progress.getClass());
        assertFalse(progress.isFinishing());
        // Only a StatusEvent of TYPE_FINISH posted on the default EventBus ends the progress
        // screen, so it is still open just before this line and finishing after it.
        EventBus.getDefault().post(new StatusEvent(StatusEvent.TYPE_FINISH, 0));
        AppRun.settle();
        assertTrue(progress.isFinishing());
    }
}
