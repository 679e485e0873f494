/*
 * Shows a title and an HTML body, read from the String1 and String2 intent extras, in a
 * dialog-sized window. It uses no presenter; initData fills the two text views and initView sizes
 * the window, and the back icon closes the screen.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.utils.DisplayUtils;

public class EvaluateTeacherTipsActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_teacher_tips;
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("String1");
        // String2 is rendered as HTML by Html.fromHtml, so tags in it format the text rather than
        // being shown literally.
        String content = getIntent().getStringExtra("String2");
        mTvTitle.setText(title);
        mTvContent.setText(Html.fromHtml(content));
    }

    @Override
    public void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is 90% and height 85% of the screen; on a 1080 by 2400 px screen that is 972 by
        // 2040 px, with fractions dropped by the cast.
        params.width = (int) (DisplayUtils.getScreenWidth(this) * 0.9);
        params.height = (int) (DisplayUtils.getScreenHeight(this) * 0.85);
        window.setAttributes(params);
    }

    /**
     * Marks this screen as dialog-styled, matching the window sizing in initView.
     */
    public boolean isDialogStyle() {
        return true;
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    /**
     * Left empty because this screen loads nothing and needs no presenter.
     */
    @Override
    public void createPresenter() {

    }
}
