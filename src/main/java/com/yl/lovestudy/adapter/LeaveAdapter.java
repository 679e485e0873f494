/*
 * Renders leave requests with an avatar, a title, start and end times, an input date and a colored
 * status label. A row tap passes the leave and a mode code to JumpUtils.gotoLeaveDetailsActivity.
 * The mode code comes from the caller-set readOnly and selectable flags and from the row's status
 * string.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Leave;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.JumpUtils;

import java.util.List;

public class LeaveAdapter extends CommonAdapter<Leave> {

    /**
     * When true, every row opens the details screen in mode 1, whatever its status and whatever
     * selectable is.
     */
    public boolean readOnly = false;

    /**
     * Only matters when readOnly is false. It then lets the status string pick mode 2 or mode 3.
     */
    public boolean selectable = false;

    public LeaveAdapter(Context context, List<Leave> datas) {
        super(context, R.layout.item_leave, datas);
    }

    @Override
    public void convert(ViewHolder holder, Leave leave, int position) {
        ImageView iv = holder.getView(R.id.iv_avatar);
        ImageLoaderUtils.getInstance().displayWithPlaceholder(mContext, leave.getPhotoUrl(), R.mipmap.icon_head_default, iv);
        final String status = leave.getCheckStatus();
        holder.setText(R.id.tv_title, leave.getZhname() + "的请假");
        holder.setText(R.id.tv_start_time, "开始时间:" + leave.getStartTime());
        holder.setText(R.id.tv_end_time, "结束时间:" + leave.getEndTime());
        // The input time is reformatted to "yyyy.MM.dd" by DateUtil.str2Str.
        holder.setText(R.id.tv_time, DateUtil.str2Str(leave.getInputTime(), "yyyy.MM.dd"));
        holder.getConvertView().setOnClickListener(v -> onLeaveClick(status, leave, v));

        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        tvStatus.setText(status);
        // Four groups of status strings get theme, red, orange or gray text. Any other status
        // leaves the text color as it was.
        if ("同意".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if ("不同意".equals(status) || "驳回".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_already));
        } else if ("待处理".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
        } else if ("撤销".equals(status)) {
            tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
    }

    /**
     * readOnly takes precedence. For example, readOnly and selectable both true give 1. With only
     * selectable true, "待处理" gives 2, "撤销" gives 3, and any other status gives 0. With neither
     * flag set, the mode is always 0.
     */
    private void onLeaveClick(String status, Leave leave, View v) {
        int type = 0;
        if (readOnly) {
            type = 1;
        } else if (selectable) {
            if ("待处理".equals(status)) {
                type = 2;
            } else if ("撤销".equals(status)) {
                type = 3;
            }
        }
        JumpUtils.gotoLeaveDetailsActivity(mContext, leave, type);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

}
