/*
 * Shows one teaching plan that the presenter fetches, with the presenter built from the launching
 * intent. initData asks the presenter for the plan, and the presenter answers through update,
 * which hides the empty view and fills the text fields. Tapping the empty view sends the same
 * request again, so a failed load can be retried.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.TeachingPlanInfo;

import com.yl.lovestudy.mvp.contract.TeachingPlanDetailContract;

import com.yl.lovestudy.mvp.presenter.TeachingPlanDetailPresenter;

public class TeachingPlanDetailActivity extends BaseActivity<TeachingPlanDetailPresenter> implements TeachingPlanDetailContract.View {
    @BindView(2131364100)
    public TextView tvTitle;
    @BindView(2131364000)
    public TextView tvPlan;
    @BindView(2131363879)
    public TextView tvCreate;
    @BindView(com.netease.nim.yl.R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(2131364089)
    public TextView tvTime;
    @BindView(2131362871)
    public LinearLayout mLlEmpty;

    @Override
    public void createPresenter() {
        mPresenter = new TeachingPlanDetailPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        setTitle("\u6559\u5b66\u8ba1\u5212");
        // Lets long plan content scroll inside its own text view instead of being cut off.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void initData() {
        mPresenter.requestTeachingPlanInfo();
    }

    @Override
    public int getLayoutId() {
        return 2131558613;
    }

    @Override
    public void update(TeachingPlanInfo info) {
        // A null plan leaves the screen as it is, including a visible empty view, so the user can
        // still tap it to retry.
        if (info != null) {

            mLlEmpty.setVisibility(View.GONE);

            tvTitle.setText(info.getTitle());
            tvContent.setText(info.getContent());
            tvCreate.setText(info.getCreator());
            // An empty plan string keeps whatever the plan view already shows rather than blanking
            // it.
            if (!TextUtils.isEmpty(info.getPlan())) {
                tvPlan.setText(info.getPlan());
            }
            tvTime.setText(info.getTime());
        }
    }

    @OnClick(2131362871)
    public void onEmptyViewClicked() {
        mPresenter.requestTeachingPlanInfo();
    }
}
