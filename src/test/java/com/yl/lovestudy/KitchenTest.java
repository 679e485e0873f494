/*
 * Exercises the cloud kitchen against an ApiStandIn server loaded from the kitchen data set,
 * logged in as a teacher before each test and as a parent where a test asks. It covers live
 * sessions, bills, student picking, records with comments, likes and uploads, meal estimates, the
 * role's tabs and placing an order. Pages of the tab screen are reached through tab(), which keeps
 * each screen's controller in mHosts so the @After method can close them before the server stops.
 * texts() and row() read holders without scrolling, so every list must fit the tall screen set by
 * the Config qualifier.
 */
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

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.kitchen.activity.KitchenRecordWithCommentActivity;
import com.yl.lovestudy.kitchen.activity.KitchenUploadImgActivity;
import com.yl.lovestudy.kitchen.activity.KitchenUploadVideoActivity;
import com.yl.lovestudy.kitchen.fragment.KitchenRecordFragment;
import com.yl.lovestudy.kitchen.activity.KitchenEstimateDetailActivity;
import com.yl.lovestudy.kitchen.activity.KitchenEstimateEditActivity;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateFragment;
import com.yl.lovestudy.kitchen.fragment.KitchenEstimateParentFragment;
import com.yl.lovestudy.evaluation.widget.RadarView;
import androidx.fragment.app.Fragment;
import com.yl.lovestudy.mvp.activity.ProgressActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.activity.SelectStudentActivity2;
import com.yl.lovestudy.kitchen.activity.KitchenMainActivity;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.yl.lovestudy.kitchen.activity.KitchenAddBillActivity;
import com.yl.lovestudy.kitchen.activity.KitchenBillActivity;
import com.yl.lovestudy.kitchen.activity.SelectKitchenStudentActivity;
import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.KitchenSelectableStudent;
import com.yl.lovestudy.kitchen.fragment.KitchenLiveFragment;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.mvp.activity.MonitorPlayerActivity;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.yl.lovestudy.widget.YLEditTextGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.ApiStandIn;

