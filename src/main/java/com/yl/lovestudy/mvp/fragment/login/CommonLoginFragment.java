/*
 * Holds the view references for a login screen built from fragment_login_common_layout. These are
 * the phone, password and code inputs, the get-code and login buttons, a background image, two
 * text views and a checkbox. Each @BindView field is filled by CommonLoginFragment_ViewBinding.
 */
package com.yl.lovestudy.mvp.fragment.login;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.widget.ClearEditViewSingle;

/**
 * 登录
 */

public class CommonLoginFragment extends BaseFragment {
    @BindView(R.id.tv_login_type)
    public TextView mTvLoginType;
    @BindView(R.id.tv_forget_pwd)
    public TextView mTvForgetPwd;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;
    @BindView(R.id.et_password)
    public ClearEditViewSingle mEtPassword;
    /**
     * Bound by a raw numeric resource ID, and the binding class repeats the same number, so both
     * must change together.
     */
    @BindView(2131362857)
    public LinearLayout mLlCode;
    @BindView(R.id.et_phone)
    public ClearEditViewSingle mEtPhone;
    @BindView(R.id.btn_get_code)
    public Button mBtnGetCode;
    @BindView(R.id.et_code)
    public ClearEditViewSingle mEtCode;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(2131362088)
    public AppCompatCheckBox mQxCb;
    public String loginType = "y";


    /**
     * 获取布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_common_layout;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

    }
}
