/*
 * Shows an about screen titled 关于 whose version line is the prefix 正式版 followed by the app's
 * version name.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.utils.AppUtils;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version) public TextView mTvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        // The prefix and version are joined with no space, so a version name of 2.1.0 shows as
        // 正式版2.1.0.
        mTvVersion.setText("正式版"+ AppUtils.getVersionName(this));
    }

    @Override
    public void initView() {
        setTitle("关于");
    }
}
