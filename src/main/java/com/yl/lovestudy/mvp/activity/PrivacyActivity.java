/*
 * Shows the privacy consent screen before the app proceeds. Agreeing stores that the first start
 * is done and returns RESULT_OK. Declining takes three taps, and the button label changes after
 * the first two, before RESULT_CANCELED is returned. Back presses are ignored, so one of the two
 * buttons has to end the screen. initData turns part of the layout text into a link that opens the
 * full privacy content page.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.ThemeEngine;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.utils.JumpUtils;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.ll_root)
    protected ConstraintLayout llRoot;
    @BindView(R.id.tv_content)
    protected TextView tvContent;
    @BindView(R.id.tv_agree)
    protected TextView tvAgree;
    @BindView(R.id.tv_disAgree)
    protected TextView tvDisAgree;
    /**
     * Decline progress: 0 at start, 1 after the first tap, 2 after the second; the third tap
     * finishes with RESULT_CANCELED.
     */
    private int type = 0;

    /**
     * An empty override swallows back presses, so the screen can't be dismissed without a choice.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void initView() {
        llRoot.setBackgroundResource(ThemeEngine.createThemeEngine().getThemeBackGroup());
    }

    @Override
    protected void initData() {
        // The text comes from the layout, and the span bounds are found by searching it for two
        // fixed markers.
        String totalText = tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(totalText);
        // The span runs from the first occurrence of the agreement title up to, but not including,
        // the first occurrence of the second marker. If either marker is missing (-1) or the end
        // comes before the start, setSpan throws.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpUtils.gotoPrivacyContentActivity(mContext);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.meeting_item_select));
                ds.setUnderlineText(false);
            }
        }, totalText.indexOf("《用户协议及隐私协议》"), totalText.indexOf("点击"), 0);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the colored
        // text would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initMVP() {
    }

    @OnClick(R.id.tv_agree)
    public void onTvAgreeClicked() {
        // The flag is saved before finishing so the caller that reads RESULT_OK sees the consent
        // already stored.
        Config.getInstance().setFirstStart(false);
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @OnClick(R.id.tv_disAgree)
    public void onTvDisAgreeClicked() {
        // Trace: the first tap sets the second label and type 1, the second tap sets the exit
        // label and type 2, the third tap returns RESULT_CANCELED and finishes.
        if (type == 0) {
            tvDisAgree.setText("仍不同意");
            type = 1;
        } else if (type == 1) {
            tvDisAgree.setText("退出应用");
            type = 2;
        } else if (type == 2) {
            setResult(Activity.RESULT_CANCELED, new Intent());
            finish();
        }
    }
}
