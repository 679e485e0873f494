package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import a9.OnPickerSelectListener;
import a9.OnTimeSelectListener;

import bb.UrlConfig;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import gd.DateUtils2;
import gd.ImagePicker;
import gd.ImageLoader;
import gd.KeyboardUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oc.EditParentByTeacherPresenter;
import oc.EditParentByTeacherView;

import rc.EditParentByTeacherPresenterImpl;

import s8.ConfirmDialog;

/**
 * Adds or edits one parent record. Without a ParentInfoNew in the "bean" extra the page stays in
 * add mode. With one, the fields are filled from it and the identity fields are locked.
 */
public class EditParentByTeacherActivity extends BaseActivity<EditParentByTeacherPresenter> implements EditParentByTeacherView {

    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.et_name)
    public YLEditTextGroup mEditName;
    @BindView(R.id.tv_sex)
    public YLTextViewGroup mTvSex;
    @BindView(R.id.tv_birthday)
    public YLTextViewGroup mTvBirthday;
    @BindView(R.id.et_phone)
    public YLEditTextGroup mEditPhone;
    @BindView(R.id.tv_is_master)
    public YLTextViewGroup mTvIsMaster;
    @BindView(R.id.et_country)
    public YLEditTextGroup mEditCountry;
    @BindView(R.id.tv_national)
    public YLTextViewGroup mTvNational;
    @BindView(R.id.tv_id_type)
    public YLTextViewGroup mTvIdType;
    @BindView(R.id.et_card_id)
    public YLEditTextGroup mEditCardId;
    @BindView(R.id.tv_people_type)
    public YLTextViewGroup mTvPeopleType;
    @BindView(R.id.et_work_unit)
    public YLEditTextGroup mEditWorkUnit;
    @BindView(R.id.et_residence_address)
    public YLEditTextGroup mEditResidenceAddress;
    @BindView(R.id.et_inhabited_area)
    public YLEditTextGroup mEditInhabitedArea;


    public ParentInfoNew parentInfo;
    /**
     * Taken from the "String1" extra. It is copied into the record as SCode only when it is
     * non-empty, so a missing extra leaves SCode untouched.
     */
    public String extraString = "";
    /**
     * Stays true unless a record arrives in the intent. It decides whether saveParent adds or
     * updates.
     */
    public boolean isAddMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_parent_by_teacher
                ;
    }

    @Override
    public void createPresenter() {
        presenter = new EditParentByTeacherPresenterImpl(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            setTitle("添加家长");
            showDefaultState();
        } else {
            Serializable bean = intent.getSerializableExtra("bean");
            // The cast throws ClassCastException if "bean" holds any other Serializable type.
            parentInfo = (ParentInfoNew) bean;
            extraString = intent.getStringExtra("String1");
            if (parentInfo == null) {
                setTitle("添加家长");
            } else {
                setTitle("编辑家长信息");
                isAddMode = false;
                String url = parentInfo.getPicUrl();
                if (!StringUtil.isEmpty(url)) {
                    ImageLoader.getInstance().loadImage(this, UrlConfig.getBaseUrl() + url, mIvHead);
                }
                mEditName.setTextRight(parentInfo.getName());
                mTvSex.setTextRight(parentInfo.getSex());
                // The tag keeps the option id beside the shown text. onMenuClicked casts every tag
                // back to String, so tags must hold a String or null.
                mTvSex.setTag(parentInfo.getSexId());
                mTvBirthday.setTextRight(parentInfo.getBirthDay());
                mEditPhone.setTextRight(parentInfo.getPhoneNumber());
                mTvIsMaster.setTextRight(parentInfo.getIsmaster());
                mTvIsMaster.setTag(parentInfo.getIsmasterId());
                mEditCountry.setTextRight(parentInfo.getCountry());
                // No picker writes this tag, so the id loaded here is what gets saved.
                mEditCountry.setTag(parentInfo.getCountryId());
                mTvNational.setTextRight(parentInfo.getNational());
                mTvNational.setTag(parentInfo.getNationalId());
                mTvIdType.setTextRight(parentInfo.getIdType());
                mTvIdType.setTag(parentInfo.getIdTypeId());
                mEditCardId.setTextRight(parentInfo.getCardNumber());
                mTvPeopleType.setTextRight(parentInfo.getPeopleType());
                mTvPeopleType.setTag(parentInfo.getPeopleTypeId());
                mEditWorkUnit.setTextRight(parentInfo.getWorkunit());
                mEditResidenceAddress.setTextRight(parentInfo.getResidenceAddr());
                mEditInhabitedArea.setTextRight(parentInfo.getInhabitedArea());

                // In edit mode, country, nation, phone, ID type and card number stay read-only.
                mEditCountry.setEnableEidt(false);
                mTvNational.setEnabled(false);
                mEditPhone.setEnableEidt(false);
                mTvIdType.setEnabled(false);
                mEditCardId.setEnableEidt(false);
            }
        }
    }

    @Override
    public void initView() {
        setMenuText("保存");
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.iv_head)
    public void onMIvHeadClicked() {
        // 188 is the request code that onActivityResult routes to presenter.onImageResult.
        ImagePicker.openSingle(this, 188);
    }

    @OnClick(R.id.tv_sex)
    public void onMTvSexClicked() {
        presenter.onSexClick();
    }

    @OnClick(R.id.tv_birthday)
    public void onMTvBirthdayClicked() {
        KeyboardUtils.hideKeyboard(this);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900. The range ends at the
        // current date, so a future birthday cannot be picked.
        startDate.set(1900, 0, 1);

        TimePickerPopup pickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMD)//选择年月日
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)//起始终止年月日设定
                .setTimePickerListener(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Stored as text, e.g. "1985-03-07". onMenuClicked saves this text
                        // unchanged.
                        mTvBirthday.setTextRight(DateUtils2.format(date, "yyyy-MM-dd"));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new ConfirmDialog.Builder(mContext).create(pickerPopup).show();
    }

    @OnClick(R.id.tv_is_master)
    public void onMTvIsMasterClicked() {
        presenter.onIsMasterClick();
    }

    @OnClick(R.id.tv_national)
    public void onMTvNationalClicked() {
        presenter.onNationalClick();
    }

    @OnClick(R.id.tv_people_type)
    public void onMTvPeopleTypeClicked() {
        presenter.onPeopleTypeClick();
    }

    @Override
    public void onMenuClicked() {
        // In add mode a new record is built. In edit mode the loaded record is overwritten in
        // place, so fields this method never sets keep their loaded values.
        if (parentInfo == null) {
            parentInfo = new ParentInfoNew();
        }
        parentInfo.setName(mEditName.getTextRight());
        parentInfo.setSex(mTvSex.getTextRight());
        parentInfo.setBirthDay(mTvBirthday.getTextRight());
        parentInfo.setPhone(mEditPhone.getTextRight());
        parentInfo.setIsmaster(mTvIsMaster.getTextRight());
        parentInfo.setCountry(mEditCountry.getTextRight());
        parentInfo.setNational(mTvNational.getTextRight());
        parentInfo.setIdType(mTvIdType.getTextRight());
        parentInfo.setCardid(mEditCardId.getTextRight());
        parentInfo.setPeopleType(mTvPeopleType.getTextRight());
        parentInfo.setWorkunit(mEditWorkUnit.getTextRight());
        parentInfo.setResidenceAddr(mEditResidenceAddress.getTextRight());
        parentInfo.setInhabitedArea(mEditInhabitedArea.getTextRight());
        if (!TextUtils.isEmpty(extraString)) {
            parentInfo.setSCode(extraString);
        }

        // A tag that was never set yields null here. A non-String tag would throw
        // ClassCastException.
        parentInfo.setSexId((String) mTvSex.getTag());
        parentInfo.setIsmasterId((String) mTvIsMaster.getTag());
        parentInfo.setIdTypeId((String) mTvIdType.getTag());
        parentInfo.setNationalId((String) mTvNational.getTag());
        parentInfo.setPeopleTypeId((String) mTvPeopleType.getTag());
        parentInfo.setCountryId((String) mEditCountry.getTag());
        presenter.saveParent(parentInfo, isAddMode);
    }

    @Override
    public void showIsMasterOptions(List<String> options) {
        // The type code tells presenter.getOptionId which list a position refers to: 1 sex, 2
        // is-master, 3 national, 4 people type.
        showPickerPopup(options, 2, mTvIsMaster);
    }

    @Override
    public void showNationalOptions(List<String> options) {
        showPickerPopup(options, 3, mTvNational);
    }

    @Override
    public void showPeopleTypeOptions(List<String> options) {
        showPickerPopup(options, 4, mTvPeopleType);
    }

    @Override
    public void showNamePicker(List<String> options) {
        showPickerPopup(options, 1, mTvSex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored.
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            if (requestCode == 188) {
                presenter.onImageResult(data);
            }
        }
    }

    /**
     * The picked position is turned into an id through the presenter. So options must be in the
     * same order as the presenter's id list for that type.
     */
    public final void showPickerPopup(List<String> options, final int type, final YLTextViewGroup view) {
        KeyboardUtils.hideKeyboard(this);
        CommonPickerPopup pickerPopup = new CommonPickerPopup(mContext);
        pickerPopup.setPickerData(options);
        pickerPopup.setCommonPickerListener(new OnPickerSelectListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelect(int position, String text) {
                view.setTextRight(text);
                view.setTag(presenter.getOptionId(position, type));
            }
        });
        new ConfirmDialog.Builder(mContext).create(pickerPopup).show();
    }

    @Override
    public void showHeadImage(String path) {
        ImageLoader.getInstance().loadImage(this, path, mIvHead);
    }
}
