/*
 * Covers the friend-group manager, the address book, help's customer-service chat and the
 * add-friend screen, each started directly by its Intent against ApiStandIn on a contacts or
 * meeting data folder. Each test sets a Config user with uuid and TOKEN; the group tests also load
 * three groups into GroupHelper before the screen starts. Saving is checked through the JSON sent
 * to saveFriendGroup, and chats and friend requests through SessionHelper.lastP2PSession and
 * ImCloud's record.
 */
package com.yl.lovestudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.im.GroupHelper;
import com.netease.nim.yl.session.SessionHelper;
import com.yl.lovestudy.mvp.activity.AddFriendActivity;
import com.yl.lovestudy.mvp.activity.AddressBookActivity;
import com.yl.lovestudy.mvp.activity.GroupMangerActivity;
import com.yl.lovestudy.mvp.activity.HelpActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import standin.ApiStandIn;
import standin.ImCloud;

/**
 * The contacts: the friend groups' management, the address book, the help screen's customer
 * service chat and the add-friend screen, each started by its Intent (nothing in the build opens
 * them).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private ApiStandIn mServer;

    /**
     * GroupHelper is filled before the screen starts, so the screen shows these three groups with
     * ids 1, 2 and 3 in this order.
     */
    private GroupMangerActivity groupManager() throws IOException {
        mServer = AppRun.server("src/test/resources/contacts");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\",\"name\":\"王老师\"}", User.class));
        GroupHelper.getInstance().initGroup("[{\"id\":\"1\",\"name\":\"我的好友\"},{\"id\":\"2\",\"name\":\"同事\"},{\"id\":\"3\",\"name\":\"家长\"}]");
        return (GroupMangerActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GroupMangerActivity.class));
    }

    @After
    public void stopServer() {
        mServer.stop();
        Config.getInstance().setUser(null);
    }

    private static EditText groupName(GroupMangerActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv);
        // Each row's name is an EditText; the row only exists once the list has laid it out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_group_name);
    }

    @Test
    public void groupRenamedAndReorderedAreSaved() throws IOException {
        GroupMangerActivity activity = groupManager();
        assertEquals(List.of("我的好友", "同事", "家长"), List.of(groupName(activity, 0).getText().toString(),
                groupName(activity, 1).getText().toString(), groupName(activity, 2).getText().toString()));
        // The first group's name field is not editable.
        assertTrue(!groupName(activity, 0).isEnabled());

        // the user types a new name; the keyboard closing ends the edit
        EditText parents = groupName(activity, 2);
        // The field takes focus before its text changes, and the edit ends only when
        // onKeyboardChange reports the keyboard closed; without that call, the new name is not
        // expected in the saved list.
        parents.requestFocusFromTouch();
        parents.setText("家长群");
        activity.onKeyboardChange(false, 0);
        // a drag moves 同事 to the top
        activity.itemTouchOnMove(1, 0);
        AppRun.click(activity.findViewById(R.id.toolbar_menu));

        String json = mServer.requests().stream().filter(r -> r.path.endsWith("saveFriendGroup")).findFirst().get().params.get("json");
        // The saved JSON keeps the dragged order and the new name: 2 同事, 1 我的好友, 3 家长群.
        assertEquals("[{\"id\":\"2\",\"name\":\"同事\"},{\"id\":\"1\",\"name\":\"我的好友\"},{\"id\":\"3\",\"name\":\"家长群\"}]", json);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aGroupNameThatExistsIsRefused() throws IOException {
        GroupMangerActivity activity = groupManager();
        AppRun.click(activity.findViewById(R.id.ll_add_group));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no id the test knows, so the first EditText in its view tree is
        // used.
        EditText input = findEditText((ViewGroup) dialog.getWindow().getDecorView());
        input.setText("同事");
        AppRun.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("分组名已经存在", ShadowToast.getTextOfLatestToast());
        // A duplicate name adds no row, so the list keeps its three groups.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());

        // nothing changed: done closes the screen without saving
        AppRun.click(activity.findViewById(R.id.toolbar_menu));
        assertTrue(activity.isFinishing());
        // With no change made, done only closes the screen and no saveFriendGroup request appears
        // in the log.
        assertTrue(mServer.requests().stream().noneMatch(r -> r.path.endsWith("saveFriendGroup")));
    }

    @Test
    public void helpOpensTheChatWithTheCustomerService() throws IOException {
        mServer = AppRun.server("src/test/resources/contacts");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\"}", User.class));
        HelpActivity help = (HelpActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class));
        AppRun.click(help.findViewById(R.id.ll_online_customer_service));
        // The customer-service account u9001 comes from the contacts data, and the tap opens a
        // one-to-one chat with it.
        assertEquals("u9001", SessionHelper.lastP2PSession());
    }

    @Test
    public void addFriendByPhoneAsksTheUserAndRefusesAWrongNumber() throws IOException {
        // The meeting folder answers getImAccid, which maps a phone number to the account that
        // receives the friend request.
        mServer = AppRun.server("src/test/resources/meeting");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\"}", User.class));
        AddFriendActivity addFriend = (AddFriendActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class));
        // "1380000" has 7 digits and is refused before any request; the 11-digit number below is
        // searched.
        addFriend.mEtPhone.setText("1380000");
        AppRun.click(addFriend.findViewById(R.id.btn_search));
        assertEquals("请输入正确的手机号码！", ShadowToast.getTextOfLatestToast());

        addFriend.mEtPhone.setText("13800002004");
        AppRun.click(addFriend.findViewById(R.id.btn_search));
        assertEquals("13800002004", mServer.requests().stream().filter(r -> r.path.endsWith("getImAccid")).findFirst().get().params.get("phone"));
        // ImCloud records each friend request sent; here there is exactly one, to the account
        // u2004 found by the phone.
        assertEquals(List.of("u2004"), ImCloud.get().sentRequests());
        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
    }

    private AddressBookActivity addressBook() throws IOException {
        mServer = AppRun.server("src/test/resources/contacts");
        Config.getInstance().setUser(new Gson().fromJson("{\"uuid\":\"u1001\",\"TOKEN\":\"tk-1001\"}", User.class));
        return (AddressBookActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
    }

    @Test
    public void addressBookOpensAClassAndCallsOrChatsWithAParent() throws IOException {
        AddressBookActivity book = addressBook();
        RecyclerView classes = book.findViewById(R.id.m_rv);
        assertEquals(2, classes.getAdapter().getItemCount());
        View firstClass = classes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("大一班", ((TextView) firstClass.findViewById(R.id.tv_school_name)).getText().toString());
        RecyclerView parents = firstClass.findViewById(R.id.rv_child_list);
        // Tapping a class row expands its nested list of parents.
        AppRun.click(firstClass);
        assertEquals(View.VISIBLE, parents.getVisibility());

        View mother = parents.findViewHolderForAdapterPosition(0).itemView;
        // The message icon opens a one-to-one chat with the parent's account p101.
        AppRun.click(mother.findViewById(R.id.iv_message));
        assertEquals("p101", SessionHelper.lastP2PSession());
        // CALL_PHONE is granted before the tap, so the phone icon starts an ACTION_CALL Intent to
        // the parent's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRun.click(mother.findViewById(R.id.iv_phone));
        Intent call = shadowOf(book).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000101", call.getDataString());
    }

    @Test
    public void addressBookSearchesAParentAndAnEmptyWordShowsAll() throws IOException {
        AddressBookActivity book = addressBook();
        RecyclerView classes = book.findViewById(R.id.m_rv);
        book.etSearch.setText("王奶奶");
        // The search word is applied when the search icon is tapped, and only classes holding a
        // matching parent remain, here only 中二班.
        AppRun.click(book.findViewById(R.id.iv_search));
        assertEquals(1, classes.getAdapter().getItemCount());
        assertEquals("中二班", ((TextView) classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_school_name)).getText().toString());
        book.etSearch.setText("");
        // Clearing the word brings back all classes after a settle, with no search tap.
        AppRun.settle();
        assertEquals(2, classes.getAdapter().getItemCount());
    }

    /**
     * Depth-first search returning the first EditText in child order, or null when the tree holds
     * none.
     */
    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
