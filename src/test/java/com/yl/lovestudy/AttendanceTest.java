/*
 * Exercises clocking in and out and a teacher's attendance calendar against ApiStandIn serving an
 * attendance data folder, after LeaveTest.login has set up a role. Each test starts the server
 * itself, because the signed tests use a different folder from the others. Position reaches the
 * screen through Robolectric's shadow LocationManager after the screen has started. Clock-in
 * checks read the workAttence requests in the order they were sent, and the calendar test also
 * reads CalendarDataCache's per-day status map.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.mvp.activity.AttendanceActivity;
import com.yl.lovestudy.mvp.activity.TeacherSignActivity;
import com.yl.lovestudy.mvp.activity.TodayClockActivity;
import com.yl.lovestudy.widget.SignView;
import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * Teachers' attendance: clocking in and out at the school (the device's position is set here), and
 * a teacher's attendance calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Keeps every request to the path in the order it was sent, so get(0) is the first one and
     * get(1) the second.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /**
     * The clock-in screen with the position granted, the device standing at a place.
     */
    private Activity clockInAt(double lat, double lng) throws IOException {
        // Order matters: the server has to be running before login and before the screen starts,
        // because both send requests.
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("teacher");
        // The location permissions are granted before the screen starts, so it finds them already
        // held; the today-clock test covers the path where the screen has to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class));
        // The fix is simulated only after the screen has started and is listening, so the update
        // reaches it.
        standAt(screen, lat, lng);
        return screen;
    }

    private static void standAt(Activity screen, double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        // The address travels in the fix's extras bundle; the clock-in request is expected to send
        // it back unchanged as its address parameter.
        extras.putString("address", "阳光幼儿园东门");
        here.setExtras(extras);
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Settling lets the screen check the fence and update its text before the caller asserts.
        AppRun.settle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aTeacherClocksInAndOutAtTheSchool() throws IOException {
        // In this data folder these coordinates fall inside the school's fence; the out-of-range
        // test moves 0.0134 degrees north, roughly 1.5 km.
        Activity screen = clockInAt(39.9166, 116.3972);
        assertEquals("上班时间08:30", text(screen, R.id.tv_am_time));
        assertEquals("下班时间17:30", text(screen, R.id.tv_pm_time));
        assertEquals("已进入考勤范围内", text(screen, R.id.tv_edectronic_fence));

        AppRun.click(screen.findViewById(R.id.rl_am_start));
        ApiStandIn.Request in = sent("/InterfaceApplet/workAttence").get(0);
        assertEquals("am", in.params.get("type"));
        // lnglat puts longitude first, so clockInAt(39.9166, 116.3972) is sent as
        // "116.3972,39.9166".
        assertEquals("116.3972,39.9166", in.params.get("lnglat"));
        assertEquals("阳光幼儿园东门", in.params.get("address"));
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());

        AppRun.click(screen.findViewById(R.id.rl_pm_off));
        // The second workAttence request, index 1, is the clock-out and carries type pm.
        assertEquals("pm", sent("/InterfaceApplet/workAttence").get(1).params.get("type"));
    }

    @Test
    public void todaysClockInAsksForThePositionThenFindsIt() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("teacher");
        Activity today = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TodayClockActivity.class));
        // No permission was granted beforehand, so starting the screen records a permission
        // request that this test answers by hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(today).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // The shadow grant comes first, so a later permission check by the screen agrees with the
        // result delivered here.
        today.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        standAt(today, 39.9166, 116.3972);
        assertEquals("已进入考勤范围内", text(today, R.id.tv_edectronic_fence));
    }

    @Test
    public void outOfRangeTheClockInIsRefused() throws IOException {
        Activity screen = clockInAt(39.9300, 116.3972);
        assertEquals("当前不在考勤范围内", text(screen, R.id.tv_edectronic_fence));
        AppRun.click(screen.findViewById(R.id.rl_am_start));
        assertEquals("当前不在考勤范围内，无法打卡", ShadowToast.getTextOfLatestToast());
        // A refused clock-in sends no request at all, not even a failing one.
        assertTrue(sent("/InterfaceApplet/workAttence").isEmpty());
    }

    @Test
    public void aTeachersCalendarShowsTheMonthAndTheChosenDay() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance/signed");
        LeaveTest.login("director");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherSignActivity.class);
        // String1 carries the teacher id sent as id on the calendar requests, and String2 the name
        // used in the title.
        intent.putExtra("String1", "T3");
        intent.putExtra("String2", "王老师");
        Activity calendar = AppRun.start(intent);
        assertEquals("王老师的考勤情况", calendar.getTitle().toString());

        // The month request is picked by its date length: a year-month value such as yyyy-MM has 7
        // characters, while a single day's yyyy-MM-dd has 10.
        ApiStandIn.Request month = sent("/InterfaceApplet/getTeacherSignByDate").stream()
                .filter(r -> r.params.get("date").length() == 7).findFirst().get();
        assertEquals("T3", month.params.get("id"));
        assertEquals("签到异常", CalendarDataCache.getStatusMap().get("2026-12-01"));
        assertEquals("正常", CalendarDataCache.getStatusMap().get("2026-12-02"));

        // the day's first record: signed in late, out on time
        assertEquals("2", text(calendar, R.id.tv_sign_num));
        RecyclerView slots = calendar.findViewById(R.id.recyclerView);
        // Slot 0 holds the sign-in state and slot 1 the sign-out state.
        TextView in = slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state);
        TextView out = slots.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state);
        assertEquals("上班迟到", in.getText().toString());
        assertEquals("下班打卡成功", out.getText().toString());
    }

    @Test
    public void aSignedInSlotShowsItsTimeAndIsNotSentAgain() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance/signed");
        LeaveTest.login("teacher");
        Activity screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AttendanceActivity.class));
        // The signed data folder already answers with today's records, so the slots show their
        // times and notes as soon as the screen starts.
        SignView in = screen.findViewById(R.id.rl_am_start);
        assertEquals("08:41", in.getTimeText());
        assertEquals("迟到 阳光幼儿园东门", in.getNoteText());
        assertEquals("17:35", ((SignView) screen.findViewById(R.id.rl_pm_off)).getTimeText());
        AppRun.click(in);
        // Tapping a slot that already holds a record sends nothing.
        assertTrue(sent("/InterfaceApplet/workAttence").isEmpty());
    }
}
