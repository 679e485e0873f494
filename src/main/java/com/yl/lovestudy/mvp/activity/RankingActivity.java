/*
 * A ranking popup, shown full width at 70% of screen height. initData and taps on the empty view
 * both call presenter.loadDate. The presenter then calls updateList, noDate or loadError, which
 * switch between showing the list and showing the empty view in its empty or error state.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.RankingAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.EmptyView;

import com.yl.lovestudy.utils.DisplayUtils;

import com.yl.lovestudy.mvp.contract.RankingContract;
import com.yl.lovestudy.mvp.presenter.RankingPresenter;


/**
 * 排名
 */
public class RankingActivity extends BaseActivity<RankingContract.Presenter> implements RankingContract.View {

    public RankingAdapter rankingAdapter;

    @BindView(R.id.rv_ranking)
    public RecyclerView mRvRanking;
    @BindView(R.id.empty_view)
    public EmptyView mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void createPresenter() {
        presenter = new RankingPresenter(this);
    }

    @Override
    public void initData() {
        presenter.loadDate();
    }

    @Override
    public void initView() {
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();

        int width = DisplayUtils.getScreenWidth(this);
        int height = DisplayUtils.getScreenHeight(this);
        lp.width = width;
        // The height is truncated to an int. For example, a 2000 px screen gives 1400 px.
        lp.height = (int) (height * 0.7);

        win.setAttributes(lp);

        mRvRanking.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built once over presenter.getDataList(). showRanking only calls
        // notifyDataSetChanged and never passes new data.
        rankingAdapter = new RankingAdapter(this, R.layout.item_ranking, presenter.getDataList());

        mRvRanking.setAdapter(rankingAdapter);

        // Tapping the empty view reloads in both its empty and error states.
        mEmptyView.setOnClickListener(v -> {
            presenter.loadDate();
        });
    }

    @Override
    public void updateList() {
        // After noDate or loadError hid the list, updateList shows it again and hides the empty
        // view before redrawing.
        if (mRvRanking.getVisibility() != View.VISIBLE) {
            mRvRanking.setVisibility(View.VISIBLE);
        }
        mEmptyView.setVisibility(View.GONE);
        rankingAdapter.notifyDataSetChanged();
    }

    @Override
    public void noDate() {
        // The list is hidden so that only the empty view shows. noDate shows it in its empty
        // state, and loadError shows it in its error state.
        mRvRanking.setVisibility(View.GONE);
        mEmptyView.showEmpty();
    }

    @Override
    public void loadError() {
        mRvRanking.setVisibility(View.GONE);
        mEmptyView.showError();
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    public boolean hasBackButton() {
        return true;
    }
}
