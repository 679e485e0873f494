/*
 * Lets the user pick who should receive the file whose URI arrives as the intent data: either a
 * friend, or one of two fixed team entries at the top of the list that open a team picker. Loading
 * starts in initData, which loads the UIKit contact adapter; each onPostLoad call then rebuilds
 * the groups list from the SDK's friend accounts and attaches a new FriendListAdapter to the
 * expandable list. Friend, user-info and login-sync events go to reloadContacts, which ends in
 * loadContacts under the reload controller. A pending reload is retried after 50 ms. Tapping a
 * friend sends the file as a one-to-one file message and then returns to MainActivity, whatever
 * the send result.
 */
package com.yl.lovestudy.im;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.activity.MainActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.socks.library.KLog;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.utils.AppManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择sharefile
 */
public class ShareFileActivity extends BaseActivity {

    /**
     * Backs the expandable list, whose group positions index this list directly. Positions 0 and 1
     * hold the two team entries from initDefaultGroups, and the friend groups from GroupHelper
     * follow them.
     */
    public List<Group> groups = new ArrayList<>();
    @BindView(R.id.ex_fri_list_view)
    public ExpandableListView mListView;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;

    /**
     * This handler is static, so every instance shares it. It runs the 50 ms delayed reload and
     * the login-sync callback.
     */
    public static Handler uiHandler = new Handler();


    /**
     * This UIKit adapter drives the load and refresh cycle. The list view itself shows
     * friendListAdapter, not this adapter.
     */
    public ContactDataAdapter contactAdapter;
    public RxManager asyncTaskManager = new RxManager();
    /**
     * Controls loadContacts: canReload can refuse a load, and scheduleReload replays a pending
     * reload parameter.
     */
    public ContactReloadController reloadController = new ContactReloadController();

