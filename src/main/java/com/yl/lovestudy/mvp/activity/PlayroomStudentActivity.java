/*
 * Shows the students of one class in a three-column staggered grid and opens EvaluateActivity2 for
 * the student tapped. The class id comes in the launching intent, and initData hands it to the
 * presenter before the first load. The adapter and the click handler both read the presenter's
 * data list, so a grid position indexes that same list.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.adapter.PlayroomStudentAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.SimpleStudent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.PlayroomStudentPresenter;
import com.yl.lovestudy.mvp.contract.PlayroomStudentView;

import com.yl.lovestudy.mvp.presenter.PlayroomStudentPresenterImpl;

public class PlayroomStudentActivity extends BaseListActivity<PlayroomStudentPresenter> implements PlayroomStudentView {

    @Override
    public void initPresenter() {
        presenter = new PlayroomStudentPresenterImpl(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        MultiItemTypeAdapter<SimpleStudent> adapter = new PlayroomStudentAdapter(this, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped student's id is passed on under the key String2.
                String studentId = presenter.getDataList().get(position).getId();

                Intent intent = new Intent(mContext, EvaluateActivity2.class);
                intent.putExtra("String2", studentId);
                launchActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initData() {
        final String classId = getIntent().getStringExtra("String1");
        // Without a class id there is nothing to load, so the screen closes. finish does not end
        // this method, hence the return that skips loadData.
        if (TextUtils.isEmpty(classId)) {
            finish();
            return;
        } else {
            presenter.setClassId(classId);
        }
        presenter.loadData(true);
    }

    @Override
    public void initView() {
        setTitle("请选择学生进行评价");
        // Pull-to-refresh is off, so the one load comes from initData.
        setRefreshEnabled(false);
        setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
    }
}
