/*
 * Shows students in a three-column grid and loads them through the presenter on pull-to-refresh. A
 * search box narrows the list, and the tapped student is returned to the caller. The adapter is
 * built over the presenter's student list. The presenter's callbacks onDataLoaded and
 * onDataChanged only tell the adapter to redraw and pass it no new list. initData starts an
 * automatic refresh, which runs onRefresh and then loadStudents.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.sales.contract.StudentSearchPresenter;
import com.yl.lovestudy.sales.contract.StudentView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.StudentCourseHourAdapter;
import com.yl.lovestudy.sales.bean.StudentCourseHour;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.yl.lovestudy.sales.presenter.StudentPresenterImpl;

import com.yl.lovestudy.utils.KeyBoardUtils;

/**
 * Function：选择学生
 */

public class SelectStudentActivity extends BaseActivity<StudentSearchPresenter> implements StudentView {
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    public StudentCourseHourAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_student;
    }

    @Override
    public void initPresenter() {
        mPresenter = new StudentPresenterImpl(this);
    }

    /**
     * Listener for the refresh layout; the presenter answers through onDataLoaded, which ends the
     * refresh animation.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.loadStudents();
    }

    @Override
    public void onDataLoaded(boolean isLoadMore) {
        // Ends the spinner started by autoRefresh or by a pull. isLoadMore is ignored, since
        // loading more is switched off in initView.
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        // Fires the refresh listener set in initView, so the first load goes through onRefresh
        // just like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        setTitle("选择学生");
        mRefreshLayout.setOnRefreshListener(this::onRefresh);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        // The adapter gets the presenter's list, and item clicks index into getStudents again.
        // Positions therefore match only while both refer to the same list.
        adapter = new StudentCourseHourAdapter(mContext, mPresenter.getStudents());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The tapped student is returned whole under bean and the screen closes. A null
                // entry is ignored and leaves the screen open.
                StudentCourseHour bean = mPresenter.getStudents().get(position);
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("bean", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the field, which searches with an empty
                // string and hides the keyboard.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyBoardUtils.closeSoftInput(mContext);
                    mPresenter.searchStudents("");
                } else {
                    mPresenter.searchStudents(etSearch.getText().toString());
                }
            }


        });
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // An empty box does nothing here, because the text watcher already handles a cleared
        // field.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyBoardUtils.closeSoftInput(mContext);
            mPresenter.searchStudents(etSearch.getText().toString());
        }
    }


}
