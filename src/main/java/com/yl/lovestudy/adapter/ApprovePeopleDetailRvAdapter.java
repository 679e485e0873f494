package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.HandleInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class ApprovePeopleDetailRvAdapter extends CommonAdapter<HandleInfo> {
    private ColorStateList mDefaultAgreeColors;

    public ApprovePeopleDetailRvAdapter(Context context, List<HandleInfo> datas) {
        super(context, R.layout.item_approve_people_detail, datas);
    }

    @Override
    public void convert(ViewHolder holder, HandleInfo data, int position) {
        // The first row hides its top connector line and the last row hides its bottom one.
        // Other rows show them.
        if (position == 0) {
            holder.getView(R.id.view_line_top).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.view_line_top).setVisibility(View.VISIBLE);
        }
        if (position == getDatas().size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }

        // Null or empty name, picture and status fields become "", so the later checks and setText
        // never see null.
        String name = data.getZhname();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        String picUrl = data.getPicUrl();
        if (TextUtils.isEmpty(picUrl)) {
            picUrl = "";
        }
        holder.setText(R.id.tv_name, name);

        TextView agree = holder.getView(R.id.tv_agree);
        if (mDefaultAgreeColors == null) {
            mDefaultAgreeColors = agree.getTextColors();
        }
        TextView agreeTime = holder.getView(R.id.tv_time);

        String agreeStr = data.getCheckStatus();
        if (TextUtils.isEmpty(agreeStr)) {
            agreeStr = "";
        }
        String agreeTimeStr = data.getCheckTime();
        if (TextUtils.isEmpty(agreeTimeStr)) {
            agreeTimeStr = "";
        }

        // The status text picks its colour. Any other status uses the layout's default colour.
        if ("同意".equals(agreeStr)) {
            agree.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else if ("不同意".equals(agreeStr) || "驳回".equals(agreeStr)) {
            agree.setTextColor(mContext.getResources().getColor(R.color.red_already));
        } else if ("待处理".equals(agreeStr)) {
            agree.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
        } else if ("撤销".equals(agreeStr)) {
            agree.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            agree.setTextColor(mDefaultAgreeColors);
        }

        agree.setText(agreeStr);

        // A status with no check time, or with the all-zero timestamp, shows "等待中". Otherwise the
        // time is shown as "MM.dd HH:mm". When both status and time are empty, the time text is
        // cleared.
        if (!TextUtils.isEmpty(agreeStr) && (TextUtils.isEmpty(agreeTimeStr) ||
                "0000-00-00 00:00:00".equals(agreeTimeStr))) {
            agreeTime.setText("等待中");
        } else if (!TextUtils.isEmpty(agreeTimeStr)) {
            agreeTime.setText(DateUtil.str2Str(agreeTimeStr, "MM.dd HH:mm"));
        } else {
            agreeTime.setText("");
        }

        // The avatar loads with a placeholder resource when a path exists, otherwise it is cleared.
        if (!TextUtils.isEmpty(picUrl)) {
            ImageLoaderUtils.getInstance().loadImageWithPlaceholder(mContext, Constant
                            .getBaseUrl() + picUrl, R.mipmap.icon_head_staff,
                    holder.getView(R.id.iv_head));
        } else {
            ((ImageView) holder.getView(R.id.iv_head)).setImageDrawable(null);
        }
    }
}
