package com.yl.lovestudy.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.yl.Group;
import com.netease.nim.yl.contact.activity.UserProfileActivity;
import com.netease.nim.yl.main.activity.SystemMessageActivity;
import com.netease.nim.yl.main.activity.TeamListActivity;
import com.netease.nim.yl.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 联系人列表
 */
public class ContactsFragment extends TFragment {

    /**
     * Built by initAdapter. reload() rebuilds it when it is still null and an activity is
     * attached.
     */
    public com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter adapter;

    public ExpandableListView listView;
    public Activity activity;
    public FriendListAdapter groupAdapter;
    /**
     * Rebuilt on every loadContacts. The four fixed entries come first, then the friend groups, so
     * positions 0-3 are never friend groups.
     */
    public List<Group> groups = new ArrayList<>();
    public CompositeDisposable requestTask = new CompositeDisposable();

    public SmartRefreshLayout refreshLayout;

    /**
     * Gates overlapping reloads. A reload requested while one is running is kept as pending and
     * replayed from onReloadCompleted.
     */
    public ContactReloadController reloadState = new ContactReloadController();

    public OnlineStateChangeObserver onlineStateObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新获取在线状态的账号
            adapter.notifyDataSetChanged();
        }
    };

    public ContactChangedObserver contactChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            reloadWhenDataChanged(accounts, "onAddedOrUpdatedFriends", true);
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            reloadWhenDataChanged(accounts, "onDeletedFriends", true);
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            reloadWhenDataChanged(account, "onAddUserToBlackList", true);
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            reloadWhenDataChanged(account, "onRemoveUserFromBlackList", true);
        }
    };

    public Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer unreadCount) {
            // groupAdapter exists only after the first loadContacts, so unread counts that arrive
            // earlier are dropped.
            if (groupAdapter != null) {
                groupAdapter.setUnreadCount(unreadCount);
            }
        }
    };

    public UserInfoObserver userInfoObserver = accounts -> handleUserInfoChanged(accounts);

    public Observer<Void> syncCompletedObserver = v -> handleSyncCompleted(v);

    public ContactsFragment() {

    }

    /**
     * **************************************** 生命周期 *******************************
     */

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contacts, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化视图
        initViews();

        // 初始化列表数据
        initAdapter();

        // 注册监听
        registerObserver(true);

        // Registered apart from registerObserver. onDestroy removes it with the same call and
        // false.
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, true);
        registerOnlineStateChangeListener(true);

        // The first load is not delayed. Later reloads from data changes ask for a delay.
        reload(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each registration made in onActivityCreated is undone here with the same flag set to
        // false.
        registerObserver(false);
        registerOnlineStateChangeListener(false);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(unreadCountObserver, false);

        requestTask.clear();
    }

    /**
     * **************************************** 初始化 *******************************
     */

    public final void initAdapter() {

        // load data
        ContactDataProvider provider = new ContactDataProvider(1);

        // adapter
        adapter = new ContactDataAdapter(getActivity(), new DefaultContactGroups(), provider) {

            @Override
            public void onPreReady() {

            }

            @Override
            public List<AbsContactItem> onNonDataItems() {
                return new ArrayList<>();
            }

            @Override
            public void onPostLoad(boolean empty, String queryText, boolean all) {
                // The list shown is rebuilt from FriendService in loadContacts, not from the
                // provider's items. This hook only drives that rebuild.
                ContactsFragment.this.loadContacts();
            }
        };
    }

    // 联系人列表分组策略
    public static final class DefaultContactGroups extends ContactGroupStrategy {

        public DefaultContactGroups() {
            // Accounts matching no letter fall into "?". Its order of -1 keeps it ahead of the
            // letter groups, which start at 0.
            add("?", -1, ""); // unknown
            addABC(0);
        }
    }

    public final void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refresh -> handleRefresh(refresh));
        listView = (ExpandableListView) findView(R.id.elv_contact_refresh);
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> handleChildClick(parent, v, groupPosition, childPosition, id));
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> handleGroupClick(parent, v, groupPosition, id));
    }

    /**
     * **************************************** 事件处理 *******************************
     */

    private void handleUserInfoChanged(List<String> accounts) {
        // With clearCache false, the reload happens only if at least one changed account is a
        // friend.
        reloadWhenDataChanged(accounts, "onUserInfoChanged", true, false);
    }

    private void handleLoginSyncCompleted() {
        reloadWhenDataChanged(null, "onLoginSyncCompleted", false);
    }

    private void handleSyncCompleted(Void v) {
        // The 50 ms post runs the reload later on the handler instead of inside the observer
        // callback.
        getHandler().postDelayed(() -> handleLoginSyncCompleted(), 50);
    }

    private void handleRefresh(RefreshLayout event) {
        // A manual pull asks for a delayed reload, the same as contact changes do.
        reload(true);
    }

    private boolean handleChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                     long id) {
        Log.d("ContactsFragment", "onChildClick: ");
        // Assumes groupPosition indexes groups directly and that the group's friends hold
        // NimUserInfo entries.
        Group group = groups.get(groupPosition);
        NimUserInfo nimUserInfo = group.getFriends().get(childPosition);
        UserProfileActivity.start(activity, nimUserInfo.getAccount(), (ArrayList) GroupHelper.getInstance().getFriends());
        // Returning true consumes the child click.
        return true;
    }

    private boolean handleGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        Log.d("ContactsFragment", "onGroupClick: ");
        Group group = groups.get(groupPosition);
        if (group != null) {
            // These sort values must match the ones set in loadDefaultGroups. Friend groups match
            // none of them and only expand or collapse.
            if (-3 == group.getSort()) {
                SystemMessageActivity.start(activity);
            } else if (-2 == group.getSort()) {
                // The two team list entries differ only in the type code passed.
                TeamListActivity.start(activity, 131073);
            } else if (-1 == group.getSort()) {
                TeamListActivity.start(activity, 131074);
            } else if (-4 == group.getSort()) {
                startCustomerService();
            }
        }
        // Returning false leaves the default expand and collapse handling of ExpandableListView in
        // place.
        return false;
    }

    private void continueReload() {
        // Read the pending-delay flag before reset() clears it, or the replayed reload would lose
        // its delay.
        boolean delay = reloadState.getPendingReloadParam();

        Log.i("CONTACT", "continue reload " + delay);

        reloadState.reset();
        reload(delay);
    }

    public final void onReloadCompleted() {
        finishRefresh();

        if (!reloadState.hasPendingReload()) {
            reloadState.reset();
        } else {
            // Changes that arrived during the load get one more reload, posted 50 ms later,
            // instead of being dropped.
            getHandler().postDelayed(() -> continueReload(), 50);
        }

        AbsNimLog.i("CONTACT", "contact load completed");
    }

    // tool, observer
    public final void registerObserver(boolean register) {
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
        LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(syncCompletedObserver);
    }


    public final void registerOnlineStateChangeListener(boolean register) {
        // When online state is disabled, neither registering nor unregistering happens, so the two
        // calls stay symmetric.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
    }

    // reload
    public final void reload(boolean delay) {
        // A blocked reload still calls finishRefresh so a pull-to-refresh in progress is closed.
        boolean can = reloadState.canReload(delay);
        if (!can) {
            finishRefresh();
            return;
        }

        // Covers observers firing before initAdapter has run. Without an activity, the call
        // returns without touching the refresh layout.
        if (adapter == null) {
            if (getActivity() == null) {
                return;
            }

            initAdapter();
        }

        // true means loading continues asynchronously. Completion then arrives through onPostLoad,
        // loadContacts and onReloadCompleted.
        boolean async = adapter.load(delay);
        if (!async) {
            // load completed
            onReloadCompleted();
        } else {
            finishRefresh();
        }
    }

    public final void reloadWhenDataChanged(List<String> accounts, String log, boolean delay) {
        reloadWhenDataChanged(accounts, log, delay, true);
    }

    public final void reloadWhenDataChanged(List<String> accounts, String log, boolean delay, boolean clearCache) {
        // A null or empty account list never causes a reload, whatever the other arguments are.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // unless clearCache is set, reload only if one of the accounts is a friend
        boolean trigger = false;
        if (!clearCache) {
            for (String account : accounts) {
                if (NimUIKit.getContactProvider().isMyFriend(account)) {
                    trigger = true;
                    break;
                }
            }
        } else {
            trigger = true;
        }

        if (!trigger) {
            return;
        }

        if (!accounts.isEmpty()) {
            for (String account : accounts) {
            }
            accounts.size();
        }

        reload(delay);
    }

    public void finishRefresh() {
        // Guards calls made before initViews has looked up the layout.
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.finishRefresh(0);
    }

    public void loadContacts() {
        // Clears groups first, so repeated loads do not pile up duplicates.
        loadDefaultGroups();

        FriendService friendService = NIMClient.getService(FriendService.class);
        List<String> accounts = friendService.getFriendAccounts();
        // No friends yields buildGroups(null) rather than an empty user list.
        if (accounts == null || accounts.size() == 0) {
            groups.addAll(GroupHelper.getInstance().grouping(null));
        } else {
            UserService userService = NIMClient.getService(UserService.class);
            List<NimUserInfo> userInfos = userService.getUserInfoList(accounts);
            groups.addAll(GroupHelper.getInstance().grouping(userInfos));
        }
        // Each load replaces the adapter, and the unread observer then writes to the new one.
        groupAdapter = new FriendListAdapter(activity, groups);
        listView.setAdapter(groupAdapter);

        finishRefresh();

        onReloadCompleted();
    }

    public final void loadDefaultGroups() {
        groups.clear();

        // 加好友msg
        Group groupValidation = new Group("验证提醒", R.mipmap.ic_contact_validation, -3);
        groups.add(groupValidation);

        // 讨论组
        Group groupDiscuss = new Group("讨论组", R.mipmap.ic_contact_discuss, -2);
        groups.add(groupDiscuss);

        // 班级群
        Group groupTeam = new Group("班级群", R.mipmap.ic_contact_team, -1);
        groups.add(groupTeam);

        // 客服
        Group groupService = new Group("星苗客服", R.mipmap.ic_contact_service, -4);
        groups.add(groupService);
    }

    public final void startCustomerService() {
        // Kept in requestTask so the clear() in onDestroy covers this request.
        requestTask.add(new RxSubscriber<String>(Api.getCustomerServiceAccount()) {
            @Override
            protected void _onError(String data) {
                super._onError(data);
            }

            @Override
            protected void _onNext(String data) {
                // An empty account string shows a toast instead of opening a session.
                if (!TextUtils.isEmpty(data)) {
                    SessionHelper.startP2PSession(ContactsFragment.this.getContext(), data);
                } else {
                    Toast.makeText(activity, "查询星苗客服账号失败", Toast.LENGTH_LONG).show();
                }
            }

        });

    }
}
