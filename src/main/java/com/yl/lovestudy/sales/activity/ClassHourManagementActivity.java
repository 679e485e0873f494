/*
 * Shows student class-hour entries in a three-column grid backed by the presenter's list, with
 * search, a zero-hour filter toggle and a sort picker. initData starts an automatic refresh, the
 * refresh listener asks the presenter to reload, and onDataLoaded ends the spinner and redraws;
 * other list changes arrive through onListChanged. Tapping a student opens CourseListActivity for
 * that student. The presenter holds the list, the filter flag and the sort index, so this class
 * forwards input and redraws.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.sales.contract.StudentSearchPresenter;
import com.yl.lovestudy.sales.contract.StudentView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.StudentCourseHourAdapter;
import com.yl.lovestudy.sales.bean.StudentCourseHour;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.yl.lovestudy.sales.presenter.StudentPresenterImpl;

import com.yl.lovestudy.utils.KeyBoardUtils;

import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public class ClassHourManagementActivity extends BaseActivity<StudentSearchPresenter> implements StudentView {
    @BindView(R.id.mRefreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.tv_select_zero_class_hour)
    public TextView tvSelectZeroClassHour;
    @BindView(R.id.tv_class_hour_sort)
    public TextView tvClassHourSort;

    /**
     * Built once from presenter.getStudentCourseHours() and never replaced; both presenter
     * callbacks only call notifyDataSetChanged on it.
     */
    public StudentCourseHourAdapter adapter;
    /**
     * Order matters: the picker position becomes the presenter's sort index, so 0 is hours
     * descending, 1 hours ascending and 2 by name.
     */
    public List<String> sortOptions = new ArrayList<>();

    @Override
    public void initView() {
        setTitle("课时管理");

        mRefreshLayout.setOnRefreshListener((r)-> onRefresh(r));
        // Orange is the color used when the zero-hour filter is unselected, matching
        // onSelectZeroClassHourClicked.
        tvSelectZeroClassHour.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
        sortOptions.add("按照课时降序");
        sortOptions.add("按照课时升序");
        sortOptions.add("按照姓名排序");

        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
        // Paging is off, so pull-to-refresh is the only way to reload.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        adapter = new StudentCourseHourAdapter(mContext,presenter.getStudentCourseHours());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clicks read the presenter's list by position, so that list must stay in the
                // order the adapter shows.
                StudentCourseHour item = presenter.getStudentCourseHours().get(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, CourseListActivity.class);
                    intent.putExtra("String1", item.getUuid());// 学员的ID
                    intent.putExtra("String2",item.getName());// 学员的姓名
                    intent.putExtra("boolean1", true);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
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

            // Every edit searches at once. Clearing the box searches with an empty string and
            // hides the keyboard.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    KeyBoardUtils.closeSoftInput(mContext);
                    presenter.search("");
                } else {
                    presenter.search(etSearch.getText().toString());
                }
            }
        });
    }

    /**
     * Flips the presenter's filter, recolors the label for the new state, then reruns the search
     * with the current text so the list reflects the filter at once.
     */
    @OnClick(R.id.tv_select_zero_class_hour)
    public void onSelectZeroClassHourClicked() {
        presenter.toggleZeroClassHour();
        if (presenter.isZeroClassHourUnselected()) {
            tvSelectZeroClassHour.setTextColor(mContext.getResources().getColor(R.color.orange_hint));
        } else {
            tvSelectZeroClassHour.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
        presenter.search(etSearch.getText().toString());
    }

    @OnClick(R.id.tv_class_hour_sort)
    public void onSortClassHourClicked() {
        showSortPicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_hour_management;
    }

    @Override
    public void initData() {
        mRefreshLayout.autoRefresh();
    }

    /**
     * The search icon does nothing on an empty box; clearing is handled by the text watcher
     * instead.
     */
    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            KeyBoardUtils.closeSoftInput(mContext);
            presenter.search(etSearch.getText().toString());
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * Ends the spinner started by autoRefresh or a pull; first is not used here.
     */
    @Override
    public void onDataLoaded(boolean first) {
        mRefreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void createPresenter() {
        presenter = new StudentPresenterImpl(this);
    }

    @Override
    public void onListChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Preselects the current sort when the presenter's index is non-negative; a negative index
     * leaves the picker on its default row. Choosing a row stores its position and asks the
     * presenter to sort.
     */
    public final void showSortPicker() {
        CommonPickerPopup picker = new CommonPickerPopup(this);
        picker.setPickerData(sortOptions);

        if(presenter.getSortIndex() >= 0) {
            picker.setCurrentItem(presenter.getSortIndex());
        }

        picker.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int position, String text) {
                presenter.setSortIndex(position);
                presenter.sortList();
            }

            @Override
            public void onCancel() {

            }
        });

        new XPopup.Builder(this).asCustom(picker).show();
    }
}
