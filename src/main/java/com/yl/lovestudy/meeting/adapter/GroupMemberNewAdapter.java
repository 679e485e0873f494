/*
 * Holds the group call's members in mItems and binds each to a row with a video view, a name and a
 * state text. The call screen feeds it: appendAndRefresh adds members, changeDataAndRefresh swaps
 * one member for another in place, and updateItemData records a member's camera state in
 * mMuteVideo and its call state on the item. Binding reads both, sets up the local preview for
 * this user and a remote view for the others, and posts an EventGroupMember on tap.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.netease.yunxin.nertc.ui.group.GroupMemberItem;
import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.event.EventGroupMember;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The members of a group call beside the large view: each with its video and name, "等待接听"
 * until it is in the call. A tap posts the member to be shown in the large view.
 */
public class GroupMemberNewAdapter extends RecyclerView.Adapter<GroupMemberNewAdapter.Holder> {
    private final Context mContext;
    private final String mCurrentAccId;
    private final List<GroupMemberItem> mItems = new ArrayList<>();
    /**
     * Account ids with the camera off. Kept apart from the items, so the state holds even for
     * members not yet in the list.
     */
    private final Set<String> mMuteVideo = new HashSet<>();

    public GroupMemberNewAdapter(Context context, String currentAccId) {
        mContext = context;
        mCurrentAccId = currentAccId;
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    public void appendAndRefresh(List<GroupMemberItem> items) {
        appendAndRefresh(items, true);
    }

    /**
     * Adds the members at the end; refreshAll redraws the whole list, else only the new rows.
     */
    public void appendAndRefresh(List<GroupMemberItem> items, boolean refreshAll) {
        // start is the old size, so the inserted range covers exactly the new rows: 3 rows plus 2
        // new ones notifies positions 3 and 4.
        int start = mItems.size();
        mItems.addAll(items);
        if (refreshAll) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * The member now in the large view (newItem) leaves the list; the one shown there before
     * (oldItem) takes its row.
     */
    public void changeDataAndRefresh(GroupMemberItem oldItem, GroupMemberItem newItem) {
        // Matched by equals on GroupMemberItem; if newItem is not in the list, nothing changes and
        // oldItem is not added.
        int position = mItems.indexOf(newItem);
        if (position >= 0) {
            mItems.set(position, oldItem);
            notifyItemChanged(position);
        }
    }

    public void updateItemData(String accId, boolean muteVideo, boolean muteAudio, int callState) {
        if (muteVideo) {
            mMuteVideo.add(accId);
        } else {
            mMuteVideo.remove(accId);
        }
        // Every row with this id is refreshed, but the call state is written only to other
        // members' items; a row for this user keeps its own state.
        for (int i = 0; i < mItems.size(); i++) {
            GroupMemberItem item = mItems.get(i);
            if (item.getAccId() != null && item.getAccId().equals(accId)) {
                if (!item.isSelf()) {
                    item.setState(callState);
                }
                notifyItemChanged(i);
            }
        }
    }

    public List<GroupMemberItem> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.meeting_item_group_member_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GroupMemberItem item = mItems.get(position);
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getAccId());
        holder.tvName.setText(userInfo == null ? item.getAccId() : userInfo.getName());
        // State 0 wins over the camera text: a member still at state 0 shows the waiting text even
        // with its camera off.
        if (item.getState() == 0) {
            holder.tvState.setText("等待接听");
        } else if (mMuteVideo.contains(item.getAccId())) {
            holder.tvState.setText("已关闭摄像头");
        } else {
            holder.tvState.setText("");
        }
        // A row is treated as local if it is marked self or its id equals the account given at
        // construction; for example, a null currentAccId leaves only isSelf to decide.
        if (item.isSelf() || (mCurrentAccId != null && mCurrentAccId.equals(item.getAccId()))) {
            NERTCVideoCall.sharedInstance().setupLocalView(holder.videoView);
        } else {
            NERTCVideoCall.sharedInstance().setupRemoteView(holder.videoView, item.getAccId());
        }
        // The listener captures this row's item, which is posted for the screen to handle.
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new EventGroupMember(item)));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final NERtcVideoView videoView;
        final TextView tvName;
        final TextView tvState;

        Holder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.videoView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
