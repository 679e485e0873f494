/*
 * Registration screen: it collects name, phone, ID number, relation and a code, and hands all five
 * strings to RegisterNewPresenter when the register button is tapped. The relation is chosen from
 * a picker the presenter fills by calling back showRelationDialog. The code can be typed, or
 * filled by scanning: after the scan permission is granted, ScanActivity is started for a result,
 * and onActivityResult has the presenter pull the text out of the returned intent. Views and click
 * handlers are attached through RegisterNewActivity_ViewBinding when onCreate calls
 * ButterKnife.bind.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.yl.lovestudy.permissions.RxPermissions;
import com.yl.lovestudy.utils.PermissionCodes;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.mvp.contract.RegisterNewContract;
import com.yl.lovestudy.mvp.presenter.RegisterNewPresenter;
import com.yl.lovestudy.utils.KeyBoardUtils;
import com.yl.lovestudy.widget.ClearEditViewSingle;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 注册
 */
public class RegisterNewActivity extends BaseActivity<RegisterNewContract.Presenter>
        implements RegisterNewContract.View {
    /**
     * Filled by the generated binding; they stay null until ButterKnife.bind has run and become
     * null again after unbind.
     */
    @BindView(R.id.et_name)
    ClearEditViewSingle mEtName;
    @BindView(R.id.et_phone)
    ClearEditViewSingle mEtPhone;
    @BindView(R.id.et_card_id)
    ClearEditViewSingle mEtCardId;
    @BindView(R.id.et_relation)
    EditText mEtRelation;
    @BindView(R.id.tv_relation)
    TextView mTvRelation;
    @BindView(R.id.et_code)
    ClearEditViewSingle mEtCode;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    /**
     * Created lazily on the first showRelationDialog call and reused for every later one.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * Request code that marks ScanActivity's result in onActivityResult; other codes are ignored
     * there.
     */
    private static final int REQUEST_CODE_SCAN = 502;


    @Override
    protected void initMVP() {
        mPresenter = new RegisterNewPresenter(this);
    }

    @Override
    protected void initView() {
        // Replaces the key listener of the EditText inside ClearEditViewSingle, so
        // getAcceptedChars decides which characters get through: a typed '7' or 'X' is accepted,
        // an 'a' is refused.
        mEtCardId.getEditText().setKeyListener(new NumberKeyListener() {
            //证件号只允许输入数字和 x/X
            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'x', 'X'};
            }

            @Override
            public int getInputType() {
                // Reported to the input system as the field's input type; the accepted-character
                // list above still governs what is entered.
                return 4080;
            }
        });
    }

    @Override
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    protected int needOffsetViewId() {
        return R.id.base_iv_left;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_relation)
    public void onTvRelationClicked() {
        // The presenter loads the options and answers through showRelationDialog, so the picker
        // opens only once that call returns.
        mPresenter.getRelationList();
    }


    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        // The Boolean the permission request emits decides the branch: granted starts the scanner
        // for a result, refused shows the camera-permission toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(PermissionCodes.SCAN_PERMISSION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(RegisterNewActivity.this, ScanActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                        } else {
                            // Oups permission denied
                            RegisterNewActivity.this.toast(R.string.t_per_camera);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @OnClick(R.id.btn_register)
    public void onBtnRegisterClicked() {
        // Passes the raw text of all five fields; checks on empty or malformed input are left to
        // the presenter.
        mPresenter.register(mEtName.getText(),
                mEtPhone.getText(),
                mEtCardId.getText(),
                mEtRelation.getText().toString(),
                mEtCode.getText());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled; backing out of ScanActivity leaves the code
        // field unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SCAN:
                    String result = mPresenter.scanResult(data);
                    // An empty or null scan result also leaves whatever code the user typed in
                    // place.
                    if (!TextUtils.isEmpty(result)) {
                        mEtCode.setText(result);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void showRelationDialog(final List<Option> list) {
        // Closes the soft keyboard first so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        // Built only once; the select listener keeps the list passed on this first call and copies
        // the text at the chosen first-level index into mEtRelation.
        if (null == mOptionsPickerView) {
            //条件选择器初始化
            mOptionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mEtRelation.setText(list.get(options1).getText());

                }
            }).build();
        }
        // Refreshes the options on every call, so a reopened picker shows the latest list from the
        // presenter.
        mOptionsPickerView.setPicker(list);
        // Skips show when the picker is already open, so a repeated tap does not show it twice.
        if (!mOptionsPickerView.isShowing()) mOptionsPickerView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and @OnClick handlers through the generated binding class,
        // using the content view present once super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_new;
    }
}
