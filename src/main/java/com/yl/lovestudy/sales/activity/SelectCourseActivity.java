/*
 * Lists courses from the presenter in a pull-to-refresh list and, when the menu button is pressed,
 * returns the checked courses to the caller. The intent flag "boolean1" chooses between returning
 * one CourseManagement under "bean" and returning comma-joined ids and titles under "String1" and
 * "String2". The adapter is built on the list the presenter returns, and the presenter's
 * onLoadFinished and onDataChanged callbacks only redraw it. Each edit of the search field, and a
 * tap on the search icon when the field has text, asks the presenter to search.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.SelectCoursePresenter;
import com.yl.lovestudy.sales.contract.SelectCourseView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.SelectCourseAdapter;
import com.yl.lovestudy.sales.bean.CourseManagement;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.yl.lovestudy.sales.presenter.SelectCoursePresenterImpl;

import com.yl.lovestudy.utils.KeyBoardUtils;

public class SelectCourseActivity extends BaseActivity<SelectCoursePresenter> implements SelectCourseView {
    // 界面绑定
    @BindView(R.id.swipe_target)
    public RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_search)
    public ImageView ivSearch;

    @BindView(R.id.et_search)
    public EditText etSearch;

    // 参数
    public boolean isSelectMode = false;
    public SelectCourseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_course;
    }

    @Override
    public void createPresenter() {
        isSelectMode = getIntent().getBooleanExtra("boolean1", false);
        mPresenter = new SelectCoursePresenterImpl(this);
    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener, so the first load takes the same onRefresh path
        // as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void initView() {
        setTitle("选择课程");
        setMenuText("确定");
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Load-more is switched off, so only refreshes fetch data.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        adapter = new SelectCourseAdapter(mContext, isSelectMode, mPresenter.getCourseList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The "changeBg" payload lets the adapter update just the tapped row instead of
                // rebinding it in full.
                adapter.notifyItemChanged(position, "changeBg");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a search right away; an emptied field searches with "" and hides
                // the keyboard.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyBoardUtils.closeSoftInput(mContext);
                    mPresenter.search("");
                } else {
                    mPresenter.search(etSearch.getText().toString());
                }
            }
        });
    }

    // 刷新
    private void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.refresh();
    }

    @Override
    public void onLoadFinished(boolean first) {
        // Stops the refresh spinner and redraws the whole list for both first and later loads.
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Unlike typing, the icon does nothing on an empty field, so it never searches with an
        // empty string.
        if(!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyBoardUtils.closeSoftInput(mContext);
            mPresenter.search(etSearch.getText().toString());
        }
    }

    @Override
    public void onMenuClicked() {
        // Single mode returns the first checked course in list order, and any later checked ones
        // are not returned.
        if (isSelectMode) {
            CourseManagement bean = null;
            for (CourseManagement item : mPresenter.getCourseList()) {
                if (item.isChecked()) {
                    bean = item;
                    break;
                }
            }

            if (bean != null) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // With nothing checked the screen stays open.
                showToast("还没有选择课程信息！");
            }
        } else {
            // Multi mode joins checked ids and titles in list order. Example: checked A with id 3
            // and C with id 7 give "3,7" and "A,C". With none checked, both strings stay empty and
            // the screen still closes with RESULT_OK.
            String courseId = "";
            String courseName = "";
            for (CourseManagement item : mPresenter.getCourseList()) {
                if (item.isChecked()) {
                    if (TextUtils.isEmpty(courseId)) {
                        courseId = item.getId();
                        courseName = item.getTitle();
                    } else {
                        courseId += "," + item.getId();
                        courseName += "," + item.getTitle();
                    }
                }
            }
            Intent intent = new Intent();
            intent.putExtra("String1", courseId);
            intent.putExtra("String2", courseName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
