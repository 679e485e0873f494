/*
 * Checks the profile's secondary screens under Robolectric, for the parent that
 * AccountTest.loggedIn saves, against an ApiStandIn server on AccountTest's data. The screens
 * covered are family members, feedback, the wallet, card machines, red flowers, the invite code,
 * tipping, inviting a family member, favourites and footprints. Each screen is started directly
 * from an Intent and driven through its views. It is then judged by the requests the server
 * recorded, by toasts and dialogs, and by the activities it starts. The helpers sent, row and text
 * are shared by the tests. Every test relies on the setup and teardown pair, which starts the
 * server, logs in, and finally clears Config's user.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yl.lovestudy.mvp.activity.CardMachineControlActivity;
import com.yl.lovestudy.mvp.activity.CollectListActivity;
import com.yl.lovestudy.mvp.activity.FootprintActivity;
import com.yl.lovestudy.mvp.activity.ExceptionalActivity;
import com.yl.lovestudy.mvp.activity.FamilyMemberActivity;
import com.yl.lovestudy.mvp.activity.FamilyMemberListActivity;
import com.yl.lovestudy.mvp.activity.FeedbackActivity;
import com.yl.lovestudy.mvp.activity.InviteCodeActivity;
import com.yl.lovestudy.mvp.activity.InviteFamilyMemberActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.yl.lovestudy.mvp.activity.MoneyActivity;
import com.yl.lovestudy.mvp.activity.MyIncomeActivity;
import com.yl.lovestudy.mvp.activity.MyLittleRedFlowerActivity;
import com.yl.lovestudy.mvp.activity.TransactionRecordsActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;
import com.yl.lovestudy.widget.IconView;
import com.yl.lovestudy.widget.ToolbarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import standin.ApiStandIn;

/**
 * The profile's screens, for the logged-in parent of the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Created fresh for each test; its requests() list is what sent reads.
     */
    private ApiStandIn mServer;

    @Before
    public void startServer() throws IOException {
        mServer = AppRun.server(AccountTest.DATA);
        // Logging in here means every screen below opens as the parent, with no test having to log
        // in itself.
        AccountTest.loggedIn();
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Config is a singleton, so clearing its user keeps this login from reaching later test
        // classes.
        Config.getInstance().setUser(null);
    }

    private Map<String, String> sent(String path) {
        // Returns the params of the last request sent to this path: reduce keeps the later element
        // of each pair. So when a screen posts the same path twice, as the card machine test does,
        // the second call is the one read. The get call throws if no request reached the path.
        return mServer.requests().stream().filter(r -> r.path.equals(path)).reduce((a, b) -> b).get().params;
    }

    private static Activity open(Class<? extends Activity> screen) {
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static View row(Activity screen, int id, int position) {
        RecyclerView list = screen.findViewById(id);
        // Scrolls to the position and settles first, because RecyclerView only holds view holders
        // for rows on screen. The row is looked up afresh on each call, so after the list changes,
        // a View kept from an earlier call may belong to another position.
        list.scrollToPosition(position);
        AppRun.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        // Reads the text of the TextView with this id inside the row, as a plain String.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void familyMembersListedAndOneDisabled() {
        Activity members = open(FamilyMemberListActivity.class);
        RecyclerView list = members.findViewById(R.id.rv);
        // The server's data gives three family members; the second row's relation and contact
        // number are checked.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("李爸爸", text(row(members, R.id.rv, 1), R.id.tv_guardianship_relationship));
        assertEquals("13800000002", text(row(members, R.id.rv, 1), R.id.tv_guardianship_contact_number));

        // A long click asks for confirmation in an AlertDialog before deleting. Pressing its
        // positive button, then settling, sends delMemberParent with the id p2, and the list
        // shrinks from three rows to two.
        row(members, R.id.rv, 1).performLongClick();
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("p2", sent("/InterfaceApplet/delMemberParent").get("id"));
        assertEquals(2, list.getAdapter().getItemCount());
        // the aunt now in the father's row has neither a picture nor a relation's icon
        assertNull(((IconView) row(members, R.id.rv, 1).findViewById(R.id.icon)).getIvIcon().getDrawable());
        members.finish();
        // The result code is read after finish; by then the screen has set RESULT_OK for whoever
        // opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
    }

    private static void menu(Activity screen) {
        // Clicks the text menu of the screen's ToolbarLayout, which several screens here use as
        // their send or open action.
        AppRun.click(((ToolbarLayout) screen.findViewById(R.id.toolbarLayout)).getTvMenu());
    }

    @Test
    public void feedbackIsSentWithItsContact() {
        Activity feedback = open(FeedbackActivity.class);
        ((ClearEditViewSingle) feedback.findViewById(R.id.phone)).setText("13800000001");
        // With a contact but no content, the send is refused with a toast and nothing reaches
        // addTeacherMail.
        menu(feedback);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/addTeacherMail")));

        ((TextView) feedback.findViewById(R.id.editText)).setText("希望增加更多儿歌");
        // Once the content is filled in, the mail is posted with the content and the contact,
        // names admin as the receiver, and the screen finishes.
        menu(feedback);
        Map<String, String> mail = sent("/InterfaceApplet/addTeacherMail");
        assertEquals("希望增加更多儿歌", mail.get("content"));
        assertEquals("13800000001", mail.get("contact"));
        assertEquals("admin", mail.get("receiver"));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void walletOpensIncomeAndTradeHistory() {
        Activity wallet = open(MoneyActivity.class);
        assertEquals("我的钱包", wallet.getTitle().toString());
        AppRun.click(wallet.findViewById(R.id.rlRevenue));
        // AppRun.next returns the activity the wallet just started, so each click is checked
        // through the title of the screen it opened.
        assertEquals("我的收入", AppRun.next(wallet).getTitle().toString());
        AppRun.click(wallet.findViewById(R.id.rlTradeHistory));
        Activity trades = AppRun.next(wallet);
        assertTrue(trades instanceof TransactionRecordsActivity);
        assertEquals("交易记录", trades.getTitle().toString());
    }

    @Test
    public void cardMachinesTurnedOnAndOff() {
        Activity machines = open(CardMachineControlActivity.class);
        // Each button sends controlCardMachine: status 1 for on and 0 for off. Because sent reads
        // the latest request, the second check sees the off call, not the first one.
        AppRun.click(machines.findViewById(R.id.btn_card_machine_up));
        assertEquals("1", sent("/InterfaceApplet/controlCardMachine").get("status"));
        assertEquals("班牌机已开机", ShadowToast.getTextOfLatestToast());
        AppRun.click(machines.findViewById(R.id.btn_card_machine_off));
        assertEquals("0", sent("/InterfaceApplet/controlCardMachine").get("status"));
        assertEquals("班牌机已关机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redFlowersAndTheirRankingListed() {
        Activity flowers = open(MyLittleRedFlowerActivity.class);
        // The count is shown with its unit appended. The second row of the monitor list gives the
        // task's title and its 0 / 3 figure.
        assertEquals("12朵", ((TextView) flowers.findViewById(R.id.tv_red_flower_num)).getText().toString());
        assertEquals("完成小任务", text(row(flowers, R.id.rv_monitor, 1), R.id.tv_title));
        assertEquals("0 / 3", text(row(flowers, R.id.rv_monitor, 1), R.id.tv_plan_num));

        // This screen's toolbar menu opens the ranking, which lists three entries; the second
        // entry holds rank 2.
        menu(flowers);
        Activity ranking = AppRun.next(flowers);
        assertEquals(3, ((RecyclerView) ranking.findViewById(R.id.rv_ranking)).getAdapter().getItemCount());
        assertEquals("小红", text(row(ranking, R.id.rv_ranking, 1), R.id.tv_name));
        assertEquals("2", text(row(ranking, R.id.rv_ranking, 1), R.id.tv_rank));
    }

    @Test
    public void inviteCodeShown() {
        Activity invite = open(InviteCodeActivity.class);
        // Opening the screen alone is enough to request createCode, after which the reminder text
        // is visible.
        assertTrue(mServer.requests().stream().anyMatch(r -> r.path.equals("/InterfaceApplet/createCode")));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.tv_remind).getVisibility());
        assertEquals("邀请码", invite.getTitle().toString());
    }

    /**
     * No WeChat client takes the tip's order here: the tip stays unpaid until WeChat's own answer
     * (the test's call) says it is paid.
     */
    @Test
    public void tipStaysUnpaidUntilWeChatAnswersPaid() {
        Activity tip = open(ExceptionalActivity.class);
        assertEquals("2", ((TextView) tip.findViewById(R.id.tv_money)).getText().toString());
        // WeChat is chosen as the payment method before paying, so the order request carries
        // pay_type wechat along with the shown amount, 2, as money.
        AppRun.click(tip.findViewById(R.id.img_wechatpay));
        AppRun.click(tip.findViewById(R.id.ll_pay));
        assertEquals("2", sent("/InterfaceApplet/exceptionalPay").get("money"));
        assertEquals("wechat", sent("/InterfaceApplet/exceptionalPay").get("pay_type"));
        // With no answer yet, the screen toasts that payment is not done and stays open.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isFinishing());

        // An ERR_OK PayResp is delivered to WXPayEntryActivity through AccountTest.weChatAnswer.
        // Only after that answer does the tip screen that is already open toast success and
        // finish.
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        paid.prepayId = "wx-prepay-1";
        AppRun.start(AccountTest.weChatAnswer(paid, ".wxapi.WXPayEntryActivity"));
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tip.isFinishing());
    }

    /**
     * The view of a shown dialog that has this text.
     */
    private static View withText(View view, String text) {
        // A depth-first search: a TextView whose text equals the target is returned; otherwise
        // each child of a ViewGroup is searched in order, and the first match wins. It returns
        // null when no view matches.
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
    public void familyMemberInvitedFromTheFamilyPage() {
        Activity family = open(FamilyMemberActivity.class);
        assertEquals(3, ((RecyclerView) family.findViewById(R.id.rv)).getAdapter().getItemCount());
        // The toolbar's icon menu starts InviteCodeActivity, which is checked by class name only.
        AppRun.click(((ToolbarLayout) family.findViewById(R.id.toolbarLayout)).getIvMenu());
        assertEquals(InviteCodeActivity.class.getName(), shadowOf(family).getNextStartedActivity().getComponent().getClassName());
        // Picking the granny option opens InviteFamilyMemberActivity with a dialog; confirming it
        // with 确定 fills the relation field with 奶奶.
        AppRun.click(family.findViewById(R.id.granny));
        Activity invite = AppRun.next(family);
        assertTrue(invite instanceof InviteFamilyMemberActivity);
        AppRun.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("奶奶", ((YLTextViewGroup) invite.findViewById(R.id.relation)).getTextRight());

        ((YLEditTextGroup) invite.findViewById(R.id.et_name)).getEditText().setText("李奶奶");
        ((YLEditTextGroup) invite.findViewById(R.id.et_id_card)).getEditText().setText("110101195001011234");
        // With a name and an id card but no phone, the send is refused with the
        // please_input_phone_number toast.
        AppRun.click(invite.findViewById(R.id.tv_send_invite));
        assertEquals(invite.getString(R.string.please_input_phone_number), ShadowToast.getTextOfLatestToast());

        ((ClearEditViewSingle) invite.findViewById(R.id.et_phone)).setText("13800000003");
        // Once the phone is set, the form is posted to addMemberParent. The relation goes in
        // ismaster, and cardid_type is sent as 居民身份证 even though the test never chose it. The
        // screen then returns RESULT_OK and finishes.
        AppRun.click(invite.findViewById(R.id.tv_send_invite));
        Map<String, String> sentForm = sent("/InterfaceApplet/addMemberParent");
        assertEquals("李奶奶", sentForm.get("username"));
        assertEquals("居民身份证", sentForm.get("cardid_type"));
        assertEquals("110101195001011234", sentForm.get("cardid"));
        assertEquals("奶奶", sentForm.get("ismaster"));
        assertEquals("13800000003", sentForm.get("mobile"));
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        assertTrue(invite.isFinishing());
    }

    @Test
    public void favouritesAndFootprintsListed() {
        // The favourites list has two rows and the footprints list has one; each list is checked
        // through an item name.
        Activity favourites = open(CollectListActivity.class);
        assertEquals("收藏列表", favourites.getTitle().toString());
        assertEquals(2, ((RecyclerView) favourites.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("数星星", text(row(favourites, R.id.rv, 1), R.id.tv_item_name));

        Activity footprints = open(FootprintActivity.class);
        assertEquals(1, ((RecyclerView) footprints.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals("彩虹桥", text(row(footprints, R.id.rv, 0), R.id.tv_item_name));
    }
}
