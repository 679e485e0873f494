/*
 * Sorts the user's friends into named groups for display. initGroup parses a JSON array of id and
 * name items into Group objects, kept in an ordered list and in a map keyed by id; empty, null or
 * malformed input falls back to a single group "1". grouping then refills the groups, placing each
 * friend by the "group" entry of its friend extension and sending unknown ids to group "1" or the
 * first group. One shared instance from getInstance holds this state, and initGroup is meant to
 * run before grouping, though grouping creates the fallback itself when no groups exist.
 */
package com.yl.lovestudy.im;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友分组数据
 */

public class GroupHelper {

    private static final String TAG = "GroupHelper";
    /**
     * Holds the raw items from the last successful parse; the fallback path leaves it unchanged,
     * so it can still hold an older list.
     */
    private List<FriendGroup.Item> mGroupNameList = new ArrayList<>();
    /**
     * mGroupList keeps the display order, while mGroupMap indexes the same Group objects by id;
     * updateGroupList rebuilds both together so they stay in step.
     */
    private List<Group> mGroupList = new ArrayList<>();
    private Map<String, Group> mGroupMap = new HashMap<>();

    /**
     * 部分好友同学没有分组(我的好友)
     */
    public void getRemoteGroupError() {
        // Replaces all groups with one group whose id is "1", so grouping's fallback lookup for
        // "1" always succeeds afterwards.
        List<Group> list = new ArrayList<>();

        Group group = new Group("1", "我的好友");
        list.add(group);

        updateGroupList(list);
    }

    /**
     * The friends of every group, as grouping() placed them.
     */
    public List<NimUserInfo> getFriends() {
        List<NimUserInfo> friends = new ArrayList<>();
        for (Group group : mGroupList) {
            friends.addAll(group.getFriends());
        }
        return friends;
    }

    public List<Group> getGroupList() {
        // Returns the live list, not a copy.
        return mGroupList;
    }

    public ArrayList<FriendGroup.Item> getGroupNameList() {
        // The cast holds because the field is created as an ArrayList and never reassigned;
        // callers get the live list itself.
        return (ArrayList<FriendGroup.Item>) mGroupNameList;
    }

    /**
     * 更新rv组数据(好友集合数据)
     *
     * @param list 组数据
     */
    public void updateGroupList(List<Group> list) {
        // Refills the existing list object, so references obtained from getGroupList stay current.
        // When ids repeat, the map keeps the last group while the list keeps both.
        this.mGroupList.clear();
        this.mGroupList.addAll(list);
        mGroupMap.clear();
        for (Group g : list) {
            mGroupMap.put(g.getId(), g);
        }
    }

    /**
     * 好友分组
     */
    public List<Group> grouping(List<NimUserInfo> list) {
        // mGroupList 是已经分好的组信息
        for (Group group : mGroupList) {
            group.clearGroup();
        }
        // When no groups are loaded, this creates the single group "1", so mGroupList.get(0) below
        // always has an element.
        if (mGroupList.size() == 0 || mGroupMap.size() == 0) {
            getRemoteGroupError();
        }
        // A null or empty friend list still returns the current groups.
        if (list == null || list.size() == 0) {
            return mGroupList;
        }

        for (NimUserInfo info : list) {
            // Example: with groups "1" and "2" loaded, a friend tagged "2" joins group "2", while
            // an untagged friend gets 我的好友, which is neither loaded id, so it lands in "1".
            String groupId = getFriendGroupId(info);
            Group group = mGroupMap.get(groupId);
            // A friend whose group id is not among the loaded groups goes into group "1", or into
            // the first group when no group "1" is loaded.
            if (group == null) {
                Group fallback = mGroupMap.get("1");
                if (fallback == null) {
                    fallback = mGroupList.get(0);
                }
                fallback.addFriend(info);
            } else {
                group.addFriend(info);
            }
        }

        return mGroupList;
    }

    /**
     * @return 用户的分组id
     */
    private String getFriendGroupId(NimUserInfo info) {
        // Each missing step yields the default name 我的好友 rather than a stored id: no friend
        // record, no extension map, no "group" key, or a value that is not a String.
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(info.getAccount());
        if (friend == null) {
            return "我的好友";
        }
        Map<String, Object> map = friend.getExtension();
        if (map == null) {
            return "我的好友";
        }
        Object group = map.get("group");
        if (group == null) {
            return "我的好友";
        }
        if (!(group instanceof String)) {
            return "我的好友";
        }
        return (String) group;
    }

    /**
     * 获取备注名
     */
    public static String getFriendAlias(NimUserInfo info) {
        // Example: a user named A with alias B gives "B(A)"; with no friend record, or an empty
        // alias, the result is just "A".
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(info.getAccount());
        if (friend == null) {
            return info.getName();
        }
        String alias = friend.getAlias();
        if (TextUtils.isEmpty(alias)) {
            return info.getName();
        }
        return alias + "(" + info.getName() + ")";
    }


    /**
     * 初始化好友分组数据
     *
     * @return 是否更新成功
     */
    public boolean initGroup(String json) {
        // An empty json runs the fallback but does not return; Gson then yields null for the empty
        // input, the fallback runs again, and the method still returns true.
        if (TextUtils.isEmpty(json)) {
            getRemoteGroupError();
        }

        try {
            Type type = new TypeToken<List<FriendGroup.Item>>() {
            }.getType();
            List<FriendGroup.Item> list = new Gson().fromJson(json, type);

            if (list == null || list.size() == 0) {
                getRemoteGroupError();
            } else {
                mGroupNameList.clear();
                mGroupNameList.addAll(list);
                List<Group> groupList = new ArrayList<>();
                for (FriendGroup.Item item : list) {
                    // Each parsed item becomes a Group with the item's id and name; grouping
                    // places the friends later.
                    Group group = new Group(item.getId(), item.getName());
                    groupList.add(group);
                }
                updateGroupList(groupList);
            }
        } catch (RuntimeException e) {
            getRemoteGroupError();

            return false;
        }
        return true;
    }

    /**
     * Holder loads on the first getInstance call, so the single instance is created lazily, and
     * JVM class initialization makes that creation happen once.
     */
    private static class Holder {
        public static final GroupHelper INSTANCE = new GroupHelper();
    }

    public static GroupHelper getInstance() {
        return Holder.INSTANCE;
    }
}
