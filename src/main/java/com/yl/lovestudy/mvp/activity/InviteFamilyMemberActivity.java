/*
 * Collects a family member's name, ID type and number, relation to the child and phone number,
 * then hands them to the presenter to send an invitation. On start it labels the fields and limits
 * the ID field to 18 characters of digits, with x or X allowed only as the last one. It also shows
 * a consent dialog whose cancel button closes the page. Tapping the relation row asks the
 * presenter for options, which return through showIsmasterDialog and open a picker. A successful
 * send returns RESULT_OK and finishes.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.ClearEditViewSingle;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.utils.KeyBoardUtils;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.Arrays;
import java.util.List;

import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.mvp.contract.InviteFamilyMemberContract;
import com.yl.lovestudy.mvp.presenter.InviteFamilyMemberPresenter;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;

public class InviteFamilyMemberActivity extends BaseActivity<InviteFamilyMemberContract.Presenter> implements InviteFamilyMemberContract.View {

    @BindView(R.id.et_name)
    public YLEditTextGroup etName;
    @BindView(R.id.id_card_type)
    public YLTextViewGroup idCardType;
    @BindView(R.id.et_id_card)
    public YLEditTextGroup etIdCard;
    @BindView(R.id.relation)
    public YLTextViewGroup relation;
    @BindView(R.id.et_phone)
    public ClearEditViewSingle etPhone;

    public String[] idCardChars = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "x", "X"};


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_family_member;
    }

    @Override
    public void initData() {

    }


    @Override
    public void createPresenter() {
        presenter = new InviteFamilyMemberPresenter(this, getIntent());
    }

    @Override
    public void initView() {
        etName.setTextLeft("姓名");
        etName.getEditText().setHint("请输入真实姓名");
        idCardType.setTextLeft("证件类型");
        // This value is preset so the ID type check in onSendInviteClick passes unless the picker
        // later changes it.
        idCardType.setTextRight("居民身份证");
        etIdCard.setTextLeft("证件号码");
        relation.setTextLeft("与孩子关系");
        // The placeholder text is only for display. Validation reads the tag, so a relation that
        // was never picked still fails the check.
        if (TextUtils.isEmpty(relation.getTextRight()))
            relation.setTextRight("未选择");
        etPhone.getEditText().setHint("请输入手机号码");

        setTitle("邀请家人");
        etIdCard.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);
        // Limits typed keys to these characters. The filters below also apply to text that is
        // pasted or set.
        etIdCard.getEditText().setKeyListener(DigitsKeyListener.getInstance("1234567890Xx"));
        List<String> mIdcards = Arrays.asList(idCardChars);
        InputFilter chinaCharFilter = (source, start, end, dest, dstart, dend) -> filterIdCardInput(mIdcards, source, start, end, dest, dstart, dend);
        // Filters run in array order, so the 18-character limit trims the chunk before the
        // character check sees it.
        etIdCard.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), chinaCharFilter});
        // The consent dialog appears every time the view is initialised, before any input.
        showTipDialog();
    }

    /**
     * 过滤身份证输入，最后一位数字位可以是x或X
     */
    private CharSequence filterIdCardInput(List<String> mIdcards, CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning "" drops the entire inserted chunk, while null accepts it unchanged. x/X is
        // refused unless it lands at index 17, the 18th character. For example, with 17 digits
        // present an "X" is accepted as the 18th, but with 5 digits an "x" is dropped. The rule
        // uses the insertion position derived from dstart.
        for (int i = start; i < end; i++) {
            // One bad character rejects the whole chunk; pasting "12a" inserts nothing.
            if (!mIdcards.contains(String.valueOf(source.charAt(i)))) {
                return "";
            } else {
                if (dstart + (i - start) != 17
                        && ("x".equals(String.valueOf(source.charAt(i)))
                        || "X".equals(String.valueOf(source.charAt(i)))))
                    return "";
            }
        }
        return null;
    }

    public final void showPickerPopup(List<String> list, final int type, final YLTextViewGroup view) {
        // The keyboard is closed first so it does not cover the picker.
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup popup = new CommonPickerPopup(this);
        popup.setPickerData(list);
        popup.setCommonPickerListener(new CommonPickerListener() {
                    @Override
                    public void onItemSelected(int pos, String selected) {
                        // The label shows the choice, and the tag holds the value that
                        // onSendInviteClick sends.
                        view.setTextRight(selected);
                        view.setTag(selected);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );

        new XPopup.Builder(this).asCustom(popup).show();


    }


    public void showTipDialog() {
        new XPopup.Builder(mContext).dismissOnBackPressed(true).dismissOnTouchOutside(true)
                .asConfirm("提示", "为了确保您能使用邀请家人后用户能登录使用云苗服务,云苗需要收集被邀请人的的身份证号码和手机号码信息，确定后，您可以继续邀请操作", "取消", "确定", this::onConfirmTip, this::onCancelTip
                        , false).show();


    }

    private void onCancelTip() {
        // Declining the consent closes the form before anything is entered.
        closePage();
    }

    private void onConfirmTip() {
        dismissDialog();
    }

    @OnClick(R.id.relation)
    public void onRelationClick() {
        presenter.getIsmasterlList();
    }


    @OnClick(R.id.tv_send_invite)
    public void onSendInviteClick() {
        // Checks run in order and stop at the first failure with a toast. Each field is first
        // checked for being empty, then the ID and phone formats are checked.
        String mName = etName.getEditText().getText().toString().trim();
        String mIdCardType = idCardType.getTextRight().trim();
        String mIdCard = etIdCard.getEditText().getText().toString().trim();
        String mPhone = etPhone.getEditText().getText().toString().trim();
        // The relation comes from the tag, not the visible text; the tag stays null until a picker
        // choice or setRelation fills it.
        String mRelation = (String) relation.getTag();

        if (TextUtils.isEmpty(mName)) {
            showToast("请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(mIdCardType)) {
            showToast("请选择证件类型");
            return;
        }

        if (TextUtils.isEmpty(mIdCard)) {
            showToast(R.string.please_input_you_id_card_number);
            return;
        }

        if (TextUtils.isEmpty(mRelation)) {
            showToast("请选择与子女关系");
            return;
        }

        if (TextUtils.isEmpty(mPhone)) {
            showToast(R.string.please_input_phone_number);
            return;
        }
        if (!RegexUtils.isIdCardPwd(mIdCard)) {
            showToast(R.string.validation_id_card);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(mPhone)) {
            showToast(R.string.validation_phone_number);
            return;
        }

        // The outcome comes back through inviteSucceed.
        presenter.sendInvite(mName, mIdCardType, mIdCard, mPhone, mRelation);
    }

    public void showRelationOptions(List<String> list) {
        showPickerPopup(list, 1, relation);
    }

    public void onInviteSent() {
        // RESULT_OK tells the opening screen that the invitation went out.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Unlike the picker, this can store a code in the tag that differs from the name shown.
     */
    public void setRelation(String relationName, String code) {
        relation.setTextRight(relationName);
        relation.setTag(code);
    }

    /**
     * Item order is kept, so picker positions match the Option list; an empty list yields an empty
     * picker.
     */
    private static List<String> texts(List<Option> items) {
        List<String> texts = new ArrayList<>();
        for (Option item : items) {
            texts.add(item.getText());
        }
        return texts;
    }

    @Override
    public void showIsmasterDialog(List<Option> items) {
        showRelationOptions(texts(items));
    }

    @Override
    public void updataIsmaster(String relation) {
        // The same string serves as both the label and the value that is sent.
        setRelation(relation, relation);
    }

    @Override
    public void showCardIdTypeDialog(List<Option> items) {
        // The chosen type is written into the row that onSendInviteClick reads as the ID type.
        showPickerPopup(texts(items), 2, idCardType);
    }

    @Override
    public void inviteSucceed() {
        onInviteSent();
    }
}
