// Stand-in for the maker's IM module (com.netease.nim.yl), which is not in the sources and not
// served. Only the members this app calls.
package com.netease.nim.yl;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the contacts: a friend group (id and name, its friends, a new name being edited) or
 * a fixed entry (name, icon, a negative sort number).
 */
public class Group {
    private String id;
    private String name;
    private int icon;
    private int sort;
    private String tempName = "";
    private final List<NimUserInfo> friends = new ArrayList<>();

    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Group(String name, int icon, int sort) {
        this.name = name;
        this.icon = icon;
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getSort() {
        return sort;
    }

    public List<NimUserInfo> getFriends() {
        return friends;
    }

    public void addFriend(NimUserInfo friend) {
        friends.add(friend);
    }

    public void clearGroup() {
        friends.clear();
    }

    /**
     * The name the user typed for the group; "" when none.
     */
    public void setTempName(String tempName) {
        this.tempName = tempName == null ? "" : tempName;
    }

    public boolean nameIsChange() {
        return !tempName.isEmpty() && !tempName.equals(name);
    }

    /**
     * The group's name once the edit is saved.
     */
    public String updateAfterName() {
        return nameIsChange() ? tempName : name;
    }
}
