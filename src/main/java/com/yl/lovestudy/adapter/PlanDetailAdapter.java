/*
 * Binds plan summary rows: the body text, a line joining class name and creation time, and an
 * optional first picture.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PlanSummary;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

public class PlanDetailAdapter extends CommonAdapter<PlanSummary> {
    public PlanDetailAdapter(Context context, List<PlanSummary> data) {
        super(context, R.layout.item_plan_detail_rv, data);
    }

    @Override
    public void convert(ViewHolder holder, final PlanSummary summary, int position) {
        String picUrl = summary.getFirstPic();
        String content = summary.getContents();
        String className = summary.getClassName();
        String ctime = summary.getCtime();

        holder.setText(R.id.tv_text, content);
        holder.setText(R.id.tv_info, className + "\u2000" + DateUtil.str2Str(ctime, "MM-dd HH:mm"));

        ImageView imageView = (ImageView) holder.getView(R.id.iv);
        // Rows are recycled, so the image view is set GONE when a summary has no picture, and
        // VISIBLE is restored for summaries that have one.
        if (!TextUtils.isEmpty(picUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, picUrl, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
