/*
 * Binds each teacher evaluation record into a row with a head picture, the teacher's name and the
 * class name; the default head icon is the placeholder while the picture loads.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DTeacherEvaluation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class NoEvaluateTeacherListAdapter extends CommonAdapter<DTeacherEvaluation> {


    /**
     * Every row uses the same single layout.
     */
    public NoEvaluateTeacherListAdapter(Context context,List<DTeacherEvaluation> teacherEvaluations) {
        super(context, R.layout.item_no_evaluate_teacher,teacherEvaluations);
    }

    @Override
    public void convert(ViewHolder holder,DTeacherEvaluation teacherEvaluation,int position) {
        // getPicUrl() is appended to the base URL as is, so it must be a path relative to
        // Constant.getBaseUrl().
        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext,Constant.getBaseUrl()+teacherEvaluation.getPicUrl(),R.mipmap.icon_head_default,holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_teacher_name,teacherEvaluation.getName());
        holder.setText(R.id.tv_class_name,teacherEvaluation.getClassName());
    }
}
