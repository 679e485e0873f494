/*
 * Drives the parent attendance screens under Robolectric and checks what they show and the
 * parameters of the requests they send to the recording server. Each test assigns mServer itself,
 * either through parentAtTheGate or by calling AppRun.server directly. The @After method stops
 * that server and clears the configured user. The sent helper filters the recorded requests by
 * path, so an assertion can pick the first call to an endpoint or, when the screen has already
 * called it on opening, the last one.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yl.lovestudy.mvp.activity.ParentQrcodeSignActivity;
import com.yl.lovestudy.mvp.activity.SignActivity;
import com.yl.lovestudy.mvp.activity.TodayClockActivity;
import com.yl.lovestudy.mvp.fragment.QrScanFragment;
import com.yl.lovestudy.widget.calendar.util.CalendarDataCache;
import com.yl.lovestudy.widget.calendar.view.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.ApiStandIn;

/**
 * Parents sign their child in and out (today's clock-in screen, or a scanned code of the school's
 * gate), and look at the child's passes of the gate by month.
 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        // The user is cleared on the shared Config instance so the login made during one test is
        // not left set for the next test.
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    /**
     * Keeps the recorded order, so index 0 is the first call to the path and the last index the
     * latest; for a path never requested the list is empty and get(0) throws.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /**
     * A parent with the position granted, standing at the school's gate.
     */
    private void parentAtTheGate(String data) throws IOException {
        // The server is assigned first so mServer is set for stopServer even if the login or the
        // gate setup that follows throws.
        mServer = AppRun.server(data);
        LeaveTest.login("parent");
        QrSignTest.standAtTheGate();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aParentSignsTheChildInOnTodaysClockIn() throws IOException {
        parentAtTheGate("src/test/resources/attendance");
        // With the plain attendance data the screen is expected to show the fence name and offer
        // the sign-in row, meaning no sign-in exists yet for today.
        Activity today = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TodayClockActivity.class));
        assertEquals("阳光幼儿园", text(today, R.id.tv_electronic_fence));
        assertEquals(View.VISIBLE, today.findViewById(R.id.rl_sign_in).getVisibility());

        AppRun.click(today.findViewById(R.id.tv_sign_in_btn));
        // The request must already be recorded when the click returns, since it is read right
        // away; its location fields are expected to carry the position set up by parentAtTheGate.
        ApiStandIn.Request sign = sent("/InterfaceApplet/parentSign").get(0);
        assertEquals("in", sign.params.get("type"));
        assertEquals("116.3972,39.9166", sign.params.get("lnglat"));
        assertEquals("阳光幼儿园东门", sign.params.get("address"));
    }

    @Test
    public void aSignedInChildIsSignedOut() throws IOException {
        // The signed data already holds a sign-in, so the screen shows its time and late status
        // and offers the sign-out row in place of the sign-in row.
        parentAtTheGate("src/test/resources/attendance/signed");
        Activity today = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), TodayClockActivity.class));
        assertEquals("08:42", text(today, R.id.tv_real_sign_in_time));
        assertEquals("迟到", text(today, R.id.tv_sign_in_status));
        assertEquals(View.VISIBLE, today.findViewById(R.id.rl_sign_out).getVisibility());

        AppRun.click(today.findViewById(R.id.tv_sign_out_btn));
        // This test sends only one parentSign request, so get(0) is the sign-out.
        assertEquals("out", sent("/InterfaceApplet/parentSign").get(0).params.get("type"));
    }

    @Test
    public void aScannedCodeSignsTheChildIn() throws IOException {
        parentAtTheGate("src/test/resources/attendance");
        // the scanner page, as today's clock-in screen adds it
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrScanFragment scanner = new QrScanFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line; a
        // plain commit would defer the add.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scanner).commitNow();
        ((ZXingView) scanner.getView().findViewById(R.id.scanView)).showCode("{\"code\": \"G-0815\", \"time\": 1765789200}");

        // Robolectric only records a started activity, so the Intent is taken from the host and
        // launched by hand.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ParentQrcodeSignActivity.class.getName(), opened.getComponent().getClassName());
        Activity sign = AppRun.start(opened);
        AppRun.click(sign.findViewById(R.id.tv_sign_in_btn));
        // The scanned JSON's code and time must arrive as separate parameters, with the numeric
        // time as its decimal string.
        ApiStandIn.Request request = sent("/InterfaceApplet/parentSign").get(0);
        assertEquals("G-0815", request.params.get("code"));
        assertEquals("1765789200", request.params.get("code_time"));
        assertEquals("in", request.params.get("type"));
    }

    @Test
    public void aChildsPassesOfTheGateAreShownByMonth() throws IOException {
        // No gate position is set here; the records screen needs only the logged-in parent.
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class);
        // String1 is sent as the id of the month request, and String2 is the name used in the
        // title and in both record lines.
        intent.putExtra("String1", "S11");
        intent.putExtra("String2", "小明");
        Activity records = AppRun.start(intent);
        assertEquals("小明的考勤情况", records.getTitle().toString());
        // Opening the screen loads the month's statuses into CalendarDataCache, keyed by
        // yyyy-MM-dd, and requests the gate records of one day.
        assertEquals("S11", sent("/InterfaceApplet/getMonthMachine").get(0).params.get("id"));
        assertEquals("迟到", CalendarDataCache.getStatusMap().get("2026-12-02"));
        assertEquals("小明(12-15 08:20)", text(records, R.id.tv_sign_in));
        assertEquals("小明(12-15 16:35)", text(records, R.id.tv_sign_out));
        // The day requested on opening is not fixed by the data, so only its yyyy-MM-dd shape is
        // checked.
        assertTrue(sent("/InterfaceApplet/getGateMachineRecord").get(0).params.get("date").matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void aFingerLiftedAboveTheCalendarPicksADayOfItsFirstRow() throws IOException {
        mServer = AppRun.server("src/test/resources/attendance");
        LeaveTest.login("parent");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("String1", "S11");
        SignActivity records = (SignActivity) AppRun.start(intent);
        // The adapter's calendars are indexed by the pager position modulo 3, e.g. current item 7
        // reads calendar 1.
        Calendar month = records.calendarAdapter.getCalendars().get(records.mCalendarView.getCurrentItem() % 3);
        long t = SystemClock.uptimeMillis();
        // The press goes down at (5,5), inside the first row of days, and lifts far above the
        // view; the calendar is expected to pick the day under the down point.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Half the view height above its top, e.g. y = -200 for a 400-pixel calendar, so the lift
        // point lies outside every row.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, -month.getHeight() / 2f, 0));
        // Lets the work posted by the touch run before the recorded requests are read.
        AppRun.settle();
        List<ApiStandIn.Request> days = sent("/InterfaceApplet/getGateMachineRecord");
        // Uses the last record request rather than the first, because opening the screen has
        // already sent one for the initial day.
        assertEquals(month.getDayAt(5, 5).getDate().getStr_YMD(), days.get(days.size() - 1).params.get("date"));
    }
}
