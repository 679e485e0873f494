/*
 * Robolectric tests for a teacher's observation screens, plus parent screens, each run against a
 * local API server that answers from a resource folder. Each test logs in a user through Config,
 * opens a screen, taps views, and then checks the texts shown, the intents started, the toasts and
 * the parameters the server received. The static helpers open, row, text and withText find and
 * read views, and EvaluationOtherTest uses them as well. The private helpers sent and pick read
 * back request parameters and feed media-picker results into a screen. The @Before and @After
 * methods give each test its own server and clear the login afterwards.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.evaluation.activity.AddEvaluationActivity;
import com.yl.lovestudy.evaluation.activity.EvaluationIndexActivity;
import com.yl.lovestudy.evaluation.activity.EvaluationLiveActivity;
import com.yl.lovestudy.evaluation.activity.EvaluationStreamingActivity;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationMainActivity;
import com.yl.lovestudy.evaluation.activity.ObserveEvaluationMainActivity;
import com.yl.lovestudy.evaluation.activity.ParentsMainActivity;
import com.yl.lovestudy.evaluation.activity.PersonalEvaluationMainActivity;
import com.yl.lovestudy.evaluation.activity.SelectMonitorActivity;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.event.EventLiveEnd;
import com.yl.lovestudy.evaluation.event.EventLivePull;
import com.yl.lovestudy.evaluation.utils.FiveFieldConstant;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarDataSet;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * Observation evaluation for a teacher: a class's observations, adding one, the camera or online
 * teacher of a remote observation.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
    private ApiStandIn mServer;

    @Before
    public void teacher() throws IOException {
        mServer = AppRun.server("src/test/resources/evaluation");
        // Most tests run as this teacher, and tests for parent screens replace the user before
        // opening anything.
        Config.getInstance().setUser(new Gson().fromJson(
                "{\"uuid\":\"t1\",\"name\":\"陈老师\",\"TOKEN\":\"tk\",\"roleName\":\"teacher\"}", User.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Starts the screen from the application context and calls AppRun.settle before returning, so
     * callers assert only after that.
     */
    static Activity open(Class<? extends Activity> screen) {
        Activity activity = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
        AppRun.settle();
        return activity;
    }

    static View row(Activity screen, int rv, int position) {
        // Searching the whole decor view finds lists anywhere in the window, including those
        // inside included layouts.
        return row(screen.getWindow().getDecorView(), rv, position);
    }

    static View row(View parent, int rv, int position) {
        RecyclerView list = parent.findViewById(rv);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // makes this throw a NullPointerException, so positions must be on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // Throws if the id is missing or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Gives one value per request to the path, in the order the server recorded them, and an empty
     * list when none was sent.
     */
    private List<String> sent(String path, String param) {
        return mServer.requests().stream().filter(r -> r.path.equals(path))
                .map(r -> r.params.get(param)).collect(Collectors.toList());
    }

    @Test
    public void classListShowsItsStudentsObservations() {
        Activity screen = open(ObserveEvaluationMainActivity.class);
        assertEquals("大一班", text(row(screen, R.id.rv_class, 0), R.id.tv_className));
        assertEquals("中二班", text(row(screen, R.id.rv_class, 1), R.id.tv_className));

        // the first class's students: 王小明 observed 7 times, on the 1st of December
        View first = row(screen, R.id.rv, 0);
        assertEquals("王小明", text(first, R.id.tv_name));
        assertEquals("12-01", text(first, R.id.tv_class));
        // A student observed seven times shows star 7 but not star 8.
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_next).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_star7).getVisibility());
        assertEquals(View.INVISIBLE, first.findViewById(R.id.iv_star8).getVisibility());
        // no standard yet: no level evaluation to open
        assertEquals(View.INVISIBLE, row(screen, R.id.rv, 1).findViewById(R.id.iv_observe).getVisibility());

        AppRun.click(row(screen, R.id.rv_class, 1));
        // c1 is sent when the screen first loads and c2 when the second class is tapped, so the
        // list shows both, in that order.
        assertEquals(List.of("c1", "c2"), sent("/InterfaceApplet/getStandardStudentList", "class_id"));
    }

    @Test
    public void observationOfAStudentIsAddedAndItsLevelEvaluationOpens() {
        Activity list = open(ObserveEvaluationMainActivity.class);
        // The star area is what opens the add screen for this student.
        AppRun.click(row(list, R.id.rv, 0).findViewById(R.id.ll_star));
        Activity add = AppRun.next(list);
        assertTrue(add instanceof AddEvaluationActivity);
        assertEquals("王小明", text(add, R.id.tv_gcStudents));
        assertEquals("老师：陈老师", text(add, R.id.tv_gcPeople));

        // the first tap loads the dimensions, then their popup opens; 健康 ticks all its items
        AppRun.click(add.findViewById(R.id.ll_gcDimension));
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView dimensions = popup.findViewById(R.id.rv);
        // Tapping the first dimension's name ticks all of its items, which here is only d11.
        AppRun.click(dimensions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name));
        AppRun.click(popup.findViewById(R.id.btnConfirm));
        assertEquals("身心状况", text(add, R.id.tv_gcDimension));

        AppRun.click(add.findViewById(R.id.ll_localForm));
        ApiStandIn.Request request = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/addStandardStudents")).findFirst().get();
        assertEquals("s1", request.params.get("stud_uuid"));
        // Only the one ticked item's id is sent, as type_ids.
        assertEquals("d11", request.params.get("type_ids"));
        assertEquals("集体教学", request.params.get("teach_mode"));
        assertEquals("t1", request.params.get("observer_id"));

        Intent level = shadowOf(add).getNextStartedActivity();
        assertEquals(LevelEvaluationMainActivity.class.getName(), level.getComponent().getClassName());
        // The standard id passed to the level page is the one the add request returned.
        assertEquals("st9", ((ObserveEvaluationMain) level.getSerializableExtra("bean")).getStandard());
        // boolean1 is false for a local observation and true for a remote one, as checked in the
        // last test.
        assertFalse(level.getBooleanExtra("boolean1", false));
        assertTrue(add.isFinishing());
    }

    @Test
    public void observationWithoutStudentIsRefused() {
        Activity add = open(AddEvaluationActivity.class);
        AppRun.click(add.findViewById(R.id.ll_localForm));
        assertEquals("请选择评价的幼儿!", ShadowToast.getTextOfLatestToast());
        AppRun.click(add.findViewById(R.id.ll_remoteForm));
        // The remote form is also refused without a student, so no camera picker is started.
        assertNull(shadowOf(add).getNextStartedActivity());
        assertTrue(sent("/InterfaceApplet/addStandardStudents", "stud_uuid").isEmpty());
    }

    @Test
    public void pickedCameraIsTheRemoteObservationsPicture() {
        Activity monitors = open(SelectMonitorActivity.class);
        View building = row(monitors, R.id.rvMonitor, 0);
        assertEquals("教学楼", text(building, R.id.tv_name));
        RecyclerView cameras = building.findViewById(R.id.childRv);
        // The second camera inside the first building's nested list is selected.
        AppRun.click(cameras.findViewHolderForAdapterPosition(1).itemView);
        AppRun.click(monitors.findViewById(R.id.btnConfirm));
        assertTrue(monitors.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(monitors).getResultCode());
        // A camera is returned as its id in String1 and its path in String2.
        assertEquals("cam2", shadowOf(monitors).getResultIntent().getStringExtra("String1"));
        assertEquals("cameras/cam2", shadowOf(monitors).getResultIntent().getStringExtra("String2"));
    }

    @Test
    public void onlineTeacherIsAskedForHerCamera() {
        Activity monitors = open(SelectMonitorActivity.class);
        // st_people switches the picker to the list of online teachers.
        AppRun.click(monitors.findViewById(R.id.st_people));
        assertEquals(View.VISIBLE, monitors.findViewById(R.id.rvTeacher).getVisibility());
        AppRun.click(row(monitors, R.id.rvTeacher, 1).findViewById(R.id.tv_name));
        AppRun.click(monitors.findViewById(R.id.btnConfirm));
        // Confirming a teacher does not finish the picker; it waits for her stream to arrive.
        assertFalse(monitors.isFinishing());

        // her box answers with its live stream
        EventBus.getDefault().post(new EventLivePull("rtmp://live/t2", "t2"));
        AppRun.settle();
        assertTrue(monitors.isFinishing());
        assertEquals("t2", shadowOf(monitors).getResultIntent().getStringExtra("String1"));
        assertEquals("rtmp://live/t2", shadowOf(monitors).getResultIntent().getStringExtra("String2"));
    }

    @Test
    public void parentsViewShowsTheChildsEvaluationsOnTheFiveFieldsRadar() {
        // A parent replaces the teacher, and the child's uuid is what the statistics request
        // sends.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"p1\",\"roleName\":\"parent\","
                + "\"school_name\":\"阳光幼儿园\",\"stud_uuid\":\"s1\",\"stud_name\":\"王小明\"}", User.class));
        Activity parents = open(ParentsMainActivity.class);
        assertEquals("阳光幼儿园", text(parents, R.id.tv_schoolName));
        assertEquals(List.of("s1"), sent("/InterfaceApplet/getStandardStatistics", "stud_uuid"));
        assertEquals("综合评价", text(row(parents, R.id.rv, 0), R.id.tv_name));
        assertEquals("2026-12-01的评价", text(row(parents, R.id.rv, 1), R.id.tv_name));

        // the comprehensive evaluation: the five fields on a radar, and its video playing
        RadarChart radar = parents.findViewById(R.id.radarChart);
        // The radar has one entry per field, and label index 2 is the third field.
        assertEquals(5, ((RadarDataSet) radar.getData().getDataSetByIndex(0)).getEntryCount());
        assertEquals("社会", radar.getXAxis().getFormattedLabel(2));
        assertEquals(View.VISIBLE, parents.findViewById(R.id.video).getVisibility());
        assertEquals(1, ((RecyclerView) parents.findViewById(R.id.rvVideo)).getAdapter().getItemCount());

        // the theme follows the field chosen
        AppRun.click(row(parents, R.id.rv_fiveField, 2));
        assertEquals(FiveFieldConstant.FIELD_SH, Config.getInstance().getFiveField());

        // an evaluation with two items gets bars, and shows who observed it
        AppRun.click(row(parents, R.id.rv, 1));
        assertNotNull(parents.findViewById(R.id.barChart));
        assertEquals("观察老师：陈老师", text(parents, R.id.tv_gcls));
    }

    @Test
    public void aChosenFieldTappedAgainStaysChosen() {
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"p1\",\"roleName\":\"parent\",\"stud_uuid\":\"s1\"}", User.class));
        Activity parents = open(ParentsMainActivity.class);
        AppRun.click(row(parents, R.id.rv_fiveField, 2));
        // A second tap on the same field must not deselect it.
        AppRun.click(row(parents, R.id.rv_fiveField, 2));
        AppRun.settle();
        assertTrue(row(parents, R.id.rv_fiveField, 2).findViewById(R.id.iv_field).isSelected());
    }

    @Test
    public void studentsEvaluationsShowTheirAudioClipsAndAPictureIsDeleted() {
        Activity list = open(ObserveEvaluationMainActivity.class);
        // The picture in a student's row opens that student's evaluations.
        AppRun.click(row(list, R.id.rv, 0).findViewById(R.id.img_pic));
        Activity student = AppRun.next(list);
        assertTrue(student instanceof PersonalEvaluationMainActivity);
        assertEquals("王小明", text(student, R.id.tv_userName));

        // The second row is the evaluation that has the audio clips.
        AppRun.click(row(student, R.id.rv, 1));
        AppRun.settle();
        assertEquals("他今天跳得很好", text(row(student, R.id.rv_audio, 0), R.id.tv_msg));
        assertEquals("陈老师的语音", text(row(student, R.id.rv_audio, 0), R.id.tv_type));

        // the evaluation's picture, deleted after the confirmation
        AppRun.click(row(student, R.id.rvVideo, 0).findViewById(R.id.iv_delete));
        // withText finds the dialog's confirm button by its label, because the button has no id to
        // look it up by.
        AppRun.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ApiStandIn.Request delete = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/deleteStandardStudentsMedia")).findFirst().get();
        assertEquals("s1", delete.params.get("stud_uuid"));
        // Only checks that the media path appears as the value of some parameter, whatever its
        // key.
        assertTrue(delete.params.containsValue("uploads/p1.png"));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first, pre-order search that returns the first TextView, the root included, whose text
     * equals the given string exactly, or null if there is none. Buttons extend TextView, so they
     * match too.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void levelEvaluationScoresTheStudentAndPublishesAPhotoAndAVideo() throws IOException {
        Activity list = open(ObserveEvaluationMainActivity.class);
        // The observe icon opens the level evaluation for the student in this row.
        AppRun.click(row(list, R.id.rv, 0).findViewById(R.id.iv_observe));
        Activity level = AppRun.next(list);
        assertEquals("王小明", text(level, R.id.tv_userName));
        assertEquals("大一班", text(level, R.id.tv_className));

        // one of the two items of 水平三: scored one level lower
        ViewGroup options = row(level, R.id.rvItem, 0).findViewById(R.id.ll_answerContainer);
        AppRun.click(options.getChildAt(0));
        ApiStandIn.Request rate = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/rateStandardScore")).findFirst().get();
        assertEquals("s1", rate.params.get("stud_uuid"));
        assertEquals("st1", rate.params.get("standard_id"));
        assertEquals("d11", rate.params.get("type_id"));
        // The strength and weakness values sent are the ones this option maps to in the fixture.
        assertEquals("2", rate.params.get("strength"));
        assertEquals("x1", rate.params.get("weakness"));

        // The permissions are granted first, so the pick buttons open the picker instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // The media count is taken before anything is added, so the final check depends only on
        // what this test adds.
        int media = ((RecyclerView) level.findViewById(R.id.rvVideo)).getAdapter().getItemCount();
        pick(level, R.id.btn_selectPhoto, "photo.png");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/saveStandardStudentsMedia")));

        // the video goes to the video cloud, then its id to the server
        pick(level, R.id.btn_selectVideo, "clip.mp4");
        // Since the picked file is named clip.mp4, that name is the vid both sent to the server
        // and used to fetch its play path.
        assertEquals(List.of("clip.mp4"), sent("/InterfaceApplet/addStandardVideo", "vid"));
        assertEquals(List.of("clip.mp4"), sent("/InterfaceApplet/getVideoPath", "vid"));
        // The count grows by two, one for the photo and one for the video.
        assertEquals(media + 2, ((RecyclerView) level.findViewById(R.id.rvVideo)).getAdapter().getItemCount());
    }

    /**
     * Taps the button, then answers the picker it started with a three-byte file written to the
     * cache directory. The MIME type comes from the extension, so clip.mp4 becomes video/mp4 and
     * photo.png becomes image/png.
     */
    private static void pick(Activity screen, int button, String name) throws IOException {
        AppRun.click(screen.findViewById(button));
        // Is null, and the next line fails, if the button started no activity for a result.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), name.endsWith(".mp4") ? "video/mp4" : "image/png");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppRun.settle();
        // The result is settled twice before the caller asserts on toasts and requests.
        AppRun.settle();
    }

    @Test
    public void classVideoIsRecordedOnTheVideoCloudAndUploaded() throws InterruptedException {
        // The recording screen opens from the parent screen's shoot-video button.
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"p1\",\"roleName\":\"parent\",\"stud_uuid\":\"s1\"}", User.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        Activity parents = open(ParentsMainActivity.class);
        AppRun.click(parents.findViewById(R.id.ll_takeShotVideo));
        Activity recording = AppRun.next(parents);
        assertTrue(recording instanceof EvaluationStreamingActivity);
        // a recording channel, named after this box's recording
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/app/channel/create") && r.body.contains("\"name\":\"tv_")));
        // c9 is the channel id the recording configuration is sent for, and the same id is deleted
        // later.
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/app/record/channel/updateConfig") && r.body.contains("c9")));

        View button = recording.findViewById(R.id.live_start_btn);
        AppRun.click(button);
        // The 1100 ms sleep blocks the test thread in real time rather than advancing
        // Robolectric's looper clock.
        Thread.sleep(1100);
        AppRun.settle();
        assertEquals("开始录制", ShadowToast.getTextOfLatestToast());

        // stopped: the channel's recording is uploaded, then the channel deleted
        AppRun.click(button);
        AppRun.settle();
        // Stopping uploads the recording with id r1, and after that the channel is deleted.
        assertEquals(List.of("r1"), sent("/InterfaceApplet/uploadStandardVod", "vid"));
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/app/channel/delete") && r.body.contains("c9")));
        assertTrue(recording.isFinishing());
    }

    @Test
    public void evaluationIndexShowsEachFieldsLevelsAndDescription() {
        Activity list = open(ObserveEvaluationMainActivity.class);
        AppRun.click(list.findViewById(R.id.ll_evaluationIndex));
        Activity index = AppRun.next(list);
        assertTrue(index instanceof EvaluationIndexActivity);
        assertEquals("健康", text(row(index, R.id.rv, 0), R.id.tv_name));
        assertEquals("身心状况、动作发展、生活习惯", text(index, R.id.tv_desc));
        assertEquals("身心状况", text(row(index, R.id.rv_item, 0), R.id.tv_item));
        // Searching only inside fl_content finds the nested list, because the fields list at the
        // top of the screen uses the same R.id.rv.
        View level = row(index.findViewById(R.id.fl_content), R.id.rv, 0);
        assertEquals("具有健康的体态", text(level, R.id.tv_name));
        // Child 1 of the container is the level's second numbered line.
        assertEquals("2、坐、站、行姿势正确", text(((ViewGroup) level.findViewById(R.id.ll_container)).getChildAt(1), R.id.tv_titleSecondary));

        AppRun.click(row(index, R.id.rv, 1));
        // Choosing the second field replaces both the description and the levels inside
        // fl_content.
        assertEquals("倾听与表达", text(index, R.id.tv_desc));
        assertEquals("认真听并能听懂常用语言", text(row(index.findViewById(R.id.fl_content), R.id.rv, 0), R.id.tv_name));
    }

    @Test
    public void livePushForARemoteObservationEndsWithItsChannel() {
        // String1 names the user whose live push this screen starts.
        Activity live = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EvaluationLiveActivity.class)
                .putExtra("String1", "t1"));
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/app/channel/create")));
        // the observer's box ends the observation
        EventBus.getDefault().post(new EventLiveEnd());
        AppRun.settle();
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/app/channel/delete") && r.body.contains("c9")));
        assertTrue(live.isFinishing());
    }

    @Test
    public void recordingWithoutTheVideoCloudCloses() throws IOException {
        // Switching to the offline folder before opening makes the recording setup fail.
        mServer.stop();
        mServer = AppRun.server("src/test/resources/evaluation-offline");
        Activity recording = open(EvaluationStreamingActivity.class);
        assertEquals("录制初始化失败!", ShadowToast.getTextOfLatestToast());
        assertTrue(recording.isFinishing());
    }

    @Test
    public void remoteObservationWithAVideoPlaysThePickedCamera() {
        Activity list = open(ObserveEvaluationMainActivity.class);
        AppRun.click(row(list, R.id.rv, 0).findViewById(R.id.ll_star));
        Activity add = AppRun.next(list);
        // Choosing the first video first makes its vid, v100, part of the add request.
        AppRun.click(row(add, R.id.rv_video, 0).findViewById(R.id.ll_video));
        AppRun.click(add.findViewById(R.id.ll_gcDimension));
        Dialog popup = ShadowDialog.getLatestDialog();
        // The second dimension is ticked, so d21 is sent as type_ids.
        AppRun.click(((RecyclerView) popup.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name));
        AppRun.click(popup.findViewById(R.id.btnConfirm));

        AppRun.click(add.findViewById(R.id.ll_remoteForm));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(SelectMonitorActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The result carries the same extras that SelectMonitorActivity returns for a camera.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("String1", "cam2").putExtra("String2", "cameras/cam2"));
        AppRun.settle();
        assertEquals(List.of("v100"), sent("/InterfaceApplet/addStandardStudents", "vid"));
        assertEquals(List.of("d21"), sent("/InterfaceApplet/addStandardStudents", "type_ids"));

        Intent levelIntent = shadowOf(add).getNextStartedActivity();
        assertTrue(levelIntent.getBooleanExtra("boolean1", false));
        // The level page is started by hand from the captured intent, since the test only records
        // started intents.
        Activity level = AppRun.start(levelIntent);
        // a camera's address gives its play address; remote observations hide the media buttons
        assertEquals("rtsp://cam2.local/live", ((TvVideoPlayer) level.findViewById(R.id.video)).getUrl());
        // ll_right holds the media buttons, which a remote observation hides.
        assertEquals(View.GONE, level.findViewById(R.id.ll_right).getVisibility());
    }
}
