/*
 * Lists evaluations in BaseListActivity's RecyclerView and opens a detail screen on tap.
 * createAdapter adds a divider and wraps the list from presenter.getEvaluateList(). Tapping a row
 * passes that row's item as the Serializable "bean" extra to TeacherEvaluateDetailActivity.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.TeacherEvaluateRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DisplayUtils;

import java.io.Serializable;

import com.yl.lovestudy.mvp.contract.TeacherEvaluatePresenter;
import com.yl.lovestudy.mvp.contract.TeacherEvaluateView;

import com.yl.lovestudy.mvp.presenter.TeacherEvaluatePresenterImpl;

public class TeacherEvaluateActivity extends BaseListActivity<TeacherEvaluatePresenter> implements TeacherEvaluateView {
    @Override
    public void createPresenter() {
        presenter = new TeacherEvaluatePresenterImpl(this);
    }

    @Override
    public void initView() {
        setTitle("老师的评价");
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // Each call adds another decoration: a divider in the teacher_evaluate_divider color, 8dp
        // tall once converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mContext, R.color.teacher_evaluate_divider), DisplayUtils.dip2px(mContext, 8f), 0, 0));
        final TeacherEvaluateRvAdapter adapter = new TeacherEvaluateRvAdapter(mContext, presenter.getEvaluateList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(mContext, TeacherEvaluateDetailActivity.class);
                // The item is read from adapter.getDatas(), so it matches the row at that
                // position. The cast throws ClassCastException if the element type doesn't
                // implement Serializable.
                intent.putExtra("bean", (Serializable) adapter.getDatas().get(position));
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }
}
