/*
 * Lists quiz answers, each row showing a 1-based order number, such as "1、" for position 0, beside
 * the quiz content.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.FunAnswer;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FunAnswerRvAdapter extends CommonAdapter<FunAnswer>{

    public FunAnswerRvAdapter(Context c, List<FunAnswer> datas){
        super(c, R.layout.item_fun_answer_rv,datas);
    }

    @Override
    public void convert(final ViewHolder holder, FunAnswer answer, final int position) {
        holder.setText(R.id.tv_quiz_order,(position + 1) + "、");
        holder.setText(R.id.tv_quiz_content,answer.getQuizContent());
    }
}
