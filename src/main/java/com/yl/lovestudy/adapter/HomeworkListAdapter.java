/*
 * Lists homework submissions and opens a detail screen when a row or its original-text label is
 * tapped. The role comes from Config. Parents see a link to the original assignment, or a note
 * that it was deleted, while teachers have that label hidden. Both roles see the submitter's
 * avatar, the mark status in green or grey, the teacher's comment once marked, and the title,
 * content and time. openDetail sends teachers to the marking screen for a result, and parents to
 * the completion detail screen.
 */
package com.yl.lovestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.Config;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.HomeWork;
import com.yl.lovestudy.mvp.activity.HomeworkParentCompleteDetailsActivity;
import com.yl.lovestudy.mvp.activity.HomeworkTeacherMarkDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * 作业列表
 */

public class HomeworkListAdapter extends CommonAdapter<HomeWork> {

    /**
     * The role is read once at construction; openDetail asks Config again on each call.
     */
    public boolean isParent;

    public HomeworkListAdapter(Context context, List<HomeWork> list) {
        super(context, R.layout.item_timeline_books, list);

        isParent = !Config.getInstance().isTeacher();
    }

    @Override
    public void convert(ViewHolder holder, final HomeWork homeWork, final int position) {
        if (isParent) {
            // 家长端
            int isexamination = homeWork.getIsExamination();

            holder.setVisible(R.id.original, true);

            // Examination flag 1 shows the original title and 0 shows a deleted note; any other
            // value leaves the label's previous text.
            if (isexamination == 1) {
                // 原文
                holder.setText(R.id.original, "原文:" + homeWork.getOriginalTitle());
            } else if (isexamination == 0) {
                // 原文已被删除
                holder.setText(R.id.original, "原文已被删除");
            }

            String avatar = homeWork.getAvatar();
            ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + avatar,
                    R.mipmap.avatar_default, (ImageView) holder.getView(R.id.img_avatar));

            // Tapping the original label opens the same detail screen as tapping the row.
            holder.setOnClickListener(R.id.original, view -> onOriginalClick(position, homeWork, view));
        } else {
            // 老师端
            String avatar = homeWork.getAvatar();
            ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + avatar,
                    R.mipmap.avatar_default, (ImageView) holder.getView(R.id.img_avatar));

            holder.setText(R.id.original, "");
            // INVISIBLE hides the label but keeps its space in the row layout.
            holder.getView(R.id.original).setVisibility(View.INVISIBLE);
        }

        // Only mark status "0" counts as unmarked; any other value, null included, takes the
        // marked branch.
        if ("0".equals(homeWork.getMarkStatus())) {
            // 未批阅
            holder.setText(R.id.tv_status, "未批阅");
            ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.green1));

            holder.getView(R.id.tv_comment).setVisibility(View.GONE);
        } else {
            // 已批阅
            holder.setText(R.id.tv_status, "已批阅");
            ((TextView) holder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.gray8));

            // The comment is hidden first and shown only when non-empty, so a recycled row never
            // keeps an older comment.
            holder.getView(R.id.tv_comment).setVisibility(View.GONE);
            String comment = homeWork.getComment();
            if (!TextUtils.isEmpty(comment)) {
                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_comment, "老师批阅:" + comment);
            }
        }

        holder.setText(R.id.tv_title, homeWork.getTitle())
                .setText(R.id.tv_content, homeWork.getContent())
                .setText(R.id.tv_time, DateUtil.str2Str(homeWork.getTime(), "MM-dd HH:mm"));

        // The row position is captured at bind time and is later sent to the teacher screen.
        holder.getConvertView().setOnClickListener(view -> onItemClick(position, homeWork, view));
    }

    private void onOriginalClick(int position, HomeWork homeWork, View v) {
        openDetail(position, homeWork);
    }

    private void onItemClick(int position, HomeWork homeWork, View v) {
        openDetail(position, homeWork);
    }

    public final void openDetail(int position, HomeWork homeWork) {
        if (Config.getInstance().isTeacher()) {
            // 老师端
            Intent intent = new Intent(mContext, HomeworkTeacherMarkDetailsActivity.class);
            intent.putExtra("bean", homeWork);
            // The row position travels as int1 next to the bean, and the result returns under
            // request code 110.
            intent.putExtra("int1", position);

            // startActivityForResult needs an Activity; from any other context the screen opens
            // without returning a result.
            if (mContext instanceof Activity) {
                ((Activity) mContext).startActivityForResult(intent, 110);
            } else {
                mContext.startActivity(intent);
            }

        } else {
            // 家长端
            Intent intent = new Intent(mContext, HomeworkParentCompleteDetailsActivity.class);
            // Parents get only the bean, with no position and no result.
            intent.putExtra("bean", homeWork);
            mContext.startActivity(intent);
        }
    }
}
