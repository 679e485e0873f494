/*
 * Crash screen that takes its title from the crash_title string and has a details text view. It
 * sets up no presenter and loads no data.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

/**
 * description: crash
 */
public class CrashActivity extends BaseActivity {


    @BindView(R.id.tv_details)
    public TextView mTvDetails;



    @Override
    public void initView() {

        // The title goes into the title bar, which the base sets up.
        setTitle(getString(R.string.crash_title));
    }

    @Override
    public int getLayoutId() {
        // The layout must hold tv_details and btn_restart for the bindings.
        return R.layout.activity_crash;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btn_restart})
    public void onBtnRestartClicked() {
    }

}
