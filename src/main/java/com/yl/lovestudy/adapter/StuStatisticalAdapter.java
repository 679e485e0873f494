/*
 * Shows each class's expected and actual sign-in counts. Tapping a class opens
 * SignStatisticsActivity, passing the class as "bean" and extraText as "String1".
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.SignClass;
import com.yl.lovestudy.mvp.activity.SignStatisticsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StuStatisticalAdapter extends CommonAdapter<SignClass> {

    /**
     * Null until setExtraText is called. It is read at tap time, so a later call also applies to
     * rows already bound.
     */
    public String extraText;

    public StuStatisticalAdapter(Context context, List<SignClass> list) {
        super(context, R.layout.item_list_stu_statis_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, SignClass signClass, int position) {
        holder.setText(R.id.tv_class_name, signClass.getClassName());
        // For 30 expected and 28 present, the line reads "应到30人            实到28人".
        holder.setText(R.id.tv_count_summary, String.format("应到%s人            实到%s人", signClass.getShouldCount(), signClass.getActualCount()));
        holder.getConvertView().setOnClickListener(v -> {
            openStatistics(signClass, v);
        });
    }

    private void openStatistics(SignClass bean, View v) {
        Intent intent = new Intent(mContext, SignStatisticsActivity.class);
        // Passing the class this way requires SignClass to be Serializable or Parcelable, as
        // Intent.putExtra accepts.
        intent.putExtra("bean", bean);
        intent.putExtra("String1", extraText);
        mContext.startActivity(intent);

    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }
}