    // adapter
    public FriendListAdapter friendListAdapter;
    // progress dialog
    public ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_friend;
    }

    @Override
    public void initView() {
        setTitle("请选择好友");
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh calls loadContacts(true), and load-more is disabled.
        mRefreshLayout.setOnRefreshListener(refreshEvent -> ShareFileActivity.this.onRefresh(refreshEvent));
        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return ShareFileActivity.this.onChildClick(parent,v,groupPosition,childPosition,id);
            }
        });
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return ShareFileActivity.this.onGroupClick(parent,v,groupPosition,id);
            }
        });
    }

    @Override
    public void initEvents() {

    }

    private void onRefresh(RefreshLayout refreshEvent) {
        loadContacts(true);
    }

    // 列表项点击响应, 把文件发送给该好友
    private boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Uses the list's group and child positions to index groups and that group's friends.
        // Returns true to consume the click after sending to the tapped friend's account.
        NimUserInfo userInfo = groups.get(groupPosition).getFriends().get(childPosition);
        KLog.d("ShareFileActivity2222","onChildClick: ");
        sendFileToFriend(userInfo.getAccount());
        return true;
    }

    /**
     * 分组点击
     */
    private boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        KLog.d("ShareFileActivity2222","onGroupClick: ");
        // Sort -2 opens the team picker with type 131073, which that picker queries as normal
        // teams; sort -1 passes 131074, which it queries as advanced teams. Both pass this
        // screen's share URI, and any other sort does nothing here.
        Group group = groups.get(groupPosition);
        // -2：讨论组，-1：班级群
        if (-2 == group.getSort()) {
            ShareFileToTeamActivity.start(this, 131073,getShareUri());
        } else if (-1 == group.getSort()) {
            ShareFileToTeamActivity.start(this, 131074,getShareUri());
        }
        // Returning false keeps the default expand and collapse behaviour for every group.
        return false;
    }


    @Override
    public void initData() {
        // ContactDataProvider(1) feeds the adapter and no extra non-data items are added. Every
        // onPostLoad call rebuilds the friend list, whatever its emptyLoad or error values.
        contactAdapter = new ContactDataAdapter(this, new FriendGroupStrategy(),
                new ContactDataProvider(1)) {

            @Override
            public List<AbsContactItem> onNonDataItems() {
                return new ArrayList<>();
            }

            @Override
            public void onPreReady() {
            }

            @Override
            public void onPostLoad(boolean emptyLoad, String error, boolean all) {
                loadFriendList();
            }
        };
        // onDestroy undoes these registrations by making the same calls with false.
        registerObserver(true);
        // 注册未读消息数量观察者
        NIMClient.getService(SystemMessageObserver.class)
                .observeUnreadCountChange(unreadCountListener, true);
        // 注册通讯录在线状态订阅
        registerOnlineStateListener(true);
        // The first load passes false, as does the login-sync reload. Pull-to-refresh and friend
        // or blacklist changes pass true.
        loadContacts(false);
    }
    /**
     * 在线状态观察者
     */
    public OnlineStateChangeObserver onlineStateListener = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新在线离线的状态标签
            contactAdapter.notifyDataSetChanged();
        }
    };
    /**
     * 未读消息数量观察者
     */
    public Observer<Integer> unreadCountListener = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            // Counts that arrive before loadFriendList has built the adapter are dropped.
            if (friendListAdapter != null) {
                friendListAdapter.setUnreadCount(unreadCount);
            }
        }
    };

    public void loadFriendList() {
        // Clears groups and re-adds the two team entries, so repeated loads rebuild the list
        // instead of appending to it.
        initDefaultGroups();
        List<String> myFriends = NIMClient.getService(FriendService.class).getFriendAccounts();
        // With no friend accounts, GroupHelper is still called with null, and whatever groups it
        // returns are appended after the team entries.
        if (myFriends == null || myFriends.size() == 0) {
            groups.addAll(GroupHelper.getInstance().grouping(null));
        } else {
            List<NimUserInfo> friendUsers = NIMClient.getService(UserService.class).getUserInfoList(myFriends);
            groups.addAll(GroupHelper.getInstance().grouping(friendUsers));
        }
        // A new adapter is created on every load, so unreadCountListener updates the newest
        // instance from then on.
        friendListAdapter = new FriendListAdapter(ShareFileActivity.this, groups);
        mListView.setAdapter(friendListAdapter);

        finishRefreshing();
        // If the controller holds a pending reload, it is replayed once this list has been built.
        scheduleReload();
    }

    public void finishRefreshing() {
        // The refresh layout can be null before binding or after unbinding. finishRefresh(0) stops
        // the spinner with no delay.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh(0);
    }

    private void continueReload() {
        // 如果正在等待，这时需要继续
        boolean loadLocalOnly = reloadController.getPendingReloadParam();

        KLog.d("CONTACT", "continue reload " + loadLocalOnly);
        reloadController.reset();
        loadContacts(loadLocalOnly);
    }

    public final void scheduleReload() {
        finishRefreshing();
        if (reloadController.hasPendingReload()) {
            // Posting defers continueReload by 50 ms to the UI handler instead of loading again
            // inside the current call chain.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continueReload();
                }
            }, 50);
        } else {
            reloadController.reset();
        }
    }

    /**
     * Every friend-list or blacklist change forces a local reload for the given accounts.
     */
    public ContactChangedObserver contactChangedListener = new ContactChangedObserver() {

        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            reloadContacts(accounts, "onAddedOrUpdatedFriends", true);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            reloadContacts(accounts, "onDeletedFriends", true);
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            reloadContacts(account, "onAddUserToBlackList", true);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            reloadContacts(account, "onRemoveUserFromBlackList", true);
        }
    };

    public UserInfoObserver userInfoListener = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // force is false here, so a profile change only reloads when at least one of the
            // accounts is a friend.
            reloadContactsIfNeeded(accounts, "onUserInfoChanged", true, false);
        }
    };

    public Observer<Void> syncDataListener = new Observer<Void>() {
        @Override
        public void onEvent(Void param) {
            // Sync completion is handled 50 ms later on the UI handler.
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoginSyncCompleted();
                }
            }, 50);
        }
    };

    /**
     * 登录同步数据
     */
    private void onLoginSyncCompleted() {
        reloadContacts(null, "onLoginSyncCompleted", false);
    }

    /**
     * Groups contacts under a "?" entry registered with -1, plus the letter groups added by
     * addABC(0).
     */
    public static final class FriendGroupStrategy extends ContactGroupStrategy {
        public FriendGroupStrategy() {
            add("?", -1, "");
            addABC(0);
        }
    }

    public final void loadContacts(boolean loadLocal) {
        // When the controller refuses a load, only the refresh spinner is stopped, so a
        // pull-to-refresh does not stay stuck.
        if (!reloadController.canReload(loadLocal)) {
            finishRefreshing();
            return;
        }
        // initData assigns contactAdapter before its own loadContacts(false) call, so the check
        // here is false on that nested call. initData also registers the observers and starts its
        // own load.
        if (contactAdapter == null) {
            initData();
        }
        // A false return from load goes to scheduleReload, which stops the spinner and replays any
        // pending reload. A true return only stops the spinner.
        if (!contactAdapter.load(loadLocal)) {
            scheduleReload();
        } else {
            finishRefreshing();
        }
    }

    public final void reloadContacts(List<String> accounts, String action, boolean loadLocal) {
        // The forced variant: any non-empty account list reloads, with no friend check.
        reloadContactsIfNeeded(accounts, action, loadLocal, true);
    }

    public final void reloadContactsIfNeeded(List<String> accounts, String action, boolean loadLocal, boolean force) {
        // A null or empty list returns without reloading, whatever force says.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        boolean shouldReload = true;
        // Without force, the first account that the contact provider reports as a friend turns
        // shouldReload on. For example, ["a","b"] with only "b" a friend reloads, while ["a"]
        // alone does not.
        if (!force) {
            shouldReload = false;
            for (String account : accounts) {
                if (NimUIKit.getContactProvider().isMyFriend(account)) {
                    shouldReload = true;
                    break;
                }
            }
        }

        if (shouldReload) {
            // Builds a debug line such as: ContactFragment received data changed as
            // [onDeletedFriends] : a b , changed size=2.
            StringBuilder sb = new StringBuilder();
            sb.append("ContactFragment received data changed as [");
            sb.append(action);
            sb.append("] : ");
            if (!accounts.isEmpty()) {
                for (String acc : accounts) {
                    sb.append(acc);
                    sb.append(" ");
                }
                sb.append(", changed size=");
                sb.append(accounts.size());
            }

            KLog.d("CONTACT", sb.toString());
            loadContacts(loadLocal);
        } else {
            KLog.d("CONTACT", "no need to reload contact");
        }
    }

    public final void registerOnlineStateListener(boolean register) {
        // Does nothing, for both register and unregister, unless UIKit online state is enabled.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateListener, register);
    }
    /**
     * 注册用户信息更新监听器
     */
    public final void registerObserver(boolean register) {
        // 用户信息观察
        NimUIKit.getUserInfoObservable().registerObserver(userInfoListener, register);
        // 好友关系观察
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedListener, register);
        LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(syncDataListener);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        registerObserver(false);
        registerOnlineStateListener(false);
        // 注销未读消息数量观察者
        NIMClient.getService(SystemMessageObserver.class)
                .observeUnreadCountChange(unreadCountListener, false);
        asyncTaskManager.clear();
    }
    public final void returnToMain() {
        // Finishes the existing MainActivity through AppManager, starts a new one with the extra
        // "boolean1" set to true, and closes this picker.
        AppManager.getInstance().finishActivity(MainActivity.class);
        Intent intent =new Intent(this, MainActivity.class);
        intent.putExtra("boolean1", true);
        startActivity(intent);
        finish();
    }
    public final Uri getShareUri() {
        // Returns null when the starting intent carried no data; both send paths return early in
        // that case.
        Intent intent = getIntent();
        Uri uri=intent.getData();
        return uri;
    }
    public void sendFileToFriend(String toAccount){
        Uri uri=getShareUri();
        if (uri==null){
            return;
        }
        // The URI's path component is used directly as the file path.
        String path=uri.getPath();
        // 创建一个file消息

        File file = new File(path);
        // A file inside the app's own data directory, or one whose canonical path cannot be
        // resolved, is not sent, and the activity stays open.
        if (isInAppDataDir(file)) {
            return;
        }
        // Builds a one-to-one file message to the chosen account, shown under the file's own name.
        IMMessage message = MessageBuilder.createFileMessage(toAccount, SessionTypeEnum.P2P, file, file.getName());
        applyPushContent(message);
        // 发送消息。如果需要关心发送结果，可设置回调函数。发送完成时，会收到回调。如果失败，会有具体的错误码。
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                returnToMain();
            }

            @Override
            public void onFailed(int code) {
                returnToMain();
            }

            @Override
            public void onException(Throwable exception) {
                returnToMain();
            }
        });


    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * For example, with data dir /d/x, /d/x/files/a.pdf matches the prefix /d/x/ and returns true,
     * while /d/xy/a.pdf does not; that is why the separator is appended. An IOException returns
     * true, so an unresolvable path counts as inside.
     */
    private boolean isInAppDataDir(File file) {
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public void showProgressDialog(String msg) {
        // The dialog is created once and reused. Its message is updated even while it is showing,
        // and in that case show is skipped.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    public final void initDefaultGroups() {
        groups.clear();
        // Sorts -2 and -1 mark these two groups as team entries for onGroupClick.
        groups.add(new Group("讨论组", R.mipmap.group_icon_advanced_team, -2));
        groups.add(new Group("班级群", R.mipmap.group_icon_normal_team, -1));
    }


    public final void applyPushContent(IMMessage message) {
        // Applies only what the UIKit push provider returns. Empty content or a null payload
        // leaves the message's own push fields unchanged.
        CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
        if (customPushContentProvider != null) {
            String content = customPushContentProvider.getPushContent(message);
            Map<String, Object> payload = customPushContentProvider.getPushPayload(message);
            if (!TextUtils.isEmpty(content)) {
                message.setPushContent(content);
            }
            if (payload != null) {
                message.setPushPayload(payload);
            }
        }
    }

}
