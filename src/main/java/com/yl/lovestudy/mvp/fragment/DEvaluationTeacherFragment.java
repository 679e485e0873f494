/*
 * Lists the teacher evaluations the presenter provides and reloads them from the first page every
 * time the fragment resumes, so scores changed on a detail screen show up on return. Tapping a row
 * hands the whole evaluation to the score detail screen under the extra "bean".
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.adapter.DEvaluationAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.DTeacherEvaluation;
import com.yl.lovestudy.mvp.activity.TeacherScoreInfoActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.DEvaluationTeacherPresenter;
import com.yl.lovestudy.mvp.contract.DEvaluationTeacherView;

import com.yl.lovestudy.mvp.presenter.DEvaluationTeacherPresenterImpl;

public class DEvaluationTeacherFragment extends BaseListFragment<DEvaluationTeacherPresenter> implements DEvaluationTeacherView {

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {
        presenter = new DEvaluationTeacherPresenterImpl(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, coming back from the detail screen also reloads the
        // list.
        presenter.loadData(true);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter adapter = new DEvaluationAdapter(mActivity, presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the presenter's list, which is the same list the adapter
                // was built from.
                DTeacherEvaluation evaluation = presenter.getList().get(position);
                if (evaluation != null) {
                    Intent intent = new Intent(mActivity, TeacherScoreInfoActivity.class);
                    // The whole evaluation object travels as one extra, so its type has to be one
                    // that Intent.putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("bean", evaluation);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }
}
