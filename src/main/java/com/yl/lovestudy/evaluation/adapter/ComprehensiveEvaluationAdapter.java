/*
 * One row per score, titled through a format string that takes the 1-based row number and the
 * score.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.ScoreItem;

public class ComprehensiveEvaluationAdapter extends CommonAdapter<ScoreItem> {

    public ComprehensiveEvaluationAdapter(Context context,List<ScoreItem> datas){
        super(context, R.layout.item_comprehensive_evaluation,datas);
    }

    /**
     * The lint suppression covers String.format without an explicit Locale. %d receives position +
     * 1, so the first row shows 1, and %s prints the score value as given.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void convert(ViewHolder holder,ScoreItem item,int position) {
        holder.setText(R.id.tv_title,String.format("\u7b2c%d\u6b21\u8bc4\u4ef7\u5f97\u5206\uff1a%s\u5206",position + 1,item.getScore()));
    }
}
