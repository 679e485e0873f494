/*
 * Binds each DTeacherEvaluation to a row with avatar, name and class name. The avatar path is
 * relative, so the base URL is prefixed, and the default head icon serves as placeholder.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DTeacherEvaluation;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class DEvaluationAdapter extends CommonAdapter<DTeacherEvaluation> {

    public DEvaluationAdapter(Context context, List<DTeacherEvaluation> datas) {
        super(context, R.layout.item_deputy_director_evaluation, datas);
    }

    @Override
    public void convert(ViewHolder holder, DTeacherEvaluation bean, int position) {

        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + bean.getPicUrl(), R.mipmap.icon_head_default, (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, bean.getName());

        holder.setText(R.id.tv_class_name, bean.getClassName());

    }

}
