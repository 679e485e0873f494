/*
 * Signed-in list page. The presenter is built with the fragment arguments and the status "已签到",
 * and the radio group above the list switches which status the presenter loads. Pull-to-refresh is
 * turned off, and the adapter renders the presenter's own data list.
 */
package com.yl.lovestudy.mvp.fragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.SignStatisticsAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.mvp.activity.SignStatisticsActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.FgSignStatisticsContract;

import com.yl.lovestudy.mvp.presenter.FgSignStatisticsPresenter;

// 已签到列表
public class SignedFragment extends BaseListFragment<FgSignStatisticsContract.Presenter>
        implements FgSignStatisticsContract.View, RadioGroup.OnCheckedChangeListener {

    public SignStatisticsActivity.StatisticsCallback statusCallback;
    @BindView(R.id.rg_sign_status)
    public RadioGroup mRgSignStatus;
    @BindView(R.id.rb_all)
    public RadioButton mRbAll;
    @BindView(R.id.rb_late)
    public RadioButton mRbLate;
    @BindView(R.id.rb_normal)
    public RadioButton mRbNormal;

    public void setStatusCallback(SignStatisticsActivity.StatisticsCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    @Override
    public void initPresenter() {
        // createAdapter reads the presenter's list, so this must run before the adapter is
        // created.
        presenter = new FgSignStatisticsPresenter(this, getArguments(), "已签到");
    }

    @Override
    public void initView() {
        mRgSignStatus.setOnCheckedChangeListener(this);
        // With refresh off, the list reloads only through the radio buttons.
        setRefreshEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a status string: all reloads "已签到" (signed in), normal asks for "正常"
        // and late asks for "迟到". Any other ID is ignored.
        switch (checkedId) {
            case R.id.rb_all:
                presenter.getListByStatus("已签到");
                break;
            case R.id.rb_normal:
                presenter.getListByStatus("正常");
                break;
            case R.id.rb_late:
                presenter.getListByStatus("迟到");
                break;
        }

    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        return new SignStatisticsAdapter(context, presenter.getDataList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signed;
    }

    /**
     * The counts show in the screen's tab titles (SignStatisticsActivity), from the class's row.
     */
    @Override
    public void updateCount(String normal, String late, String leave, String absent, String unsign) {
    }
}
