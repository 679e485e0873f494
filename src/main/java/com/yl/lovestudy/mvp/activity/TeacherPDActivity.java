/*
 * Shows the current user's professional-development page: avatar, name and class, a score, and two
 * lists. The avatar comes from the cached IM account, and the name and class come from Config's
 * user info. Each list gets its own TDPAdapter over a list the presenter returns, so initView
 * needs createPresenter to have run first. Later the presenter reports back through showZhScore
 * and refreshAdapters.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.TDPAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.mvp.contract.TeacherPDPresenter;
import com.yl.lovestudy.mvp.contract.TeacherPDView;

import com.yl.lovestudy.mvp.presenter.TeacherPDPresenterImpl;

public class TeacherPDActivity extends BaseActivity<TeacherPDPresenter> implements TeacherPDView {


    @BindView(R.id.iv_head)
    public HeadImageView mHeadImageView;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_class)
    public TextView mTvClass;//任班
    @BindView(R.id.tv_zh_score)
    public TextView mTvZhScore;//得分
    @BindView(R.id.drv)
    public RecyclerView mDrv;
    @BindView(R.id.prv)
    public RecyclerView mPrv;
    public TDPAdapter drvAdapter;
    public TDPAdapter prvAdapter;


    @Override
    public void createPresenter() {
        this.presenter = new TeacherPDPresenterImpl(this);
    }

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        setTitle("专业发展");
        mDrv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the list object the presenter returns, and refreshAdapters only
        // notifies, so new rows appear only if they land in that same list.
        drvAdapter = new TDPAdapter(mContext,presenter.getDirectorList());
        mDrv.setAdapter(drvAdapter);

        mPrv.setLayoutManager(new LinearLayoutManager(this));
        prvAdapter = new TDPAdapter(mContext,presenter.getTeacherList());
        mPrv.setAdapter(prvAdapter);

        Config manager = Config.getInstance();

        // The avatar is looked up by the account cached in NetIMCache, while the name and class
        // text come from Config's user info.
        mHeadImageView.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mTvClass.setText(manager.getUserInfo().getClassName());
        mTvName.setText(manager.getUserInfo().getName());
    }

    @Override
    public void showZhScore(String zhScore) {
        mTvZhScore.setText(zhScore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_td_pd;
    }

    @Override
    public void refreshAdapters() {
        // Null checks let refreshAdapters run before initView has built the adapters without
        // throwing; such an early call is then a no-op.
        if(drvAdapter!=null){
            drvAdapter.notifyDataSetChanged();
        }

        if(prvAdapter!=null){
            prvAdapter.notifyDataSetChanged();
        }
    }
}
