package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.yl.lovestudy.adapter.MenuAdapter;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.DirectorContentManageActivity;
import com.yl.lovestudy.mvp.activity.NoticeCompileActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRListActivity;
import com.yl.lovestudy.mvp.activity.StudentPHRParentActivity;
import com.yl.lovestudy.widget.YLTextViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import standin.ApiStandIn;

/**
 * The phone homes' school and class pages: their menu entries, and the child's health record the
 * parent's entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneHomeTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/home");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static void login(String role) {
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1\",\"phone\":\"13800000000\",\"roleName\":\"" + role + "\"}", User.class));
    }

    /**
     * A page's menu grid as the school and class pages build it, in a screen of the app.
     */
    private static RecyclerView menu(Activity page) {
        List<AppNodes> nodes = new Gson().fromJson("[{\"id\":\"m1\",\"name\":\"健康档案\"},{\"id\":\"m2\",\"name\":\"作业\",\"count\":\"2\"},"
                + "{\"id\":\"m3\",\"name\":\"班级课堂\",\"controller\":\"live\"}]", new TypeToken<List<AppNodes>>() {}.getType());
        RecyclerView grid = new RecyclerView(page);
        grid.setLayoutManager(new LinearLayoutManager(page));
        grid.setAdapter(new MenuAdapter(page, nodes));
        page.setContentView(grid);
        AppRun.settle();
        return grid;
    }

    private static Intent open(Activity page, RecyclerView grid, int position) {
        AppRun.click(grid.findViewHolderForAdapterPosition(position).itemView);
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void aMenuEntryOpensItsScreenByTheRole() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = menu(page);
        assertEquals(View.GONE, grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_mark).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mark).getVisibility());

        login("parent");
        assertEquals(StudentPHRParentActivity.class.getName(), open(page, grid, 0).getComponent().getClassName());
        login("teacher");
        assertEquals(StudentPHRListActivity.class.getName(), open(page, grid, 0).getComponent().getClassName());
    }

    @Test
    public void theParentSeesTheRecordAndTheMonthsTemperatures() {
        login("parent");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        Activity record = AppRun.start(open(page, menu(page), 0));
        assertEquals("鸡蛋", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_avoid)).getTextRight());
        assertEquals("105cm", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_stature)).getTextRight());
        assertEquals("", ((YLTextViewGroup) record.findViewById(R.id.tv_phr_weight)).getTextRight());
        LineChart chart = record.findViewById(R.id.line_chart_phr);
        // nothing was measured this month
        assertNull(chart.getData());

        AppRun.click(record.findViewById(R.id.growth_date));
        TimePickerPopup picker = (TimePickerPopup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        Calendar may = Calendar.getInstance();
        may.set(2024, Calendar.MAY, 10);
        picker.setDate(may);
        AppRun.click(LeaveTest.findButton(picker, "确定"));
        assertEquals("2024-05", ((TextView) record.findViewById(R.id.growth_date)).getText().toString());
        LineDataSet line = (LineDataSet) chart.getData().getDataSetByIndex(0);
        assertEquals(2, line.getEntryCount());
        assertEquals(15f, line.getEntryForIndex(1).getX(), 0);
        assertEquals(38.2f, line.getEntryForIndex(1).getY(), 0.001);
    }

    @Test
    public void theDirectorsContentManagementWritesANotice() {
        Activity manage = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), DirectorContentManageActivity.class));
        AppRun.click(manage.findViewById(R.id.rv_notice));
        assertEquals(NoticeCompileActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
    }
}
