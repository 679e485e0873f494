/*
 * Shows a list of teachers and returns the one tapped to the caller. The adapter is built over the
 * presenter's teacher list, and a tap reads the same list at the tapped position. It puts that
 * DTeacherEvaluation under "bean", sets RESULT_OK and closes the page, so callers start it for a
 * result and read that extra.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.NoEvaluateTeacherListAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.DTeacherEvaluation;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.NoEvaluateTeacherListPresenter;
import com.yl.lovestudy.mvp.contract.NoEvaluateTeacherListView;

import com.yl.lovestudy.mvp.presenter.NoEvaluateTeacherListPresenterImpl;

public class NoEvaluateTeacherListActivity extends BaseListActivity<NoEvaluateTeacherListPresenter> implements NoEvaluateTeacherListView {

    public boolean useCustomLayout() {
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new NoEvaluateTeacherListPresenterImpl(this);
    }

    @Override
    public void initView() {
        // The title is set before initList so the list is prepared after the page header.
        setTitle("教师列表");
        initList();
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        final NoEvaluateTeacherListAdapter adapter = new NoEvaluateTeacherListAdapter(mContext, presenter.getTeacherList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the presenter's list, the same one the adapter shows; a
                // null entry leaves the page open with no result set.
                final DTeacherEvaluation bean = presenter.getTeacherList().get(position);
                if (null != bean) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    setResult(RESULT_OK, intent);
                    closePage();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_no_evaluate_teacher_list;
    }
}
