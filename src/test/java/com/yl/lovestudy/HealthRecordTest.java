/*
 * Drives the form for adding a child's health record as a teacher. A child is picked through a
 * faked activity result, a time is set in the popup picker, the measures are typed in, and then
 * the request sent to editPHR is checked. The second test shows that the form stops with a toast
 * and sends nothing when no child was chosen.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.activity.SelectStudentActivity2;
import com.yl.lovestudy.mvp.activity.StudentPHREditActivity;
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
import java.util.Calendar;
import java.util.Map;

import standin.ApiStandIn;

/**
 * A teacher adds a child's health record: the child picked from the class tree, the time picked,
 * the measures typed.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        // Resetting the Config user keeps the teacher login from leaking into the next test.
        Config.getInstance().setUser(null);
    }

    private Activity newRecord() throws IOException {
        mServer = AppRun.server("src/test/resources/health");
        LeaveTest.login("teacher");
        // as the profile's menu "健康档案" opens it
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), StudentPHREditActivity.class));
    }

    @Test
    public void aChildsRecordIsAddedForTheChildPicked() throws IOException {
        Activity form = newRecord();
        AppRun.click(form.findViewById(R.id.tvg_name));
        // The name field opens the picker for a result; this reads the recorded intent instead of
        // running the picker.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectStudentActivity2.class.getName(), pick.getComponent().getClassName());
        // The test requires the boolean1 extra set to true; it defaults to false when absent.
        assertTrue(pick.getBooleanExtra("boolean1", false));
        ArrayList<ClassStudent.ChildrenBean> picked = new ArrayList<>();
        // The child is built from JSON the way the picker would return it. Its id, name and
        // class_id are expected back as stud_uuid, stud_name and class_id.
        picked.add(new Gson().fromJson("{\"id\": \"s11\", \"text\": \"豆豆\", \"class_id\": \"C1\"}", ClassStudent.ChildrenBean.class));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bean", picked));

        AppRun.click(form.findViewById(R.id.etg_ctime));
        // The time picker is the first child of the content view of the newest dialog.
        TimePickerPopup picker = (TimePickerPopup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        Calendar day = Calendar.getInstance();
        // Calendar months start at zero, so month 11 shows as 12 in the expected ctime. The
        // seconds are left unset, and the sent format has minutes only.
        day.set(2026, 11, 1, 9, 30);
        picker.setDate(day);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
        ((YLEditTextGroup) form.findViewById(R.id.etg_stature)).setTextRight("110");
        ((YLEditTextGroup) form.findViewById(R.id.etg_weight)).setTextRight("19");
        ((YLEditTextGroup) form.findViewById(R.id.etg_temperature)).setTextRight("36.5");
        AppRun.click(form.findViewById(R.id.toolbar_menu));

        // findFirst takes the first editPHR request; get() throws if none was sent.
        Map<String, String> sent = mServer.requests().stream()
                .filter(r -> r.path.equals("/InterfaceApplet/editPHR")).findFirst().get().params;
        assertEquals("豆豆", sent.get("stud_name"));
        assertEquals("s11", sent.get("stud_uuid"));
        assertEquals("C1", sent.get("class_id"));
        assertEquals("2026-12-01 09:30", sent.get("ctime"));
        assertEquals("110", sent.get("stature"));
        // After sending, the form closes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void withoutAChildNothingIsSent() throws IOException {
        Activity form = newRecord();
        ((YLEditTextGroup) form.findViewById(R.id.etg_stature)).setTextRight("110");
        AppRun.click(form.findViewById(R.id.toolbar_menu));
        // The missing child is caught before any request: the toast shows, and no editPHR request
        // is recorded.
        assertEquals("请选择学生", ShadowToast.getTextOfLatestToast());
        assertTrue(mServer.requests().stream().noneMatch(r -> r.path.equals("/InterfaceApplet/editPHR")));
    }
}
