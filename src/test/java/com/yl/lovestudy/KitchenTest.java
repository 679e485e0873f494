package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.kitchen.activity.KitchenAddBillActivity;
import com.yl.lovestudy.kitchen.activity.KitchenBillActivity;
import com.yl.lovestudy.kitchen.activity.SelectKitchenStudentActivity;
import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.KitchenSelectableStudent;
import com.yl.lovestudy.kitchen.fragment.KitchenLiveFragment;
import com.yl.lovestudy.mvp.activity.PlayActivity;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.yl.lovestudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The cloud kitchen: its live sessions, its bills of fare, the students picked for a bill.
 */
@RunWith(RobolectricTestRunner.class)
public class KitchenTest {
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/kitchen");
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        return mServer.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theKitchensLiveSessionsAreListedAndOnePlays() {
        // the live page has no host in the tree: it is hosted in an empty activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KitchenLiveFragment page = new KitchenLiveFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals("[直播：午餐制作, 直播：早餐准备]", texts(list, R.id.tv_name).toString());
        assertEquals("[2026-12-15, 2026-12-14]", texts(list, R.id.tv_time).toString());
        // a session without pictures shows no cover
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).getVisibility());

        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("rtmp://live.example/kitchen1", play.getStringExtra("String1"));
        assertEquals("午餐制作", play.getStringExtra("String2"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void billsAreListedPickedAndOneIsAddedByName() {
        // the order page's bill row opens the list for a result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitchenBillActivity.class);
        intent.putExtra("String1", "");
        KitchenBillActivity bills = (KitchenBillActivity) AppRun.start(intent);
        RecyclerView list = bills.findViewById(R.id.rv);
        assertEquals("[番茄炒蛋, 红烧排骨, 清炒时蔬]", texts(list, R.id.tv_name).toString());

        // a new bill: a name is needed, then it is sent and the list loads again
        AppRun.click(bills.findViewById(R.id.fab));
        Activity form = AppRun.next(bills);
        assertTrue(form instanceof KitchenAddBillActivity);
        TextView confirm = ((ToolbarLayout) form.findViewById(R.id.toolbarLayout)).getTvMenu();
        AppRun.click(confirm);
        assertEquals("请输入菜单名称", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("addKitchenBill").isEmpty());
        ((YLEditTextGroup) form.findViewById(R.id.eg_name)).getEditText().setText("蒸鸡蛋羹");
        AppRun.click(confirm);
        assertTrue(sent("addKitchenBill").get(0).body.contains("蒸鸡蛋羹"));
        assertTrue(form.isFinishing());
        assertEquals(2, sent("getKitchenBillList").size());

        // the second bill is picked and handed back
        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select));
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select).isSelected());
        AppRun.click(((ToolbarLayout) bills.findViewById(R.id.toolbarLayout)).getTvMenu());
        List<BillItem> picked = (List<BillItem>) shadowOf(bills).getResultIntent().getSerializableExtra("bean");
        assertEquals(1, picked.size());
        assertEquals("b2", picked.get(0).getId());
        assertEquals(Activity.RESULT_OK, shadowOf(bills).getResultCode());
    }

    @Test
    public void theStudentsOfABillArePickedAmongTheOrdersStudents() {
        // the order page hands its students in "bean"
        ArrayList<KitchenSelectableStudent> students = new ArrayList<>();
        students.add(new KitchenSelectableStudent("s1", "王小明"));
        students.add(new KitchenSelectableStudent("s2", "李小红"));
        students.add(new KitchenSelectableStudent("s3", "lily"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectKitchenStudentActivity.class);
        intent.putExtra("bean", students);
        Activity screen = AppRun.start(intent);
        RecyclerView list = screen.findViewById(R.id.mRv);
        assertEquals("[王, 李, L]", texts(list, R.id.tv_initials).toString());

        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        AppRun.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_check));
        AppRun.click(((ToolbarLayout) screen.findViewById(R.id.toolbarLayout)).getTvMenu());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("s1,s3", result.getStringExtra("String1"));
        assertEquals("王小明,lily", result.getStringExtra("String2"));
    }
}
