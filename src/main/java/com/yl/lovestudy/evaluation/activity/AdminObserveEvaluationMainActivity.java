/*
 * Admin screen that shows classes in a horizontal menu and, for the chosen class, a vertical list
 * of evaluation entries. initData asks the presenter for the class list. updateClassDataView
 * refreshes the menu and selects the first class. selectClass scrolls the menu, stores the class
 * id in currentStudentId and requests that class's student list, which
 * updateObserveEvaluationMainView then shows. Both adapters are built over the lists returned by
 * getDataList and getClassDataList, and the update methods only notify, so new data must land in
 * those same list objects. Three buttons open related screens on top of this one.
 */
package com.yl.lovestudy.evaluation.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.evaluation.adapter.ObserveEvaluationMainAdapter;
import com.yl.lovestudy.evaluation.adapter.SchoolClassAdapter;
import com.yl.lovestudy.widget.CenterLayoutManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.evaluation.contract.ObserveEvaluationMainContract;
import com.yl.lovestudy.evaluation.presenter.ObserveEvaluationMainPresenter;

/**
 * <pre>
 *     desc   : 管理员角色: 观察评价进阶主页
 * </pre>
 */
public class AdminObserveEvaluationMainActivity extends BaseActivity<ObserveEvaluationMainContract.Presenter> implements ObserveEvaluationMainContract.View {


    @BindView(R.id.rv)
    public RecyclerView rv;

    @BindView(R.id.rv_menu)
    public RecyclerView rvMenu;

    public ObserveEvaluationMainAdapter observeAdapter;
    public SchoolClassAdapter classAdapter;
    /**
     * Holds the selected class id, which getClassId returns. It stays empty until selectClass
     * succeeds, and onResume checks for that.
     */
    public String currentStudentId = "";//当前班级id

    @Override
    public int getLayoutId() {
        return R.layout.activity_admin_observe_evaluation_main;
    }


    @Override
    public void initPresenter() {
        mPresenter = new ObserveEvaluationMainPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.getStandardClassList();
    }

    @Override
    public void initView() {
        setTitle("观察评价进阶");
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        observeAdapter = new ObserveEvaluationMainAdapter(mContext, mPresenter.getDataList());
        rv.setAdapter(observeAdapter);
        // The class menu scrolls horizontally using CenterLayoutManager.
        RecyclerView.LayoutManager layoutManagerx = new CenterLayoutManager(mContext);
        ((CenterLayoutManager) layoutManagerx).setOrientation(RecyclerView.HORIZONTAL);
        rvMenu.setLayoutManager(layoutManagerx);
        classAdapter = new SchoolClassAdapter(mContext, mPresenter.getClassDataList());
        rvMenu.setAdapter(classAdapter);


        classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping a class runs the same selection path as the automatic first selection.
                selectClass(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });

    }

    /**
     * 刷新列表
     */
    @Override
    public void updateObserveEvaluationMainView() {
        // Nothing happens before initView has created the adapter.
        if (observeAdapter != null) {
            observeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新菜单
     */
    @Override
    public void updateClassDataView() {
        if (classAdapter != null) {
            classAdapter.notifyDataSetChanged();
        }
        // Every refresh of the class list selects position 0 again. With an empty list, get(0)
        // throws inside selectClass; the exception is caught and printed, and currentStudentId
        // keeps its previous value.
        selectClass(0);
    }

    @OnClick(R.id.btn_add)
    public void onAddEvaluationClicked() {
        startActivity(new Intent(mContext, AddEvaluationActivity.class));
    }

    @OnClick(R.id.btn_index)
    public void onEvaluationIndexClicked() {
        startActivity(new Intent(mContext, EvaluationIndexActivity.class));
    }

    @OnClick(R.id.btn_video)
    public void onEvaluationVideoResourcesClicked() {
        startActivity(new Intent(mContext, EvaluationVideoResourcesActivity.class));
    }

    /**
     * 选择班级
     *
     * @param position
     */
    public final void selectClass(int position) {
        // Any exception, such as a position outside the class list, is printed and swallowed, so
        // the previous selection remains.
        try {
            RecyclerView.LayoutManager layoutManager = rvMenu.getLayoutManager();
            if (layoutManager != null) {
                //平滑移动到TA
                layoutManager.smoothScrollToPosition(rvMenu, new RecyclerView.State(), position);
            }
            String classId = mPresenter.getClassDataList().get(position).getId();
            currentStudentId = classId;
            // The id is stored before the list request, so getClassId returns the new class from
            // this point on.
            mPresenter.getStandardStudentList();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public String getClassId() {
        return currentStudentId;
    }

    @Override
    public void onResume() {
        // The reload is skipped while currentStudentId is empty, for example before the class list
        // has produced a selection.
        super.onResume();
        //回到页面时重新加载当前班级的数据
        if (!TextUtils.isEmpty(currentStudentId)) {
            mPresenter.getStandardStudentList();
        }
    }
}
