/*
 * Lets the user order replacement cards by entering a name and class and choosing a quantity, with
 * unit and total prices supplied by the presenter. Quantity changes go to the presenter, which
 * writes prices back through setNowMoney and setTotalMoney. The menu button calls
 * presenter.submit, which reads the form through the getters and leads to submitGoods. That opens
 * a further screen with request code 2, and an OK result from it closes this page.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Goods;
import com.yl.lovestudy.widget.CNumberPickerView;
import com.yl.lovestudy.widget.YLEditTextGroup;

import com.yl.lovestudy.utils.ContentOpener;

import java.util.regex.Pattern;

import com.yl.lovestudy.mvp.contract.EditReissueCardContract;
import com.yl.lovestudy.mvp.presenter.EditReissueCardPresenter;

/**
 * 类描述：补卡
 *
 */
public class EditReissueCardActivity extends BaseActivity<EditReissueCardPresenter>
        implements EditReissueCardContract.View {

    @BindView(R.id.tv_class)
    public YLEditTextGroup mTvgClass;
    @BindView(R.id.tv_name)
    public YLEditTextGroup mTvgName;
    @BindView(R.id.purchase_number)
    public CNumberPickerView mPurchaseNum;
    @BindView(R.id.unit_price)
    public TextView mTvNowMoney;
    @BindView(R.id.unit_price_number)
    public TextView mTvTotalMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_reissue_card;
    }

    @Override
    public void initView() {
        setTitle("补卡");
        setMenuText("提交");
    }

    @Override
    public void onMenuClicked() {
        presenter.submit();
    }

    @Override
    public void initData() {
        // Quantity starts at 1 and is limited to the range 1 to 50. A stock of 150 is also set on
        // the picker.
        mPurchaseNum.setMaxValue(50).setStock(150).setMinValue(1).setCurrentValue(1);
        mPurchaseNum.setTextChangeListener(new CNumberPickerView.TextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text, such as a cleared field, is not forwarded, so the
                // presenter only receives digit strings with an optional sign.
                String input = s.toString();
                if (!TextUtils.isEmpty(input) && isNumeric(input)) {
                    presenter.onNumberChanged(input);
                }
            }
        });
        // Loads the price after the picker and its listener are set up.
        presenter.loadPrice();
    }

    public boolean isNumeric(String text) {
        // Accepts an optional + or - followed by digits. For example, "12" and "-3" match, while
        // "1.5" and "1a" do not.
        Pattern pattern = Pattern.compile("^[-+]?[\\d]*$");
        return pattern.matcher(text).matches();
    }

    @Override
    public void createPresenter() {
        presenter = new EditReissueCardPresenter(this);
    }

    @Override
    public String getName() {
        return mTvgName.getTextRight();
    }

    @Override
    public String getClassName() {
        return mTvgClass.getTextRight();
    }

    @Override
    public String getPurchaseNum() {
        // Converts the picker's current value to text for the presenter.
        return String.valueOf(mPurchaseNum.getNumText());
    }

    @Override
    public void setNowMoney(String now) {
        mTvNowMoney.setText(now);
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        mTvTotalMoney.setText(totalMoney);
    }

    @Override
    public void submitGoods(String phone, String tel, String address) {
        // Wraps the presenter's values in a Goods and opens the next screen with request code 2,
        // which onActivityResult checks for.
        Goods goods = new Goods(phone, tel, address, phone);
        ContentOpener.startForResult(mContext, goods, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, including a cancel, keeps this page open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            closePage();
        }
    }
}
