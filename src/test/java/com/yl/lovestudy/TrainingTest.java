/*
 * Drives the training materials screen against a recorded API server with a teacher logged in, and
 * checks the requests the screen sends. open() starts the server, logs in, builds the activity
 * through its full lifecycle and lets pending work finish, so it must run before sent() or row()
 * are used. stopServer() then stops the server and clears the user, so the next test starts logged
 * out. The first test follows a year picked in the popup, a tap on a material, and the pause and
 * resume that report its time once. The second shows that a material with nothing to open records
 * the tap but reports no time.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.mvp.activity.TrainingMaterialsActivity;
import com.yl.lovestudy.zd.activity.ZdWebFullActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The training materials of a year: a material opened is counted, and the time spent in it is
 * reported when the list comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * Set only by open(), and stopServer() calls stop() on it, so every test here has to call
     * open() first.
     */
    private ApiStandIn mServer;

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private ActivityController<TrainingMaterialsActivity> open() throws IOException {
        mServer = AppRun.server("src/test/resources/training");
        LeaveTest.login("teacher");
        // nothing in the tree opens it: its Intent, no extras
        ActivityController<TrainingMaterialsActivity> screen = Robolectric.buildActivity(TrainingMaterialsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TrainingMaterialsActivity.class)).setup();
        // Lets the first getTrainingMaterials request and its answer finish before the test reads
        // the list.
        AppRun.settle();
        return screen;
    }

    /**
     * Filtering a stream keeps the order of requests(), so get(0) is the screen's first call to an
     * endpoint and get(1) is its second.
     */
    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.equals("/InterfaceApplet/" + path)).collect(Collectors.toList());
    }

    private static RecyclerView.ViewHolder row(TrainingMaterialsActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv);
        // A RecyclerView binds view holders only after layout. Measuring it and laying it out at
        // 1080 by 2400 creates the first rows, so findViewHolderForAdapterPosition returns a
        // holder instead of null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 2400);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aYearsMaterialOpensItsLinkAndItsTimeIsReported() throws IOException {
        ActivityController<TrainingMaterialsActivity> screen = open();
        TrainingMaterialsActivity list = screen.get();
        // The first request carries the current year from Calendar.getInstance(), written as a
        // decimal string.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), sent("getTrainingMaterials").get(0).params.get("year"));
        assertEquals("安全教育讲座", ((TextView) row(list, 0).itemView.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("4", ((TextView) row(list, 1).itemView.findViewById(R.id.tv_image_count)).getText().toString());

        AppRun.click(list.findViewById(R.id.toolbar_menu));
        // The toolbar menu shows the picker in a dialog, and the picker is the first child of that
        // dialog's content view.
        TimePickerPopup picker = (TimePickerPopup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        Calendar year = Calendar.getInstance();
        // Two years back, so the second request's "year" differs from the first request's.
        year.add(Calendar.YEAR, -2);
        picker.setDate(year);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
        assertEquals(String.valueOf(year.get(Calendar.YEAR)), sent("getTrainingMaterials").get(1).params.get("year"));

        // Tapping row 0 records a click for "tm1" first, then starts ZdWebFullActivity with the
        // base URL plus the material's path under "String1".
        AppRun.click(row(list, 0).itemView);
        assertEquals("tm1", sent("recordTrainingClick").get(0).params.get("id"));
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(ZdWebFullActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Constant.getBaseUrl() + "train/safety.html", web.getStringExtra("String1"));
        // Pausing and resuming the list is the return from the web screen; that resume sends
        // reportTrainingTime for the material that was opened.
        screen.pause().resume();
        AppRun.settle();
        assertEquals("tm1", sent("reportTrainingTime").get(0).params.get("id"));
        // A second return sends no new report, so the opened material is reported only once.
        screen.pause().resume();
        AppRun.settle();
        assertEquals(1, sent("reportTrainingTime").size());
    }

    @Test
    public void aMaterialWithNothingToOpenReportsNoTime() throws IOException {
        ActivityController<TrainingMaterialsActivity> screen = open();
        // Row 2 is "tm3", which has no link, so only the click is recorded.
        AppRun.click(row(screen.get(), 2).itemView);
        assertEquals("tm3", sent("recordTrainingClick").get(0).params.get("id"));
        screen.pause().resume();
        AppRun.settle();
        assertTrue(sent("reportTrainingTime").isEmpty());
    }
}
