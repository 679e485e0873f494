/*
 * An expandable list adapter over a shared list of groups, each group holding its friends. Rows
 * are plain TextViews built in code. Counts and items are read straight from that list on each
 * call, so changes to it appear after notifyDataSetChanged. The unread count is kept here and
 * shown only on the row of a group whose sort value is -3.
 */
package com.yl.lovestudy.im;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.netease.nim.yl.Group;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * The friends by group: a group's row shows its name (the friend requests' row also the unread
 * count), its children the friends by alias and name.
 */
public class FriendListAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<Group> mGroups;
    /**
     * Starts at 0, which shows no suffix. Any value of 0 or below also shows none.
     */
    private int mUnreadCount;

    public FriendListAdapter(Context context, List<Group> groups) {
        mContext = context;
        mGroups = groups;
    }

    /**
     * Redraws the list at once, so the new count appears on the marked group's row without the
     * caller notifying the adapter.
     */
    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires every group's friend list to be non-null, or this and getChildView fail.
        return mGroups.get(groupPosition).getFriends().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getFriends().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, and stable ids are off, so the list does not try to follow rows
     * across data changes.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Group group = mGroups.get(groupPosition);
        String text = group.getName();
        // For example, a group named "X" with sort -3 and 2 unread shows "X (2)". With 0 unread it
        // shows "X".
        if (group.getSort() == -3 && mUnreadCount > 0) {
            text = text + " (" + mUnreadCount + ")";
        }
        return row(convertView, text, 20);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        NimUserInfo friend = mGroups.get(groupPosition).getFriends().get(childPosition);
        return row(convertView, GroupHelper.getFriendAlias(friend), 18);
    }

    /**
     * Groups use 20sp text and friends 18sp. Any recycled view that is a TextView is reused, and
     * size, padding and text are set each time so nothing from its earlier row remains.
     */
    private View row(View convertView, String text, int size) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        // These values are raw pixels, not dp, so the spacing looks smaller on denser screens.
        view.setPadding(32, 16, 32, 16);
        view.setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
