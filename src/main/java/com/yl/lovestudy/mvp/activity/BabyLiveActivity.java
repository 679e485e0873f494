/*
 * Shows a pull-to-refresh list of live rooms held by the presenter and turns a tapped row into a
 * request for a play address. initData starts an automatic refresh, whose listener asks the
 * presenter for new data, and the presenter answers through updateDateRv. After a tap, the
 * presenter answers through initPlayUrl, playSuccessLiveVideo or playFailLiveVideo, which open the
 * video screen or show a toast. Loading more is turned off, so only refresh fills the list.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.adapter.BabyLiveAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.BabyLive;
import com.yl.lovestudy.mvp.contract.BabyLiveContract;
import com.yl.lovestudy.mvp.presenter.BabyLivePresenter;
import com.yl.lovestudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 功能：直播视屏列表activity
 */
public class BabyLiveActivity extends BaseActivity<BabyLiveContract.Presenter> implements BabyLiveContract.View {

    @BindView(R.id.rv)
    protected TvRecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_root)
    protected LinearLayout llRoot;

    private BabyLiveAdapter babyLiveAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_content;
    }

    @Override
    protected void initMVP() {
        // initView dereferences mPresenter, so the presenter must exist before initView runs.
        mPresenter = new BabyLivePresenter(this);
    }

    @Override
    protected void initView() {
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestNewBabyLiveNodeContentList();
        });
        // updateDateRv only calls notifyDataSetChanged, so refreshed rows appear only through the
        // list the adapter is built with here.
        babyLiveAdapter = new BabyLiveAdapter(this, mPresenter.getBabyLiveList());
        mRecyclerView.setAdapter(babyLiveAdapter);
        //设置Item点击事件
        babyLiveAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                jumpItemDetailActivity(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener above, which makes the first data request.
        mRefreshLayout.autoRefresh();
    }


    /**
     * 跳转Item详情页面
     */
    protected void jumpItemDetailActivity(int position) {
        // A live room asks the presenter for its live status. A room that is not live but has
        // status "正常" uses its camera URL when present, otherwise its play URL, and does nothing
        // when both are empty. Any other status shows the idle toast. Exceptions, such as a
        // position past the end of the list, are printed and ignored.
        try {
            BabyLive babyLive = mPresenter.getBabyLiveList().get(position);
            boolean live = babyLive.isLive();
            if (live) {
                mPresenter.getLiveStatus(babyLive.getCid(), babyLive.getTitle(), babyLive.getPlay_url());
            } else {
                if ("正常".equals(babyLive.getStatus())) {
                    if (!TextUtils.isEmpty(babyLive.getCamera_url())) {
                        mPresenter.getCameraPlayUrl(babyLive.getCamera_url(), babyLive.getTitle());
                    } else {
                        if (!TextUtils.isEmpty(babyLive.getPlay_url())) {
                            mPresenter.getCameraPlayUrl(babyLive.getPlay_url(), babyLive.getTitle());
                        }
                    }
                } else {
                    toast("直播室空闲中");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     */
    @Override
    public void updateDateRv() {
        // A delay of 0 ends the refresh animation at once; it runs whether or not the list
        // changed.
        mRefreshLayout.finishRefresh(0);
        if (babyLiveAdapter != null) {
            babyLiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPlayUrl(String playUrl, String title) {
        // An empty address from the presenter counts as a failed request.
        if (!TextUtils.isEmpty(playUrl)) {
            JumpUtils.gotoEmptyVideo(this, playUrl, title);
        } else {
            toast("播放地址请求失败");
        }

    }

    @Override
    public void playSuccessLiveVideo(String playUr, String title) {
        if (!TextUtils.isEmpty(playUr)) {
            JumpUtils.gotoEmptyVideo(this, playUr, title);
        } else {
            toast("直播室空闲中");
        }
    }

    @Override
    public void playFailLiveVideo(String msg) {
        toast("直播室空闲中");
    }
}
