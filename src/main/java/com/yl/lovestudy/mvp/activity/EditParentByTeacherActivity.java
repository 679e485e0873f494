/*
 * Lets a teacher add a parent record or edit an existing one, and picks the mode from a serialized
 * "bean" extra. Without that extra the form starts empty in add mode. With it the fields are
 * filled in and the identity fields are locked. The choice rows (sex, is-master, national, people
 * type) ask the presenter for options, which come back through the show*Dialog callbacks and are
 * shown by showPickerPopup. Each choice puts its text in the row and its option id in the row's
 * tag. Saving copies every row's text and tag into a ParentInfoNew and passes it, with the mode
 * flag, to presenter.submit.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CommonPickerListener;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.lxj.xpopupext.popup.TimePickerPopup;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.yl.R;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.mvp.contract.EditParentByTeacherContract;
import com.yl.lovestudy.mvp.presenter.EditParentByTeacherPresenter;

public class EditParentByTeacherActivity extends BaseActivity<EditParentByTeacherPresenter> implements EditParentByTeacherContract.View {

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


    /**
     * Null in add mode until the first save creates one. In edit mode it is the record passed in,
     * which save updates in place and then submits.
     */
    public ParentInfoNew parentInfo;
    /**
     * Holds the "String1" extra. It starts empty and is copied into the record's SCode only when
     * it is non-empty.
     */
    public String extraString = "";
    /**
     * Set to false only when a record arrives in the intent. It is passed to presenter.submit to
     * choose between adding and updating.
     */
    public boolean isAddMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_parent_by_teacher
                ;
    }

    @Override
    public void createPresenter() {
        presenter = new EditParentByTeacherPresenter(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            setTitle("添加家长");
        } else {
            // When there is no "bean" extra this is null, so the add-mode branch below runs.
            Serializable bean = intent.getSerializableExtra("bean");
            parentInfo = (ParentInfoNew) bean;
            extraString = intent.getStringExtra("String1");
            if (parentInfo == null) {
                setTitle("添加家长");
            } else {
                setTitle("编辑家长信息");
                isAddMode = false;
                // The stored picture path is prefixed with the base URL before loading. An empty
                // path leaves the image view as the layout set it.
                String url = parentInfo.getPicUrl();
                if (!StringUtil.isEmpty(url)) {
                    ImageLoaderUtils.getInstance().loadImage(this, Constant.getBaseUrl() + url, mIvHead);
                }
                mEditName.setTextRight(parentInfo.getName());
                mTvSex.setTextRight(parentInfo.getSex());
                // Tags hold the option ids that onMenuClicked reads back. The country and id type
                // rows have no picker, so this step is their only source of ids, and in add mode
                // those ids stay null.
                mTvSex.setTag(parentInfo.getSexId());
                mTvBirthday.setTextRight(parentInfo.getBirthDay());
                mEditPhone.setTextRight(parentInfo.getPhoneNumber());
                mTvIsMaster.setTextRight(parentInfo.getIsmaster());
                mTvIsMaster.setTag(parentInfo.getIsmasterId());
                mEditCountry.setTextRight(parentInfo.getCountry());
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

                // Once a record exists, country, nationality, phone, id type and card number
                // cannot be changed on this screen. In add mode they stay editable.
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
        // This menu entry is the save action, which onMenuClicked handles.
        setMenuText("保存");
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.iv_head)
    public void onMIvHeadClicked() {
        // 188 is the request code that onActivityResult routes to presenter.setHeadImage.
        ImagePicker.openSingle(this, 188);
    }

    @OnClick(R.id.tv_sex)
    public void onMTvSexClicked() {
        presenter.getSexList();
    }

    @OnClick(R.id.tv_birthday)
    public void onMTvBirthdayClicked() {
        // Hides the keyboard so it does not cover the date picker.
        KeyBoardUtils.closeSoftInput(this);
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // The earliest date is 1 January 1900 (month 0 is January in Calendar). The latest date
        // and the initial selection are both the current date, so a future birthday cannot be
        // chosen.
        startDate.set(1900, 0, 1);

        TimePickerPopup pickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMD)//选择年月日
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, selectedDate)//起始终止年月日设定
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Only confirming stores a value, as yyyy-MM-dd text such as 1985-03-07.
                        // The birthday row gets no tag.
                        mTvBirthday.setTextRight(DateUtil.format(date, "yyyy-MM-dd"));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(mContext).asCustom(pickerPopup).show();
    }

    @OnClick(R.id.tv_is_master)
    public void onMTvIsMasterClicked() {
        presenter.getIsmasterlList();
    }

    @OnClick(R.id.tv_national)
    public void onMTvNationalClicked() {
        presenter.getNationalList();
    }

    @OnClick(R.id.tv_people_type)
    public void onMTvPeopleTypeClicked() {
        presenter.getPeopleTypeList();
    }

    @Override
    public void onMenuClicked() {
        // In add mode the record is created on the first save. Any later save reuses and
        // overwrites the same object.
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
        // An empty or null extra leaves any SCode already on the record untouched.
        if (!TextUtils.isEmpty(extraString)) {
            parentInfo.setSCode(extraString);
        }

        // Ids come from the tags set in initData or by showPickerPopup. A row whose tag was never
        // set passes null.
        parentInfo.setSexId((String) mTvSex.getTag());
        parentInfo.setIsmasterId((String) mTvIsMaster.getTag());
        parentInfo.setIdTypeId((String) mTvIdType.getTag());
        parentInfo.setNationalId((String) mTvNational.getTag());
        parentInfo.setPeopleTypeId((String) mTvPeopleType.getTag());
        parentInfo.setCountryId((String) mEditCountry.getTag());
        // isAddMode tells the presenter whether to create this record or update it.
        presenter.submit(parentInfo, isAddMode);
    }

    @Override
    public void showIsmasterDialog(List<Option> options) {
        // The type code tells which list a position refers to: 1 sex, 2 is-master, 3 national,
        // 4 people type.
        showPickerPopup(options, 2, mTvIsMaster);
    }

    @Override
    public void showNationalDialog(List<Option> options) {
        showPickerPopup(options, 3, mTvNational);
    }

    @Override
    public void showPeopleTypeDialog(List<Option> options) {
        showPickerPopup(options, 4, mTvPeopleType);
    }

    @Override
    public void showSexDialog(List<Option> options) {
        showPickerPopup(options, 1, mTvSex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((resultCode == Activity.RESULT_OK) && (data != null)) {
            // Only the head picker uses code 188 here. Cancelled picks and results without data
            // are ignored.
            if (requestCode == 188) {
                presenter.setHeadImage(data);
            }
        }
    }

    /**
     * The picked position is turned into the option's id, kept in the view's tag.
     */
    public final void showPickerPopup(List<Option> options, final int type, final YLTextViewGroup view) {
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup pickerPopup = new CommonPickerPopup(mContext);
        List<String> texts = new ArrayList<>();
        // The popup shows only the texts, so a popup position is the same index in options. That
        // list is read again when an item is selected, so positions must still match at that
        // point.
        for (Option option : options) {
            texts.add(option.getText());
        }
        pickerPopup.setPickerData(texts);
        pickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onItemSelected(int position, String text) {
                // For example, choosing the second entry shows options.get(1)'s text and stores
                // options.get(1)'s id in the tag that onMenuClicked reads.
                view.setTextRight(text);
                view.setTag(options.get(position).getId());
            }
        });
        new XPopup.Builder(mContext).asCustom(pickerPopup).show();
    }

    @Override
    public void setHeadImage(String path) {
        // The presenter supplies this path after setHeadImage(data). It is loaded as given, unlike
        // initData, which adds the base URL.
        ImageLoaderUtils.getInstance().loadImage(this, path, mIvHead);
    }
}