/**
 * The cloud kitchen: its live sessions, its bills of fare, the students picked for a bill.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w800dp-h2000dp")
public class KitchenTest {
    private ApiStandIn mServer;
    /**
     * Only tab() adds here. The comment, edit and order screens built through their own
     * controllers are closed by their tests, if at all.
     */
    private final List<ActivityController<? extends Activity>> mHosts = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server("src/test/resources/kitchen");
        // Every test starts as a teacher; a test that needs a parent logs in again, which replaces
        // this user.
        LeaveTest.login("teacher");
    }

    @After
    public void stopServer() {
        // the pages leave EventBus as their screens close
        mHosts.forEach(host -> host.pause().stop().destroy());
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private List<ApiStandIn.Request> sent(String path) {
        // endsWith lets the short endpoint name select requests whatever prefix the path has. All
        // matches come back in the order sent.
        return mServer.requests().stream().filter(r -> r.path.endsWith(path)).collect(Collectors.toList());
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Reads every adapter position without scrolling, so a row that is not laid out gives
            // a null holder and a NullPointerException.
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theKitchensLiveSessionsAreListedAndOnePlays() {
        // the live page has no host in the tree: it is hosted in an empty activity
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KitchenLiveFragment page = new KitchenLiveFragment();
        // commitNow adds the page synchronously, so its view exists once the loads settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        AppRun.settle();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals("[直播：午餐制作, 直播：早餐准备]", texts(list, R.id.tv_name).toString());
        assertEquals("[2026-12-15, 2026-12-14]", texts(list, R.id.tv_time).toString());
        // a session without pictures shows no cover
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).getVisibility());

        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(MonitorPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The clicked session reaches the player inside a MonitorItem under "bean", with its
        // address and its title.
        assertEquals("rtmp://live.example/kitchen1", ((MonitorItem) play.getSerializableExtra("bean")).getUrl());
        assertEquals("午餐制作", ((MonitorItem) play.getSerializableExtra("bean")).getTitle());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void billsAreListedPickedAndOneIsAddedByName() {
        // the order page's bill row opens the list for a result
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KitchenBillActivity.class);
        intent.putExtra("String1", "");
        KitchenBillActivity bills = (KitchenBillActivity) AppRun.start(intent);
        RecyclerView list = bills.findViewById(R.id.rv);
        // The first getKitchenBillList request fills the list with three bills.
        assertEquals("[番茄炒蛋, 红烧排骨, 清炒时蔬]", texts(list, R.id.tv_name).toString());

        // a new bill: its name is sent and the list loads again
        AppRun.click(bills.findViewById(R.id.fab));
        Activity form = AppRun.next(bills);
        assertTrue(form instanceof KitchenAddBillActivity);
        TextView confirm = ((ToolbarLayout) form.findViewById(R.id.toolbarLayout)).getTvMenu();
        ((YLEditTextGroup) form.findViewById(R.id.eg_name)).getEditText().setText("蒸鸡蛋羹");
        AppRun.click(confirm);
        assertTrue(sent("addKitchenBill").get(0).body.contains("蒸鸡蛋羹"));
        assertTrue(form.isFinishing());
        // There are two list requests: the one at opening and the reload after the new bill is
        // added.
        assertEquals(2, sent("getKitchenBillList").size());

        // the second bill is picked and handed back
        AppRun.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_select));
        // The selection is kept on the row's select icon. The toolbar menu returns the picked
        // bills as a list under "bean" with RESULT_OK.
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
        // Each initial is the first character of the name, upper-cased for a Latin name, as the
        // third row's "L" shows.
        assertEquals("[王, 李, L]", texts(list, R.id.tv_initials).toString());

        AppRun.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_check));
        AppRun.click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_check));
        AppRun.click(((ToolbarLayout) screen.findViewById(R.id.toolbarLayout)).getTvMenu());
        Intent result = shadowOf(screen).getResultIntent();
        // The ids and the names of the checked rows, positions 0 and 2, both come back
        // comma-joined in list order.
        assertEquals("s1,s3", result.getStringExtra("String1"));
        assertEquals("王小明,lily", result.getStringExtra("String2"));
    }
    /**
     * The records' page, hosted as its tab host hosts it.
     */
    private KitchenRecordFragment records() {
        return tab(KitchenRecordFragment.class);
    }

    /**
     * The kitchen's tab screen as the home's menu opens it, on the tab of the page asked for.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(Class<F> page) {
        // The tab screen is built through its controller rather than AppRun.start, so @After can
        // pause, stop and destroy it.
        ActivityController<KitchenMainActivity> controller = Robolectric.buildActivity(KitchenMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitchenMainActivity.class)).setup();
        mHosts.add(controller);
        AppRun.settle();
        KitchenMainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // createFragments() gives the pages in tab order. Its fresh instances only serve to find
        // the index of the requested type; if several match, the last one is selected.
        Fragment[] pages = main.createFragments();
        for (int i = 0; i < pages.length; i++) {
            if (page.isInstance(pages[i])) pager.setCurrentItem(i);
        }
        AppRun.settle();
        // The page returned is the instance the ViewPager attached, found by type in the fragment
        // manager. get() throws if no such page is attached.
        return (F) main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theKitchensRecordsAreListedAndTheWritersOwnIsDeleted() {
        RecyclerView list = records().getView().findViewById(R.id.rv_content);
        assertEquals("[王老师, 李厨师, 王老师, 李厨师]", texts(list, R.id.tv_name).toString());
        // text, one picture, pictures (all five counted on the third), video
        assertEquals("5", ((TextView) row(list, 2).findViewById(R.id.tv_image_count)).getText().toString());
        assertEquals("01:30", ((TextView) row(list, 3).findViewById(R.id.tv_video_duration)).getText().toString());
        // only the writer may edit or delete
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.ll_delete).getVisibility());

        // Row 2 is the writer's second record, so its delete is shown and can be used.
        AppRun.click(row(list, 2).findViewById(R.id.ll_delete));
        assertEquals("r3", sent("deleteKitchenRecord").get(0).params.get("id"));
        // Deleting the third row sends its id and removes that row: four names become three, and
        // the former fourth row is now third.
        assertEquals("[王老师, 李厨师, 李厨师]", texts(list, R.id.tv_name).toString());
    }

    @Test
    public void aRecordIsCommentedAndLikedAndItsRowFollows() {
        KitchenRecordFragment page = records();
        FragmentActivity host = page.requireActivity();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        AppRun.click(row(list, 0));
        // The detail is built from the recorded Intent through a controller, so the test can close
        // it at the end.
        ActivityController<KitchenRecordWithCommentActivity> opened = Robolectric.buildActivity(
                KitchenRecordWithCommentActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AppRun.settle();
        KitchenRecordWithCommentActivity detail = opened.get();
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_comment)).getAdapter().getItemCount());
        // Opening loads two comments and shows three likes.
        assertEquals("赞(3)", ((TextView) detail.findViewById(R.id.txt_zan)).getText().toString());

        KitchenRecordWithCommentActivity screen = detail;
        // an empty comment is not sent
        screen.bottomBar.setInputText("");
        AppRun.click(findSend(detail));
        assertTrue(sent("addKitchenRecordComment").isEmpty());
        screen.bottomBar.setInputText("真香");
        AppRun.click(findSend(detail));
        assertEquals("真香", sent("addKitchenRecordComment").get(0).params.get("content"));
        // There are two comment loads: one at opening and one after the comment is sent.
        assertEquals(2, sent("getKitchenRecordComments").size());

        AppRun.click(screen.bottomBar.getLikeView());
        assertEquals("r1", sent("likeKitchenRecord").get(0).params.get("id"));
        // A like sends the record id and raises the shown count from 3 to 4.
        assertEquals("赞(4)", ((TextView) detail.findViewById(R.id.txt_zan)).getText().toString());

        // closed, the list's row takes the record's new counts
        opened.pause().stop().destroy();
        AppRun.settle();
        // The row's likes come from the page presenter's list, held as text.
        assertEquals("4", page.presenter.getList().get(0).getLikes());
    }

    private static View findSend(Activity detail) {
        android.view.ViewGroup bar = (android.view.ViewGroup) ((KitchenRecordWithCommentActivity) detail).bottomBar.getLikeView().getParent();
        // The send button is taken as the last child of the bar that holds the like view.
        return bar.getChildAt(bar.getChildCount() - 1);
    }

    @Test
    public void picturesOrAVideoAreAddedToTheWritersRecord() throws Exception {
        KitchenRecordFragment page = records();
        FragmentActivity host = page.requireActivity();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        // The edit action on a row opens the page's dialog, whose buttons start the picture upload
        // or the video upload.
        AppRun.click(row(list, 0).findViewById(R.id.ll_edit));
        AppRun.click(page.dialog.findViewById(R.id.start_upload_img));
        Activity upload = AppRun.next(host);
        assertTrue(upload instanceof KitchenUploadImgActivity);
        ((TextView) upload.findViewById(R.id.et_content)).setText("午餐照片");
        TextView submit = ((ToolbarLayout) upload.findViewById(R.id.toolbarLayout)).getTvMenu();
        pick(upload, "lunch.png");
        // The list requests made so far are counted, so the reload after the upload shows as an
        // increase.
        int loads = sent("getKitchenRecordList").size();
        AppRun.click(submit);
        ApiStandIn.Request request = sent("uploadKitchenRecord").get(0);
        assertTrue(request.body.contains("r1") && request.body.contains("lunch.png"));
        assertTrue(upload.isFinishing());
        // the list loads again
        assertTrue(sent("getKitchenRecordList").size() > loads);

        // a video, to the writer's other record: none picked refused, then sent while the progress shows
        AppRun.click(row(list, 2).findViewById(R.id.ll_edit));
        AppRun.click(page.dialog.findViewById(R.id.start_upload_video));
        Activity video = AppRun.next(host);
        assertTrue(video instanceof KitchenUploadVideoActivity);
        ((TextView) video.findViewById(R.id.et_content)).setText("制作过程");
        TextView send = ((ToolbarLayout) video.findViewById(R.id.toolbarLayout)).getTvMenu();
        AppRun.click(send);
        assertEquals("没有选择视频资源！", ShadowToast.getTextOfLatestToast());
        pick(video, "cook.mp4");
        AppRun.click(send);
        // While sending, the video screen starts the progress screen. The upload goes to the
        // record of the third row.
        assertEquals(ProgressActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        request = sent("uploadKitchenRecord").get(1);
        assertTrue(request.body.contains("r3") && request.body.contains("cook.mp4"));
        assertTrue(video.isFinishing());
    }

    private static void pick(Activity screen, String name) throws Exception {
        // The picture in the first image slot opens the picker for a result.
        AppRun.click(((RecyclerView) screen.findViewById(R.id.rv_image)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_picture));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // The type is chosen by extension: a name ending in ".mp4" gives "video/mp4", any other
        // gives "image/png".
        LocalMedia media = LocalMedia.generateLocalMedia(file.getPath(), name.endsWith(".mp4") ? "video/mp4" : "image/png");
        // receiveResult delivers the result under the request code recorded with that picker
        // Intent, so the screen gets back the code it asked with.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        AppRun.settle();
    }
    @Test
    public void mealsAreEstimatedItemByItemAndTheListFollows() {
        KitchenEstimateFragment page = tab(KitchenEstimateFragment.class);
        FragmentActivity host = page.requireActivity();
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals("[周一午餐, 周二午餐]", texts(list, R.id.tv_name).toString());
        assertEquals("[已评价, 未评价]", texts(list, R.id.tv_status).toString());

        // an estimated meal opens its detail: the first item's text and radar
        AppRun.click(row(list, 0));
        Activity detail = AppRun.next(host);
        assertTrue(detail instanceof KitchenEstimateDetailActivity);
        assertEquals("观察者：王老师", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-12-15", ((TextView) detail.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("米饭软硬适中", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        // The radar in the detail has three axes.
        assertEquals(3, ((RadarView) detail.findViewById(R.id.radarChart)).adapter.getAxisCount());

        // the other one is written: its second item scored and a text
        AppRun.click(row(list, 1));
        ActivityController<KitchenEstimateEditActivity> opened = Robolectric.buildActivity(
                KitchenEstimateEditActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AppRun.settle();
        KitchenEstimateEditActivity edit = opened.get();
        RecyclerView items = edit.findViewById(R.id.rb_student);
        // The second item is opened in the edit screen before its dimensions are scored.
        AppRun.click(row(items, 1));
        RecyclerView dimensions = edit.findViewById(R.id.rb_item);
        assertEquals("[色泽, 口味, 分量]", texts(dimensions, R.id.tv_name).toString());
        AppRun.click(row(dimensions, 1).findViewById(R.id.rb_value_very_bad));
        ((TextView) edit.findViewById(R.id.et_content)).setText("排骨偏咸");
        AppRun.click(edit.findViewById(R.id.submit));
        ApiStandIn.Request request = sent("submitKitchenEstimate").get(0);
        assertEquals("i2", request.params.get("id"));
        assertEquals("色泽,口味,分量", request.params.get("names"));
        // Untouched dimensions are sent as 5 and the very-bad choice as 1, so picking it on the
        // second dimension gives "5,1,5". The names are sent in the same order.
        assertEquals("5,1,5", request.params.get("scores"));

        // every item estimated: the list loads again as the screen closes
        opened.pause().stop().destroy();
        AppRun.settle();
        assertEquals(2, sent("getKitchenEstimateList").size());
    }

    @Test
    public void aParentSeesTheMealsEstimatesWithTheirRadar() {
        LeaveTest.login("parent");
        KitchenEstimateParentFragment page = tab(KitchenEstimateParentFragment.class);
        // The parent page shows the estimating teacher's name above the list.
        assertEquals("王老师", ((TextView) page.getView().findViewById(R.id.tv_userName)).getText().toString());
        RecyclerView list = page.getView().findViewById(R.id.rv_content);
        assertEquals("[周一午餐, 周二午餐]", texts(list, R.id.tv_name).toString());
        View expand = row(list, 0).findViewById(R.id.ll_expand);
        assertEquals(View.GONE, expand.getVisibility());
        AppRun.click(row(list, 0).findViewById(R.id.iv_arrow));
        // The row's detail part starts hidden, and the arrow opens it.
        assertEquals(View.VISIBLE, expand.getVisibility());
        RadarView radar = row(list, 0).findViewById(R.id.radar_view);
        // scores as whole rings: 4.5 is drawn on the fourth
        assertEquals(4, radar.adapter.getPointIndex(2));
        // The expanded row lists two entries in its inner list.
        assertEquals(2, ((RecyclerView) row(list, 0).findViewById(R.id.rv_layout_group)).getAdapter().getItemCount());
    }
    @Test
    public void theKitchensTabsFollowTheRole() {
        Activity teacher = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), KitchenMainActivity.class));
        TabLayout tabs = teacher.findViewById(R.id.tabs);
        // The same screen class shows three tabs to a teacher and two when started again after a
        // parent logs in, so the tabs are decided when the screen is created.
        assertEquals("[下单, 评价, 云厨房记录]", tabTitles(tabs).toString());
        LeaveTest.login("parent");
        Activity parent = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), KitchenMainActivity.class));
        assertEquals("[历史记录, 云厨房记录]", tabTitles(parent.findViewById(R.id.tabs)).toString());
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null" rather than throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOrderIsPlacedForThePickedStudentsAndBills() {
        ActivityController<KitchenMainActivity> opened = Robolectric.buildActivity(KitchenMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KitchenMainActivity.class)).setup();
        AppRun.settle();
        KitchenMainActivity main = opened.get();
        // The order page is the first fragment of the tab screen as set up.
        View order = main.getSupportFragmentManager().getFragments().get(0).getView();
        ((YLEditTextGroup) order.findViewById(R.id.eg_title)).getEditText().setText("周三午餐");
        AppRun.click(order.findViewById(R.id.tg_student));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectStudentActivity2.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<ClassStudent.ChildrenBean> students = new Gson().fromJson("[{\"id\":\"s1\",\"text\":\"王小明\"},{\"id\":\"s2\",\"text\":\"李小红\"}]",
                new TypeToken<ArrayList<ClassStudent.ChildrenBean>>() { }.getType());
        // Students come back under "bean" as a list of ClassStudent.ChildrenBean, and bills come
        // back the same way as BillItem.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bean", students));
        AppRun.click(order.findViewById(R.id.tg_bill));
        pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(KitchenBillActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<BillItem> bills = new Gson().fromJson("[{\"id\":\"b1\",\"name\":\"番茄炒蛋\"},{\"id\":\"b2\",\"name\":\"红烧排骨\"}]",
                new TypeToken<ArrayList<BillItem>>() { }.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("bean", bills));
        AppRun.settle();
        // The field joins the names with a comma and a space, while the order request joins the
        // ids with a bare comma.
        assertEquals("王小明, 李小红", ((YLTextViewGroup) order.findViewById(R.id.tg_student)).getTextRight());

        // a task: each bill for one of the students
        ((SwitchButton) order.findViewById(R.id.task_switch)).setChecked(true);
        AppRun.settle();
        RecyclerView rows = order.findViewById(R.id.rv_bill);
        // With the task switch on, each bill row picks its own student; clicking row 1 opens the
        // picker among the order's students.
        AppRun.click(row(rows, 1));
        pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectKitchenStudentActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The picker answers with an id in "String1" and a name in "String2".
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("String1", "s2").putExtra("String2", "李小红"));
        AppRun.settle();
        assertEquals("李小红", ((YLTextViewGroup) row(rows, 1)).getTextRight());

        AppRun.click(order.findViewById(R.id.btn_submit));
        ApiStandIn.Request request = sent("kitchenOrder").get(0);
        assertEquals("周三午餐", request.params.get("title"));
        // The order sends the title and the ids of the picked students and bills, each
        // comma-joined in the order they were picked.
        assertEquals("s1,s2", request.params.get("stud_ids"));
        assertEquals("b1,b2", request.params.get("food_ids"));
        assertEquals("y", request.params.get("task_flag"));
        // The task flag is "y", and food_json ties each bill to its student through "stud_uuid".
        assertTrue(request.params.get("food_json").contains("\"stud_uuid\":\"s2\""));
        assertTrue(main.isFinishing());
    }
}
