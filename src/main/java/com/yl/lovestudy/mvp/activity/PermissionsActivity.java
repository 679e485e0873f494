/*
 * Shows a consent dialog at 80% of screen width. Its text holds two tappable links, to the user
 * agreement and privacy policy screens, plus agree and disagree buttons. Agreeing stores consent
 * through PrivacyUtils and finishes with RESULT_OK. Disagreeing takes three taps, changing the
 * label twice before finishing with RESULT_CANCELED. Back does nothing, so the screen closes only
 * through these buttons.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import util.PrivacyUtils;
import util.DensityUtils;

import contract.PermissionsPresenter;
import contract.PermissionsView;

import presenters.PermissionsPresenterImpl;

public class PermissionsActivity extends BaseActivity<PermissionsPresenter> implements PermissionsView {

    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;
    @BindView(R.id.tv_disAgree)
    public TextView tvDisAgree;

    @Override
    public void createPresenter() {
        presenter = new PermissionsPresenterImpl(this);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permissions;
    }

    @Override
    public void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a screen 1080 px wide gives a window 864 px wide.
        lp.width = (int) (DensityUtils.getScreenWidth(this) * 0.8);
        window.setAttributes(lp);
        // Span bounds come from searching the layout's own text, so editing that text changes
        // which ranges become links.
        String content = tvContent.getText().toString();
        int index1 = content.indexOf("《用户协议》");
        int index2 = content.indexOf("《隐私政策》");
        int index5 = content.indexOf("1、");
        int index6 = content.indexOf("及《隐私政策》");
        int index4 = content.indexOf("您接受");
        int length = content.length();

        SpannableStringBuilder builder1 = new SpannableStringBuilder(content);
        // The first span runs from 《用户协议》 up to 及《隐私政策》, so the 及 before the second title belongs
        // to the agreement link. Tapping it opens UserAgreementActivity with request code 200.
        builder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(contextForAgreement(PermissionsActivity.this), UserAgreementActivity.class);
                startActivityForResult(intent, 200);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, index1, index6, 0);

        // The second span runs from the first 《隐私政策》 to the first 您接受; tapping it opens
        // PrivacyPolicyActivity with request code 300.
        builder1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(contextForPrivacy(PermissionsActivity.this), PrivacyPolicyActivity.class);
                startActivityForResult(intent, 300);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme_color));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }
        }, index2, index4, 0);

        // The third span covers everything from 1、 to the end of the text. Its click does nothing;
        // it only draws that part bold in the main black color.
        builder1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_black));
                ds.setUnderlineText(false);
                ds.setFakeBoldText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, index5, length, 0);
        tvContent.setText(builder1);
        // LinkMovementMethod is what makes the ClickableSpans receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {

    }

    /**
     * Both helpers return the same activity field inherited from BaseActivity, which serves as the
     * Intent context.
     */
    public static Activity contextForAgreement(PermissionsActivity permissionsActivity) {
        return permissionsActivity.activity;
    }

    public static Activity contextForPrivacy(PermissionsActivity permissionsActivity) {
        return permissionsActivity.activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.tv_agree)
    public void onTvAgreeClicked() {
        // Consent is stored before RESULT_OK is returned to the caller.
        PrivacyUtils.setAgreed(this, true);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    //不同意按钮的点击次数记录
    public int clickDisAgree = 0;

    /**
     * clickDisAgree counts taps. At 0 the label becomes 仍不同意, and at 1 it changes again; at 2 the
     * screen finishes with RESULT_CANCELED and the counter stays at 2.
     */
    @OnClick(R.id.tv_disAgree)
    public void onTvDisAgreeClicked() {
        if (clickDisAgree == 0) {
            tvDisAgree.setText("仍不同意");
            clickDisAgree = 1;
        } else if (clickDisAgree == 1) {
            tvDisAgree.setText("退出眯幼");
            clickDisAgree = 2;
        } else if (clickDisAgree == 2) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }
}
