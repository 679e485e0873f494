/*
 * Shows one teaching plan and the summaries written for it. initView takes the plan from the
 * "bean" extra, sets the title, loads the plan content through the web view base and builds the
 * summary list. initData and PlanSummaryEvent both ask the presenter to load summaries for the
 * plan id, and the presenter reports back through notifyAdapterChanged. Tapping a summary opens
 * its HTML in SimpleWebViewActivity. The add button opens EditPlanSummaryActivity with the plan
 * id. Registration with EventBus in initPresenter is paired with unregistering in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.PlanDetailAdapter;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.PlanSummary;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.yl.lovestudy.bean.WebDetails;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.PlanDetailContract;

import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.PlanDetailPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.yl.lovestudy.event.PlanSummaryEvent;

public class PlanDetailsActivity extends BaseWebViewActivity<PlanDetailContract.Presenter> implements PlanDetailContract.View {
    @BindView(R.id.mRvPlanSummary)
    public RecyclerView mRvPlanSummary;

    public TeachingPlanInfo planInfo;

    /**
     * Stays null until initSummaryList runs, and that step is skipped when the intent has no plan.
     */
    public PlanDetailAdapter planDetailAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_details;
    }

    @Override
    public void notifyAdapterChanged() {
        // The guard covers a presenter callback that arrives before the adapter exists, or when
        // initView returned early.
        if (planDetailAdapter != null) {
            planDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
        EventBus.getDefault().register(this);
        presenter = new PlanDetailPresenter(this);
    }

    public final void initSummaryList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPlanSummary.setLayoutManager(layoutManager);
        // The adapter holds the presenter's summary list itself, so reloads need only
        // notifyDataSetChanged, not a new adapter.
        planDetailAdapter = new PlanDetailAdapter(mContext, presenter.getSummaryList());
        mRvPlanSummary.setAdapter(planDetailAdapter);
        planDetailAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any exception from the list lookup or the activity launch is printed and
                // swallowed, so a bad position leaves the screen as it was.
                try {
                    PlanSummary planSummary = presenter.getSummaryList().get(position);
                    if (planSummary != null) {
                        openSummaryWeb(planSummary);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        // Uses the planInfo that initView reads from the intent.
        presenter.loadPlanSummaries(planInfo.getId());
    }

    @Override
    public void initView() {
        Intent data = getIntent();
        // Without an intent or a plan, the method returns before the title, the content and the
        // summary list are set up.
        if (data == null) return;
        planInfo = (TeachingPlanInfo) data.getSerializableExtra("bean");
        if (planInfo == null) return;
        setTitle(planInfo.getTitle());
        loadContent(planInfo.getContent());
        initSummaryList();
    }

    public final void openSummaryWeb(PlanSummary planSummary) {
        String content = planSummary.getHtmlContent();
        WebDetails webDetails = new WebDetails("计划小结", content);
        Intent intent = new Intent(mContext, SimpleWebViewActivity.class);
        intent.putExtra("bean", webDetails);
        startActivity(intent);
    }

    @OnClick(R.id.mFabAdd)
    public void onAddPlanSummaryClicked() {
        Intent intent = new Intent(mContext, EditPlanSummaryActivity.class);
        // EditPlanSummaryActivity is given the plan id under the key "String1".
        intent.putExtra("String1", planInfo.getId());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlanSummaryEvent event) {
        if (event != null) {
            // A summary change reloads the whole list for the current plan, whatever the event
            // carries.
            presenter.loadPlanSummaries(planInfo.getId());
        }
    }
}
