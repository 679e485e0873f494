/*
 * Shows the signed-in user's name and avatar, lists up to MESSAGE_LIMIT stored IM system messages
 * with agree and reject actions, and opens a dialog to add a friend by account. Every path that
 * changes the messages ends in loadSystemMessages: the first load, an answer to a request, or an
 * EventUpDateSystemMsg event. That method refills the one list the adapter shares and clears the
 * unread count. A new friend goes from the dialog's callback to MyPresenter. The fragment listens
 * on EventBus from initMVP until onDestroyView, and EventMyFocus moves focus to the message list.
 */
package com.yl.lovestudy.meeting.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.meeting.adapter.SystemMessageAdapter;
import com.yl.lovestudy.meeting.contract.MyContract;
import com.yl.lovestudy.meeting.dialog.AddFriendDialog;
import com.yl.lovestudy.meeting.event.EventMyFocus;
import com.yl.lovestudy.meeting.event.EventUpDateSystemMsg;
import com.yl.lovestudy.meeting.presenter.MyPresenter;
import com.yl.lovestudy.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's own page of the meetings: name and avatar, adding a friend by phone, and the friend
 * requests to agree to or reject.
 */
public class MeetingMyFragment extends BaseFragment<MyContract.Presenter> implements MyContract.View {
    /**
     * Upper bound on messages read per load: the query asks for at most 100, starting at offset 0.
     */
    private static final int MESSAGE_LIMIT = 100;

    @BindView(R.id.iv_head)
    protected ImageView ivHead;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.rv_message)
    protected RecyclerView rvMessage;

    private AddFriendDialog mAddFriendDialog;
    private SystemMessageAdapter mMessageAdapter;
    /**
     * The adapter is given this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    private final List<SystemMessage> mMessageList = new ArrayList<>();

    public static MeetingMyFragment newInstance() {
        Bundle bundle = new Bundle();
        MeetingMyFragment fragment = new MeetingMyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_fragment_my;
    }

    @Override
    protected void initMVP() {
        mPresenter = new MyPresenter(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        User user = Config.getInstance().getUser();
        // With no user, the name and avatar keep whatever the layout shows.
        if (user != null) {
            tvName.setText(user.getName());
            ImageManager.getInstance().loadCircleImage(mActivity, user.getPic_url(), R.mipmap.meeting_friend_default, ivHead);
        }
        rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        mMessageAdapter = new SystemMessageAdapter(mActivity, mMessageList);
        // Both actions go through answerFriend and differ only in the agree flag.
        mMessageAdapter.setSysMessageCall(new SystemMessageAdapter.SysMessageCall() {
            @Override
            public void agreeFriend(SystemMessage systemMessage) {
                answerFriend(systemMessage, true);
            }

            @Override
            public void rejectFriend(SystemMessage systemMessage) {
                answerFriend(systemMessage, false);
            }
        });
        rvMessage.setAdapter(mMessageAdapter);
    }

    @Override
    protected void initData() {
        loadSystemMessages();
    }

    private void loadSystemMessages() {
        // Clearing first makes each load a full replace, so a message deleted in answerFriend
        // drops out; the query returns its list directly on the calling thread.
        mMessageList.clear();
        mMessageList.addAll(NIMClient.getService(SystemMessageService.class).querySystemMessagesBlock(0, MESSAGE_LIMIT));
        // The unread count is reset after reading, since the list now shows those messages.
        NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
        mMessageAdapter.notifyDataSetChanged();
    }

    private void answerFriend(SystemMessage systemMessage, boolean agree) {
        // The order is answer, delete the stored message, then reload, so an answered request
        // leaves the list at once.
        NIMClient.getService(FriendService.class).ackAddFriendRequest(systemMessage.getFromAccount(), agree);
        NIMClient.getService(SystemMessageService.class).deleteSystemMessage(systemMessage.getMessageId());
        loadSystemMessages();
    }

    @OnClick(R.id.tv_addFriend)
    public void onAddFriendClicked() {
        // The dialog is built once and reused; its callback adds the account and then closes the
        // dialog.
        if (mAddFriendDialog == null) {
            mAddFriendDialog = new AddFriendDialog(mActivity);
            mAddFriendDialog.setFriendCall(account -> {
                mPresenter.doAddFriend(account);
                mAddFriendDialog.dismissDialog();
            });
        }
        mAddFriendDialog.showDialog();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when the post comes from it, so a
     * reload never runs inside the posting code; taking Object means every posted event arrives
     * here and types other than the two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(Object event) {
        if (event instanceof EventUpDateSystemMsg) {
            loadSystemMessages();
        } else if (event instanceof EventMyFocus) {
            rvMessage.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initMVP; the dialog is closed before the view goes away.
        EventBus.getDefault().unregister(this);
        if (mAddFriendDialog != null) {
            mAddFriendDialog.dismissDialog();
        }
        super.onDestroyView();
    }
}
