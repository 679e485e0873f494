/*
 * Lists friends through a CommonAdapter, with row 0 kept as an action entry whose label and icon
 * depend on a single-select or multi-select mode. In multi-select mode, a click on any row after
 * row 0 flips that friend's select flag on its IMUserInfo. It then asks for a partial rebind with
 * a payload, which onBindViewHolder handles by touching only the check mark, or the title and icon
 * for row 0. getSelectGroupUserList, cancelGroupSelect and filterGroupUserSelect read or reset
 * those flags across mDatas and refresh rows 1 onward. setFirstItemView renames row 0 to match the
 * current mode.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ScaleConstraintLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：好友
 */
public class FriendAdapter extends CommonAdapter<IMUserInfo> {
    /**
     * Starts true. While true, no row shows a check mark and clicks on rows after 0 don't toggle
     * anything; row 0 shows the group button image in this mode and the search image otherwise.
     */
    private boolean isSingleSelect = true;

    public FriendAdapter(Context context, List<IMUserInfo> datas) {
        super(context, R.layout.meeting_item_friend, datas);
    }

    public boolean getSingleSelect() {
        return isSingleSelect;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.isSingleSelect = singleSelect;
    }


    /**
     * A non-empty payload means a partial refresh from notifyItemChanged(position, payload), so
     * only row 0's name and icon, or another row's check mark, are updated. An empty or null
     * payload falls back to the full convert.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            IMUserInfo imUserInfo = getDatas().get(position);
            if (position == 0) {
                TextView tv_name = holder.getView(R.id.tv_title);
                tv_name.setText(imUserInfo.getName());
                ImageView head = holder.getView(R.id.iv_head);
                if (isSingleSelect) {
                    ImageManager.getInstance().loadImage(mContext, R.mipmap.meeting_group_btn, R.mipmap.meeting_group_btn, head);
                } else {
                    ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.meeting_friend_search, R.mipmap.meeting_friend_search, head);
                }
            } else {
                ImageView ivSelect = holder.getView(R.id.iv_select);
                // In single-select mode the check mark is left as it is here.
                if (imUserInfo != null && !isSingleSelect) {
                    if (imUserInfo.isSelect()) {
                        ivSelect.setVisibility(View.VISIBLE);
                    } else {
                        ivSelect.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 群邀
     */
    public List<String> getSelectGroupUserList() {
        // Collects the account of each entry whose select flag is set, in list order. Row 0 is
        // included if its flag is set, and an empty list is returned when nothing is selected.
        List<String> strings = new ArrayList<>();
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            IMUserInfo info = mDatas.get(i);
            if (info.isSelect()) {
                strings.add(info.getAccount());
            }
        }
        return strings;
    }

    public void cancelGroupSelect() {
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            IMUserInfo info = mDatas.get(i);
            // Flags are cleared only while the mode is multi-select, which is why
            // setSingleSelect(true) comes after this loop. Flipping the mode first would leave
            // every flag set.
            if (info.isSelect() && !isSingleSelect) {
                info.setSelect(!info.isSelect());
            }
        }
        // Row 0 is the action entry, so the refresh starts at index 1; with 5 items it covers
        // positions 1 to 4, a count of 4. The size check avoids a zero-count range when only row 0
        // exists.
        if (mDatas.size() > 1) {
            notifyItemRangeChanged(1, mDatas.size() - 1);
        }
        setSingleSelect(true);
    }


    /**
     * 搜索过滤
     */
    public void filterGroupUserSelect(List<IMUserInfo> searchResult) {
        // Marks as selected exactly those entries whose account equals some account in
        // searchResult and clears all the others, matching by account string rather than by
        // object. With accounts a, b, c and a result holding c, only c ends up selected. Each
        // entry's account must be non-null, since equals is called on it.
        int count = mDatas.size();
        for (int i = 0; i < count; i++) {
            IMUserInfo info = mDatas.get(i);
            info.setSelect(false);
            for (IMUserInfo resultInfo : searchResult) {
                if (info.getAccount().equals(resultInfo.getAccount())) {
                    info.setSelect(true);
                    break;
                }
            }
        }
        if (mDatas.size() > 1) {
            notifyItemRangeChanged(1, mDatas.size() - 1);
        }
    }

    @Override
    protected void convert(ViewHolder holder, IMUserInfo imUserInfo, int position) {
        // Full bind: sets the name, head image and check mark, then attaches the focus callback
        // and click listener to this row's views.
        TextView tv_name = holder.getView(R.id.tv_title);
        tv_name.setText(imUserInfo.getName());
        ImageView head = holder.getView(R.id.iv_head);
        ImageView ivSelect = holder.getView(R.id.iv_select);
        if (position == 0) {
            if (isSingleSelect) {
                ImageManager.getInstance().loadImage(mContext, R.mipmap.meeting_group_btn, R.mipmap.meeting_group_btn, head);
            } else {
                ImageManager.getInstance().loadCircleImage(mContext, R.mipmap.meeting_friend_search, R.mipmap.meeting_friend_search, head);
            }
            ivSelect.setVisibility(View.GONE);
        } else {
            ImageManager.getInstance().loadCircleImage(mContext, imUserInfo.getPicture(), R.mipmap.meeting_friend_default, head);
            if (imUserInfo.isSelect() && !isSingleSelect) {
                ivSelect.setVisibility(View.VISIBLE);
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }
        // The row's root view must be a ScaleConstraintLayout or the cast fails. On focus, the
        // head is marked selected and the name takes the highlight colour.
        ScaleConstraintLayout layout = (ScaleConstraintLayout) holder.getConvertView();
        layout.setFocusChangeCall(new ScaleConstraintLayout.FocusChangeCall() {
            @Override
            public void onItemFocused(View view, boolean hasFocus) {
                if (hasFocus) {
                    head.setSelected(true);
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.meeting_item_select));
                } else {
                    head.setSelected(false);
                    tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
                }
            }
        });
        // The external item listener is told about every click, including row 0 and single-select
        // clicks. Only afterwards are toggles limited to multi-select rows after 0, using the
        // position captured at bind time.
        holder.getConvertView().setOnClickListener(onClickListener ->
        {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(onClickListener, holder, position);
            }
            if (isSingleSelect || position == 0) {
                return;
            }
            imUserInfo.setSelect(!imUserInfo.isSelect());
            // The non-empty payload routes this rebind through the partial branch of
            // onBindViewHolder, so only the check mark changes.
            notifyItemChanged(position, "notifyItemChanged");
        });
    }

    public void setFirstItemView() {
        // Needs at least one item, since it writes to mDatas.get(0). The payload makes the rebind
        // take the partial branch that updates row 0's title and icon.
        if (isSingleSelect) {
            mDatas.get(0).setName("发起群聊");
        } else {
            mDatas.get(0).setName("搜索");
        }
        notifyItemChanged(0, "notifyItemChanged");
    }
}
