/*
 * Main meeting screen for D-pad navigation. A horizontal row of three top tabs switches among the
 * history, contacts and personal fragments in fl_content by hiding and showing them. NIM
 * friend-change and unread-system-message observers are registered in initMVP and removed in
 * onDestroy, and they forward changes as EventBus events. D-pad down from the search box returns
 * focus to the last tab. A global focus listener recolors tab text when focus leaves it.
 */
package com.yl.lovestudy.meeting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.meeting.adapter.TopNodeAdapter;
import com.yl.lovestudy.meeting.bean.TopNode;
import com.yl.lovestudy.meeting.event.EventUpDateFriend;
import com.yl.lovestudy.meeting.event.EventUpDateSystemMsg;
import com.yl.lovestudy.meeting.fragment.MeetingFriendFragment;
import com.yl.lovestudy.meeting.fragment.MeetingHistoryFragment;
import com.yl.lovestudy.meeting.fragment.MeetingMyFragment;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;
import com.yl.lovestudy.widget.ScaleConstraintLayout;
import com.yl.lovestudy.widget.ScaleTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetingMainActivity extends BaseActivity implements ViewTreeObserver.OnGlobalFocusChangeListener {
    private static final String TAG = "MeetingMainActivity";

    @BindView(R.id.rv_node)
    protected FocusKeepRecyclerView mRvNode;
    @BindView(R.id.ll_search)
    protected ScaleConstraintLayout mLLSearch;
    @BindView(R.id.ll_root)
    protected LinearLayout llRoot;

    private TopNodeAdapter topNodeAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseFragment friendFragment;
    private BaseFragment historyFragment;
    private BaseFragment myFragment;
    public FragmentManager fragmentManager;
    //1通话记录，2联系人，3个人中心
    private int mTabIndex = 1;
    private List<TopNode> mNodeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.meeting_activity_main;
    }

    @Override
    protected void onSavedInstanceStats(Bundle saved) {
        // The same listener instance is removed in onDestroy.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    protected void initMVP() {
        // Passing true registers the observers; onDestroy passes the same field instances with
        // false to unregister them, so these fields must not be reassigned.
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedNotifyObserver, true);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, true);
    }

    @Override
    protected void initView() {
        // The node ids 1–3 are the values the tab callback receives and the values mTabIndex
        // takes.
        mNodeList.add( new TopNode(1,"通话记录"));
        mNodeList.add( new TopNode(2,"联系人"));
        mNodeList.add( new TopNode(3,"个人中心"));
        topNodeAdapter = new TopNodeAdapter(mContext, mNodeList);
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvNode.setLayoutManager(mLinearLayoutManager);
        mRvNode.setAdapter(topNodeAdapter);
        historyFragment = MeetingHistoryFragment.newInstance();
        friendFragment = MeetingFriendFragment.newInstance();
        myFragment = MeetingMyFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
        // Removes any fragment already sitting in fl_content, such as one the FragmentManager
        // restored after recreation, so that only the new instances created above are added there.
        FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
        for (Fragment restored : fragmentManager.getFragments()) {
            if (restored != null && restored.getId() == R.id.fl_content) {
                restoredTransaction.remove(restored);
            }
        }
        restoredTransaction.commitAllowingStateLoss();
        // Positions 1, 2 and 3 map to the history, friend and personal fragments; any other value
        // does nothing.
        topNodeAdapter.setTopNodeCall((position -> {
            if (position == 1) {
                showFragment(historyFragment, position);
            } else if (position == 2) {
                showFragment(friendFragment, position);
            } else if (position == 3) {
                showFragment(myFragment, position);
            }
        }));
        // Focus is requested after a 200 ms delay. The null check skips this if the views were
        // already unbound.
        new Handler().postDelayed(() -> {
            if (mRvNode != null) {
                mRvNode.requestFocus();
                mRvNode.requestFocusFromTouch();
            }
        }, 200);
    }

    /**
     * Hides the current tab's fragment if it is visible, then shows the target and adds it to
     * fl_content on first use, all in one transaction. Example: with mTabIndex 1, choosing tab 2
     * hides history, adds and shows the friend fragment, and sets mTabIndex to 2.
     */
    private void showFragment(BaseFragment fragment, int newIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mTabIndex == 1) {
            //隐藏当前的fragment
            if (!historyFragment.isHidden()) {
                transaction.hide(historyFragment);
            }
        } else if (mTabIndex == 2) {
            if (!friendFragment.isHidden()) {
                transaction.hide(friendFragment);
            }
        } else if (mTabIndex == 3) {
            if (!myFragment.isHidden()) {
                transaction.hide(myFragment);
            }
        }
        //判断需要显示的Fragment是否已经被添加到Activity中。
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            //否则就添加上需要显示的fragment.
            //分别为：Activity中fragment的父布局ID，需要显示的Fragment
            transaction.add(R.id.fl_content, fragment).show(fragment);
        }

        // commitAllowingStateLoss does not throw if state was already saved, but this tab change
        // may then be lost on restore.
        transaction.commitAllowingStateLoss();
        mTabIndex = newIndex;
    }

    @OnClick({R.id.ll_search})
    public void onSearchClicked() {
        startActivity(new Intent(mContext, SingleSearchActivity.class));
    }

    /**
     * Only added or updated friends are forwarded, and only when the list is non-empty.
     */
    private Observer<FriendChangedNotify> friendChangedNotifyObserver = friendChangedNotify -> {
        Log.i(TAG, "人员好友关系变化.....");
        List<Friend> addFriend = friendChangedNotify.getAddedOrUpdatedFriends();
        friendChangedNotify.getDeletedFriends();
        if (addFriend != null && addFriend.size() > 0) {
            EventBus.getDefault().post(new EventUpDateFriend(addFriend));
        }
    };

    /**
     * Only positive counts post an event; a drop to zero posts nothing.
     */
    private Observer<Integer> sysMsgUnreadCountChangedObserver = unreadCount -> {
        if (unreadCount > 0) {
            EventBus.getDefault().post(new EventUpDateSystemMsg());
        }
    };

    @Override
    public void onDestroy() {
        // The focus listener and both observers are unregistered before super.onDestroy, mirroring
        // their registration.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedNotifyObserver, false);
        NIMClient.getService(SystemMessageObserver.class).observeUnreadCountChange(sysMsgUnreadCountChangedObserver, false);
        super.onDestroy();
    }



    @Override
    protected void initData() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // D-pad down while the search box has focus moves focus to the tab view the adapter last
        // scaled and consumes the key. In every other case the default handling applies.
        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
            View cView = getWindow().getDecorView().findFocus();
            if (cView != null) {
                int id = cView.getId();
                if (id == R.id.ll_search) {
                    if(topNodeAdapter!=null) {
                        if (topNodeAdapter.getOldScaleTextView() != null) {
                            topNodeAdapter.getOldScaleTextView().requestFocus();
                            topNodeAdapter.getOldScaleTextView().requestFocusFromTouch();
                            return true;
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // When focus moves from a tv_content view to a view with another id, the old view keeps
        // the selected color so the active tab stays marked. The cast assumes tv_content views are
        // ScaleTextView.
        if (newFocus != null && oldFocus != null) {
            if (newFocus.getId() != R.id.tv_content && oldFocus.getId() == R.id.tv_content) {
                ((ScaleTextView) oldFocus).setTextColor(getResources().getColor(R.color.meeting_item_select));
            }
        }
    }
}
