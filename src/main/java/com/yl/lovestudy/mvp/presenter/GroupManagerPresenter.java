/*
 * Edits the friend groups on a working copy taken from GroupHelper. Move and add change the copy
 * and set mFlag. confirm uploads the whole list as JSON only when something changed, reloads
 * GroupHelper from the reply and broadcasts a contacts refresh. Every confirm path ends by
 * finishing the activity.
 */
package com.yl.lovestudy.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.yl.Group;
import com.socks.library.KLog;
import com.yl.lovestudy.App;
import com.yl.lovestudy.event.EventRefreshContactsList;
import com.yl.lovestudy.im.FriendGroup;
import com.yl.lovestudy.im.GroupHelper;
import com.yl.lovestudy.mvp.contract.GroupManagerContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerPresenter extends GroupManagerContract.Presenter {

    private static final String TAG = "GroupManagerPresenter";

    private List<Group> mGroupList = new ArrayList<>();
    /**
     * Once set to true, it is never reset in this class, not even by initData.
     */
    private boolean mFlag = false;

    public GroupManagerPresenter(GroupManagerContract.View view) {
        super(view);
    }

    @Override
    public List<Group> getGroupList() {
        return mGroupList;
    }

    @Override
    public void initData() {
        mGroupList.clear();
        mGroupList.addAll(GroupHelper.getInstance().getGroupList());
        mView.updateGroupList();
    }

    @Override
    public void moveFriendGroup(int from,int to) {
        // Removes, then inserts: for [A, B, C], move(0, 2) first gives [B, C] and then [B, C, A].
        // Both indices must be in range, or the list throws IndexOutOfBoundsException. The view is
        // not told to refresh here.
        mGroupList.add(to, mGroupList.remove(from));
        mFlag = true;
    }

    @Override
    public void addFriendGroup(String name) {
        if (TextUtils.isEmpty(name)) return;

        // Names are compared with exact, case-sensitive equals, and an empty name is ignored
        // silently above. New ids are the current time in milliseconds as a string.
        for (Group group : mGroupList) {
            if (group.getName().equals(name)) {
                mView.toast("分组名已经存在");
                return;
            }
        }
        mGroupList.add(new Group(""+System.currentTimeMillis(),name));
        mView.updateGroupList();
        mFlag = true;
    }

    @Override
    public void deleteFriendGroup(int position) {
        mFlag = true;
    }

    @Override
    public void confirm() {
        KLog.d(TAG, mFlag);

        // Renames are only checked here, at confirm time, so an edited name alone is enough to
        // trigger the upload.
        for (Group group : mGroupList) {
            if (group.nameIsChange()){
                mFlag = true;
                break;
            }
        }

        if (mFlag) {
            List<FriendGroup.Item> mGroups = new ArrayList<>();
            for (Group group : mGroupList) {
                // Each item pairs the group id with its name after edits, in the current list
                // order.
                FriendGroup.Item item = new FriendGroup.Item(group.getId(),group.updateAfterName());
                mGroups.add(item);
            }
            String json = new Gson().toJson(mGroups);
            KLog.d(TAG, json);
            addRx2Destroy(new RxSubscriber<FriendGroup>(Api.friendGroup(App.getInstance().getConfig().getUserLoginType(), json)) {
                @Override
                protected void _onNext(FriendGroup friendGroup) {
                    // If GroupHelper cannot parse the reply, "保存失败" is shown and the refresh event
                    // is skipped.
                    if (GroupHelper.getInstance().initGroup(friendGroup.getJson())){
                        RxBus.getInstance().send(new EventRefreshContactsList());
                    }else {
                        KLog.d(TAG, "解析失败");
                        mView.toast("保存失败");
                    }
                    mView.finishActivity();
                }

                @Override
                protected void _onError(String message) {
                    mView.toast("保存失败");
                    mView.finishActivity();
                }
            });
        }else {
            mView.finishActivity();
        }
    }
}
