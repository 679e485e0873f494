/*
 * Tests the profile screens for a logged-in parent or teacher: the user's own profile and avatar,
 * parent and child records, card reissue with its payment, and school search. startServer
 * re-enables ButterKnife's click debounce, starts an ApiStandIn over AccountTest.DATA, logs in
 * through AccountTest.loggedIn and sets the IM account; stopServer stops the server and clears the
 * user. Tests fill fields, press the toolbar menu as the save button, then check toasts, whether
 * the screen finished, and what was sent: sent gives the last request's parameters, part a field
 * of its multipart body, asked whether a path was requested at all. Screens opened for a result
 * are started by hand from their Intent and answered with receiveResult.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.NetIMCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.mvp.activity.BabyInfoActivity;
import com.yl.lovestudy.mvp.activity.EditParentByParentActivity;
import com.yl.lovestudy.mvp.activity.EditParentByTeacherActivity;
import com.yl.lovestudy.mvp.activity.EditReissueCardActivity;
import com.yl.lovestudy.mvp.activity.ReissueCardActivity;
import com.yl.lovestudy.mvp.activity.SearchSchoolActivity;
import com.yl.lovestudy.bean.School;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.mvp.activity.ParentInfoManageActivity;
import com.yl.lovestudy.mvp.activity.SettingStudentInfoActivity;
import com.yl.lovestudy.mvp.activity.UserManagerActivity;
import com.yl.lovestudy.widget.ToolbarLayout;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ApiStandIn;

/**
 * The profile's edit pages, for the logged-in parent of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    /**
     * A test may stop it and start another, so stopServer stops whichever one is current.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws Exception {
        // ButterKnife takes no click while its last one's re-enabling waits on the main looper; a
        // test that ended right after a click leaves it waiting there for good.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null receiver.
        enabled.set(null, true);
        mServer = AppRun.server(AccountTest.DATA);
        AccountTest.loggedIn();
        // The avatar test reads the IM profile of this account after the upload.
        NetIMCache.setAccount("u2001");
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // The last matching request wins; get() throws NoSuchElementException if the path was
        // never asked.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static String right(Activity screen, int id) {
        // YLTextViewGroup rows keep their value as right-hand text.
        return ((YLTextViewGroup) screen.findViewById(id)).getTextRight();
    }

    @Test
    public void profileEditedInTheItemEditorAndSent() {
        Activity profile = open(UserManagerActivity.class);
        assertEquals("李妈妈", right(profile, R.id.et_nick_name));
        assertEquals("女", right(profile, R.id.et_sex));
        assertEquals("快乐每一天", right(profile, R.id.et_autograph));

        AppRun.click(profile.findViewById(R.id.et_email));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        // The editor is launched from the captured Intent so its result code can be checked.
        Activity editor = AppRun.start(asked.intent);
        // The editor's layout is a LinearLayout holding the text field first and the save control
        // second.
        LinearLayout fields = (LinearLayout) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("li@example.com", ((EditText) fields.getChildAt(0)).getText().toString());
        ((EditText) fields.getChildAt(0)).setText("mama@example.com");
        AppRun.click(fields.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The profile gets RESULT_OK with no data Intent and still sends the new email, so it does
        // not take the value from the result's data.
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, null);
        AppRun.settle();

        Map<String, String> sent = sent("/InterfaceApplet/editUserInfo");
        assertEquals("mama@example.com", sent.get("email"));
        // The unchanged description and gender go out with the new email: the whole profile is
        // sent, not just the edited field.
        assertEquals("快乐每一天", sent.get("des"));
        assertEquals("女", sent.get("gender"));
        assertEquals("修改用户成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("mama@example.com", right(profile, R.id.et_email));
    }

    @Test
    public void avatarSentToTheServerThenToTheImProfile() throws IOException {
        Activity profile = open(UserManagerActivity.class);
        AppRun.click(profile.findViewById(R.id.user_face));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        // 188 is the request code the avatar picker is started with.
        assertEquals(188, asked.requestCode);

        File picture = File.createTempFile("face", ".jpg");
        // A real file with a few bytes gives the upload something to read.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult wraps the picked media as the result data the profile reads.
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        AppRun.settle();

        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/editUserFace")));
        assertEquals("头像设置成功", ShadowToast.getTextOfLatestToast());
        // After the server accepts the picture, the IM profile's avatar becomes the file's URI.
        assertEquals(picture.toURI().toString(), NIMClient.getService(UserService.class).getUserInfo("u2001").getAvatar());
    }

    /**
     * The user of the stand-in's data as a teacher.
     */
    private static void teacher() throws IOException {
        Gson gson = new Gson();
        // Round-trips the logged-in user through a JsonObject to change only roleName, keeping
        // every other field.
        JsonObject user = gson.toJsonTree(AccountTest.loggedIn()).getAsJsonObject();
        user.addProperty("roleName", "teacher");
        Config.getInstance().setUser(gson.fromJson(user, User.class));
    }

    private boolean asked(String path) {
        return mServer.requests().stream().anyMatch(r -> r.path.equals(path));
    }

    /**
     * A field of the last multipart form sent to the path.
     */
    private String part(String path, String name) {
        String body = mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().body;
        // After the quoted name and its line end, lazily skips any header lines up to the blank
        // line, then captures the value up to the next CR; for name="sex"\r\n\r\n1\r\n the result
        // is 1. A value spanning several lines keeps only its first line.
        Matcher field = Pattern.compile("name=\"" + name + "\"\\r\\n(?:[^\\r]*\\r\\n)*?\\r\\n([^\\r]*)").matcher(body);
        // null when the body has no such field.
        return field.find() ? field.group(1) : null;
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rv);
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void menu(Activity screen) {
        // The toolbar's menu text acts as the save or add button on each of these screens.
        AppRun.click(((ToolbarLayout) screen.findViewById(R.id.toolbarLayout)).getTvMenu());
    }

    @Test
    public void teacherEditsAParentOfAStudent() throws IOException {
        teacher();
        Activity students = open(BabyInfoActivity.class);
        assertEquals(2, ((RecyclerView) students.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("李小明", text(row(students, 0), R.id.tv_title));
        assertEquals("班级：大一班", text(row(students, 0), R.id.tv_class_name));

        // Tapping a student's phone opens that student's parents, requested by stud_id.
        AppRun.click(row(students, 0).findViewById(R.id.tv_phone));
        Activity parents = AppRun.next(students);
        assertEquals("s1", sent("/InterfaceApplet/getParentList").get("stud_id"));
        assertEquals("妈妈", text(row(parents, 0), R.id.tv_is_primary_guardian));

        AppRun.click(row(parents, 0));
        Activity edit = AppRun.next(parents);
        assertTrue(edit instanceof EditParentByTeacherActivity);
        assertEquals("李妈妈", right(edit, R.id.et_name));
        ((YLEditTextGroup) edit.findViewById(R.id.et_work_unit)).getEditText().setText("阳光医院");
        // Only the work unit changes; the save sends it together with the student's code.
        menu(edit);
        assertEquals("阳光医院", part("/InterfaceApplet/editParent", "workunit"));
        assertEquals("s1", part("/InterfaceApplet/editParent", "s_code"));
        assertTrue(edit.isFinishing());
        // The parents' list asks again once the edit is saved.
        assertEquals("/InterfaceApplet/getParentList", mServer.requests().get(mServer.requests().size() - 1).path);
    }

    @Test
    public void parentAddedByTheTeacherNeedsAValidPhone() throws IOException {
        teacher();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentInfoManageActivity.class);
        Activity parents = AppRun.start(intent);
        menu(parents);
        Activity add = AppRun.next(parents);
        assertEquals("添加家长", add.getTitle().toString());
        // An empty name is refused before any request is made.
        menu(add);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((YLEditTextGroup) add.findViewById(R.id.et_name)).getEditText().setText("王爸爸");
        ((YLTextViewGroup) add.findViewById(R.id.tv_sex)).setTextRight("男");
        ((YLTextViewGroup) add.findViewById(R.id.tv_birthday)).setTextRight("1988-01-02");
        ((YLEditTextGroup) add.findViewById(R.id.et_phone)).getEditText().setText("1380000");
        // A seven-digit phone fails the format check, and addParent is never sent.
        menu(add);
        assertEquals(add.getString(R.string.t_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/InterfaceApplet/addParent"));
    }

    @Test
    public void aChildsRecordThatFailedToLoadIsNotSaved() throws IOException {
        // Restarted on a folder without data, so the record fails to load; saving must then
        // neither send nor close the screen.
        mServer.stop();
        mServer = AppRun.server("src/test/resources/no-data");
        Activity record = open(SettingStudentInfoActivity.class);
        menu(record);
        assertFalse(asked("/InterfaceApplet/editStudent"));
        assertFalse(record.isFinishing());
    }

    @Test
    public void parentSavesTheChildsRecordOnlyWithANameAndAValidId() {
        Activity record = open(SettingStudentInfoActivity.class);
        assertEquals("宝宝信息", record.getTitle().toString());
        assertEquals("李小明", right(record, R.id.edit_name));
        assertEquals("男", right(record, R.id.tv_sex));

        ((YLEditTextGroup) record.findViewById(R.id.edit_name)).getEditText().setText("");
        // Clearing the name blocks the save with a toast.
        menu(record);
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/InterfaceApplet/editStudent"));

        ((YLEditTextGroup) record.findViewById(R.id.edit_name)).getEditText().setText("李明明");
        ((YLEditTextGroup) record.findViewById(R.id.edit_cardid)).getEditText().setText("11010120190307");
        // A 14-digit id fails the check; the 18-digit one set next passes.
        menu(record);
        assertEquals(record.getString(R.string.t_id_card_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(asked("/InterfaceApplet/editStudent"));
        ((YLEditTextGroup) record.findViewById(R.id.edit_cardid)).getEditText().setText("110101201903071234");
        ((YLEditTextGroup) record.findViewById(R.id.edit_allergy)).getEditText().setText("花生");
        menu(record);
        assertEquals("李明明", part("/InterfaceApplet/editStudent", "name"));
        assertEquals("花生", part("/InterfaceApplet/editStudent", "allergy"));
        // The sex shown as text is sent as the code 1.
        assertEquals("1", part("/InterfaceApplet/editStudent", "sex"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(record.isFinishing());
    }

    @Test
    public void cardReissueOrderedWithItsTextAndTotal() {
        Activity records = open(ReissueCardActivity.class);
        // The first order shows its count, total and courier; the failed second order hides its
        // courier block.
        assertEquals("合计1件商品 合计：￥15", text(row(records, 0), R.id.tv_goods_num_total));
        assertEquals("快递公司：顺丰(SF1001)", text(row(records, 0), R.id.tv_express));
        assertEquals("交易失败", text(row(records, 1), R.id.tv_trade_state));
        assertEquals(View.GONE, row(records, 1).findViewById(R.id.ll_express).getVisibility());

        menu(records);
        Activity reissue = AppRun.next(records);
        assertTrue(reissue instanceof EditReissueCardActivity);
        assertEquals("15", ((TextView) reissue.findViewById(R.id.tv_now_money)).getText().toString());
        ViewGroup number = reissue.findViewById(R.id.purchase_num);
        // The third child of the quantity control raises the count to 2, which doubles the 15 unit
        // price to the 30 total.
        AppRun.click(number.getChildAt(2));
        assertEquals("30", ((TextView) reissue.findViewById(R.id.tv_total_money)).getText().toString());

        ((YLEditTextGroup) reissue.findViewById(R.id.tvg_class)).getEditText().setText("大一班");
        ((YLEditTextGroup) reissue.findViewById(R.id.tvg_name)).getEditText().setText("李小明");
        menu(reissue);
        ShadowActivity.IntentForResult asked = shadowOf(reissue).getNextStartedActivityForResult();
        // Submitting starts the payment screen for a result with request code 2.
        assertEquals(2, asked.requestCode);
        Activity pay = AppRun.start(asked.intent);
        // The payment description joins a fixed prefix with the class and name typed in.
        assertEquals("补卡 大一班 李小明", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("确认支付￥30元", ((TextView) pay.findViewById(R.id.btn_pay)).getText().toString());
        AppRun.click(pay.findViewById(R.id.btn_pay));
        Map<String, String> order = sent("/InterfaceApplet/payGoods");
        assertEquals("补卡 大一班 李小明", order.get("desc"));
        // The order carries quantity 2 and the total 30 rather than the unit price, with pay_type
        // alipay.
        assertEquals("2", order.get("num"));
        assertEquals("30", order.get("price"));
        assertEquals("alipay", order.get("pay_type"));
        // Alipay answers unpaid: the payment stays open and returns nothing
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void parentEditsHisOwnRecord() {
        ParentInfoNew me = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"李妈妈\",\"sex\":\"女\",\"birth_day\":\"1990-05-01\","
                + "\"phone\":\"13800000001\",\"ismaster\":\"妈妈\",\"id_type\":\"居民身份证\",\"cardid\":\"110101199005011234\"}", ParentInfoNew.class);
        // The parent's own record arrives as the bean extra, not from the server.
        Activity edit = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), EditParentByParentActivity.class).putExtra("bean", me));
        assertEquals("李妈妈", right(edit, R.id.edit_name));
        ((YLEditTextGroup) edit.findViewById(R.id.edit_phone)).getEditText().setText("");
        menu(edit);
        // An empty phone stops the save with the phone-required toast.
        assertEquals(edit.getString(R.string.t_phone_is_empty), ShadowToast.getTextOfLatestToast());
        ((YLEditTextGroup) edit.findViewById(R.id.edit_phone)).getEditText().setText("13800000009");
        menu(edit);
        assertEquals("13800000009", part("/InterfaceApplet/editParent", "phone"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void schoolPickedFromTheList() {
        Activity search = open(SearchSchoolActivity.class);
        // Rows come from the server's school list; the second one is tapped.
        assertEquals("彩虹幼儿园", text(row(search, 1), R.id.tv_name));
        AppRun.click(row(search, 1));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The pick returns RESULT_OK with the chosen School as the bean extra.
        assertEquals("S002", ((School) shadowOf(search).getResultIntent().getSerializableExtra("bean")).getCode());
    }
}
