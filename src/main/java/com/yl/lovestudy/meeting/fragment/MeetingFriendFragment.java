/*
 * Shows the user's IM friends in a five-column grid headed by a fixed group-call item, and starts
 * single or group video calls from it. initView sets up the adapter over mFriendList, then loads
 * friends off the main thread with an RxAsyncTask that fills both lists when it completes.
 * mAllFriendList holds only friends and is handed to the search screen, while mFriendList is what
 * the adapter shows. EventBus events, registered in initMVP and unregistered in onDestroyView,
 * change the group selection, restore focus, or add new friends. A tap on the header switches
 * single-select to group multi-select, or opens search when already in group mode.
 */
package com.yl.lovestudy.meeting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.nertc.ui.CallKitUI;
import com.netease.yunxin.nertc.ui.base.CallParam;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.meeting.activity.SearchActivity;
import com.yl.lovestudy.meeting.adapter.FriendAdapter;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.yl.lovestudy.meeting.event.EventFriend;
import com.yl.lovestudy.meeting.event.EventFriendFocus;
import com.yl.lovestudy.meeting.event.EventUpDateFriend;
import com.yl.lovestudy.utils.PinyinUtils;
import com.yl.lovestudy.utils.RxAsyncTask;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingFriendFragment extends BaseFragment {
    @BindView(R.id.rv_friend)
    protected RecyclerView rvFriend;
    @BindView(R.id.ll_groupOperate)
    protected LinearLayout llGroupOperate;

    private StaggeredGridLayoutManager mLayoutManager;
    private FriendAdapter mFriendAdapter;
    /**
     * Display list: the header item at index 0, then the friends. After initView passes it to the
     * adapter, it is only changed in place and never reassigned.
     */
    private List<IMUserInfo> mFriendList = new ArrayList<>();
    /**
     * Friends only, without the header. Its declared ArrayList type makes putExtra in
     * onItemClicked take it as a Serializable extra.
     */
    private ArrayList<IMUserInfo> mAllFriendList = new ArrayList<>();

    private FriendService friendService;
    private UserService userService;

    public static MeetingFriendFragment newInstance() {
        Bundle bundle = new Bundle();
        MeetingFriendFragment fragment = new MeetingFriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_fragment_friend;
    }

    @Override
    protected void initMVP() {
        // Paired with the unregister in onDestroyView. From here on, events posted to the default
        // bus reach onMessageEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Five spans laid out vertically give rows of five cells, and the header takes the first
        // cell.
        mLayoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rvFriend.setLayoutManager(mLayoutManager);
        mFriendAdapter = new FriendAdapter(mActivity, mFriendList);
        rvFriend.setAdapter(mFriendAdapter);
        mFriendAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        // Both services must be looked up before initFriendInfo, because the background call uses
        // them.
        friendService = NIMClient.getService(FriendService.class);
        userService = NIMClient.getService(UserService.class);
        initFriendInfo();
    }

    /**
     * Reads accounts and profiles in the task's call method, then publishes them in onCompleted.
     * The String argument only passes through as the result, which onResult ignores.
     */
    private void initFriendInfo() {
        RxAsyncTask<String, Integer, String> task = new RxAsyncTask<String, Integer, String>() {
            // Filled off the main thread; copied into the shared lists only in onCompleted.
            private final List<IMUserInfo> mLoadedList = new ArrayList<>();

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected String call(String... params) {
                // Both reads return their lists directly and run here, off the main thread. If
                // either result is null or empty, mLoadedList stays empty and onCompleted shows
                // only the header.
                List<String> friendAccounts = friendService.getFriendAccounts();
                if(friendAccounts != null && friendAccounts.size() > 0) {
                    List<NimUserInfo> nimUserInfos = userService.getUserInfoList(friendAccounts);
                    if(nimUserInfos != null && nimUserInfos.size() > 0) {
                        int size = nimUserInfos.size();
                        for(int i = 0;i < size;i++) {
                            NimUserInfo nimUserInfo = nimUserInfos.get(i);
                            IMUserInfo imUserInfo = new IMUserInfo(nimUserInfo.getName(),nimUserInfo.getAccount(),nimUserInfo.getAvatar());
                            // Stores the name's first-spell key from PinyinUtils alongside the
                            // profile.
                            imUserInfo.setPy(PinyinUtils.getFirstSpell(nimUserInfo.getName()));
                            mLoadedList.add(imUserInfo);
                        }
                    }
                }
                // Echoes the task's argument back as the unused result.
                return params[0];
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
            }

            @Override
            protected void onCompleted() {
                // Both lists are rebuilt on completion so a repeated load does not duplicate the
                // header or friends. The header goes first so it stays at index 0, which
                // onItemClicked relies on. Then the grid is redrawn.
                mAllFriendList.clear();
                mAllFriendList.addAll(mLoadedList);
                mFriendList.clear();
                mFriendList.add(new IMUserInfo("发起群聊","",""));
                mFriendList.addAll(mAllFriendList);
                mFriendAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onResult(String s) {
            }

            @Override
            protected void onError(Throwable throwable) {
                // The header is added only if nothing is shown yet. A failure after an earlier
                // successful load therefore keeps the current grid, and the header is not
                // duplicated.
                if (mFriendList.isEmpty()) {
                    mFriendList.add(new IMUserInfo("发起群聊","",""));
                    mFriendAdapter.notifyDataSetChanged();
                }
                Toast.makeText(mActivity, "获取好友信息失败", Toast.LENGTH_SHORT).show();
            }
        };
        task.execute("获取好友信息");
    }

    // 发起群聊
    @OnClick(R.id.tv_startGroup)
    public void onStartVideoGroup() {
        // Calls the friends the adapter has marked in multi-select mode. The call type and the
        // fresh random meetingID extra match the single call in onItemClicked.
        List<String> callIds = mFriendAdapter.getSelectGroupUserList();
        CallParam callParam = CallParam.createGroupCallParam(2, Config.getInstance().getUser().getUuid(), callIds);
        Map<String,Object>extras=new HashMap<>();
        extras.put("meetingID", UUID.randomUUID().toString());
        callParam.setExtras(extras);
        CallKitUI.startGroupCall(getActivity(), callParam);
    }

    // 取消群发
    @OnClick(R.id.tv_cancelGroup)
    public void onCancelVideoGroup() {
        // Undoes the switch into group mode that onItemClicked makes, in reverse order.
        mFriendAdapter.cancelGroupSelect();
        // 取消群聊操作后，群操作按钮消失
        llGroupOperate.setVisibility(View.GONE);
        // 第一项选中
        mFriendAdapter.setFirstItemView();
        // requestFocusFromTouch is also called so the grid can take focus when the device is in
        // touch mode.
        rvFriend.requestFocus();
        rvFriend.requestFocusFromTouch();
    }

    /**
     * 处理item事件，如果索引值为0且不是取消好友群聊操作则跳转到搜索页
     *
     * @param position
     */
    private void onItemClicked(int position) {
        // Index 0 is the header, because onCompleted and onError put it first and updateFriendInfo
        // inserts only after it.
        if (position == 0) {
            // 单选状态下切换为群聊多选
            if (mFriendAdapter.getSingleSelect()) {
                mFriendAdapter.setSingleSelect(false);
                llGroupOperate.setVisibility(View.VISIBLE);
                mFriendAdapter.setFirstItemView();
            } else {
                // 搜素好友
                Intent intent = new Intent(mActivity, SearchActivity.class);
                intent.putExtra("bean", mAllFriendList);
                startActivity(intent);
            }

        } else {
            // In group mode, a tap on a friend starts nothing here.
            if (mFriendAdapter.getSingleSelect()) {
                // The position already counts the header, so the adapter's data is indexed
                // directly with no offset.
                IMUserInfo imUserInfo = mFriendAdapter.getDatas().get(position);
                CallParam callParam = CallParam.createSingleCallParam(2, Config.getInstance().getUser().getUuid(), imUserInfo.getAccount());
                Map<String, Object> extras = new HashMap<>();
                extras.put("meetingID", UUID.randomUUID().toString());
                callParam.setExtras(extras);
                CallKitUI.startSingleCall(getActivity(), callParam);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Stops EventBus deliveries, pairing with the register in initMVP.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so handlers may touch views. Every posted
     * type arrives here and is dispatched by instanceof; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onMessageEvent(Object event) {
        if (event == null) {
            return;
        } else {
            if (event instanceof EventFriend) {
                EventFriend bean = (EventFriend) event;
                // The adapter is null until initView runs, so an EventFriend posted earlier is
                // dropped.
                if (mFriendAdapter != null) {
                    List<IMUserInfo> appUserInfoList = bean.getImUserInfoList();
                    mFriendAdapter.filterGroupUserSelect(appUserInfoList);
                }
            } else if (event instanceof EventFriendFocus) {
                rvFriend.requestFocus();
                rvFriend.requestFocusFromTouch();
            } else if(event instanceof EventUpDateFriend) {
                updateFriendInfo((EventUpDateFriend) event);
            }
        }
    }

    /**
     * Fetches profiles for the new friend ids asynchronously. The lists change only in the
     * callback, and a null or empty result, which includes a failed request, changes nothing.
     */
    private void updateFriendInfo(EventUpDateFriend event) {
        NIMClient.getService(UserService.class)
                .fetchUserInfo(event.getFriendIds())
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {
                    @Override
                    public void onResult(int code, List<NimUserInfo> result, Throwable exception) {
                        if(result != null && result.size() > 0) {
                            // Every returned user is added, in the order returned.
                            int size = result.size();
                            for(int i = 0;i < size;i++) {
                                NimUserInfo nimUserInfo = result.get(i);
                                IMUserInfo imUserInfo = new IMUserInfo(nimUserInfo.getName(),nimUserInfo.getAccount(),nimUserInfo.getAvatar());
                                imUserInfo.setPy(PinyinUtils.getFirstSpell(nimUserInfo.getName()));
                                // The new friends go to the front of the friends list. In the display
                                // list that is right after the header. Before the initial load adds
                                // the header, that load rebuilds the display list.
                                mAllFriendList.add(i,imUserInfo);
                                if(!mFriendList.isEmpty()) {
                                    // The offset of 1 keeps the header at index 0. For example,
                                    // two new friends go to indexes 1 and 2 here and to indexes 0
                                    // and 1 in mAllFriendList.
                                    mFriendList.add(1 + i,imUserInfo);
                                }
                            }
                            // A single redraw after all inserts.
                            mFriendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
