/*
 * Lists the user's surveys and lets a tap delete one after a confirmation popup. The adapter is
 * built on the presenter's survey list, and the presenter loads or deletes entries. It then calls
 * refreshEmptyState, which switches between the list and the empty view and notifies the adapter.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.sales.contract.MySurveyPresenter;
import com.yl.lovestudy.sales.contract.MySurveyView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.MySurveyAdapter;
import com.yl.lovestudy.sales.bean.MySurvey;
import com.yl.lovestudy.widget.EmptyView;

import java.util.List;

import com.yl.lovestudy.sales.presenter.MySurveyPresenterImpl;

import com.lxj.xpopup.XPopup;

/**
 * 我的问卷
 */
public class MySurveyActivity extends BaseActivity<MySurveyPresenter>
        implements MySurveyView {

    @BindView(R.id.rv_my_survey)
    public RecyclerView rvMySurvey;

    @BindView(R.id.empty_view)
    public EmptyView emptyView;

    public MySurveyAdapter surveyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_survey;
    }

    @Override
    public void createPresenter() {
        presenter = new MySurveyPresenterImpl(this);
    }

    public boolean isNavigationEnabled() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("我的问卷");

        rvMySurvey.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives presenter.getSurveys() only once, and refreshEmptyState only
        // notifies it, so the presenter must change that same list rather than swap in a new one
        // for the rows to update.
        surveyAdapter = new MySurveyAdapter(mContext, presenter.getSurveys());
        rvMySurvey.setAdapter(surveyAdapter);

        surveyAdapter.setOnSurveyClickListener(this::onSurveyClick);
    }

    private void onSurveyClick(MySurvey survey, int position) {
        // Every tap leads to a delete confirmation; the position is not used.
        showDeleteConfirm(survey.getId());
    }

    @Override
    public void initData() {
        presenter.loadSurveys();
    }

    /**
     * 删除我的问卷
     */
    private void deleteSurvey(String id) {
        presenter.delete(id);
    }

    /**
     * 更新是否为空样式
     */
    @Override
    public void refreshEmptyState() {
        List<MySurvey> surveys = presenter.getSurveys();
        // When the list is empty the adapter is not notified; the list view is hidden and the
        // empty view shown instead.
        if (surveys.size() > 0) {
            //有数据
            rvMySurvey.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            //刷新
            surveyAdapter.notifyDataSetChanged();
        } else {
            //没数据
            rvMySurvey.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void showDeleteConfirm(String id) {
        // The popup closes on back press or an outside touch without deleting. Only the confirm
        // button runs deleteSurvey, the cancel listener is null, and the final false keeps the
        // cancel button shown.
        new XPopup.Builder(mContext)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asConfirm("提示", "确定删除吗?", "取消", "确定", () -> {
                    deleteSurvey(id);
                }, null, false)
                .show();
    }

}
