/*
 * Collects a phone number, an SMS code and a teacher-or-parent choice for password recovery, and
 * hands the work to ForgetPassWordPresenter. The code button calls the presenter's getCode and the
 * submit button calls ResetPassWord. The View methods here give the presenter the typed input and
 * control of the code button's state and text. gotoReset opens ResetPassWordActivity and passes
 * the typed phone under "phone".
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.contract.ForgetPassWordContract;
import com.yl.lovestudy.mvp.presenter.ForgetPassWordPresenter;
import com.yl.lovestudy.utils.AppUtils;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class ForgetPassWordActivity extends BaseActivity<ForgetPassWordContract.Presenter> implements ForgetPassWordContract.View {


    @BindView(R.id.cb_teacher)
    CheckBox mCbTeacher;
    @BindView(R.id.cb_parent)
    CheckBox mCbParent;
    @BindView(R.id.et_phone)
    ClearEditViewSingle mEtPhone;
    @BindView(R.id.et_code)
    ClearEditViewSingle mEtCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    //登录方式,是老师还是家长
    private String mUserTypeLoginType = "teacher";

    /**
     * The two boxes are kept exclusive by hand through setSelected rather than their checked
     * state. The field is only ever set to "teacher" or "parent" to match the box that is
     * selected.
     */
    @OnClick(R.id.cb_teacher)
    public void onTeacherClick() {
        mUserTypeLoginType = "teacher";
        mCbTeacher.setSelected(true);
        mCbParent.setSelected(false);
    }

    @OnClick(R.id.cb_parent)
    public void onParentClick() {
        mUserTypeLoginType = "parent";
        mCbParent.setSelected(true);
        mCbTeacher.setSelected(false);
    }

    @Override
    protected void initView() {
        //默认是老师
        mCbParent.setSelected(false);
        // This matches the field's starting value "teacher", so the screen opens with the teacher
        // box selected.
        mCbTeacher.setSelected(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected int needOffsetViewId() {
        // Gives base_iv_left to the base as the view to offset; isTranslucent below returning true
        // asks the base for a translucent window.
        return R.id.base_iv_left;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ForgetPassWordPresenter(this);
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    public String getPhone() {
        return mEtPhone.getText();
    }

    @Override
    public String getMSMCode() {
        return mEtCode.getText();
    }

    @Override
    public String getSerialnumber() {
        // The identifier comes from AppUtils.getIMEI, which also receives the typed phone.
        return AppUtils.getIMEI(this, mEtPhone.getText());
    }

    @Override
    public String getLoginWay() {
        return mUserTypeLoginType;
    }

    @Override
    public void setBtnCodeEnable(boolean enable) {
        btnGetCode.setEnabled(enable);
    }

    @Override
    public void setBtnCodeText(String btnText) {
        btnGetCode.setText(btnText);
    }

    @Override
    public void gotoReset() {
        Intent intent=new Intent(this,ResetPassWordActivity.class);
        intent.putExtra("phone",mEtPhone.getText());
        startActivity(intent);
    }


    @OnClick(R.id.btn_get_code)
    public void onBtnGetCodeClicked() {
        mPresenter.getCode();
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        mPresenter.ResetPassWord();
    }
}
