package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.StudentInfo;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.mvp.contract.SettingStudentInfoContract;
import com.yl.lovestudy.mvp.presenter.SettingStudentInfoPresenter;

/**
 * @description:编辑学生信息
 */
public class SettingStudentInfoActivity extends BaseActivity<SettingStudentInfoPresenter> implements SettingStudentInfoContract.View {


    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.edit_name)
    public YLEditTextGroup editName;
    @BindView(R.id.edit_old_name)
    public YLEditTextGroup editOldName;
    @BindView(R.id.tv_sex)
    public YLTextViewGroup tvSex;
    @BindView(R.id.chose_birthday)
    public YLTextViewGroup choseBirthday;
    @BindView(R.id.edit_nationality)
    public YLEditTextGroup editNationality;
    @BindView(R.id.chose_national)
    public YLTextViewGroup choseNational;
    @BindView(R.id.edit_s_code)
    public YLEditTextGroup editSCode;
    @BindView(R.id.edit_class_id)
    public YLEditTextGroup editClassId;
    @BindView(R.id.id_type_spinner)
    public YLTextViewGroup idTypeSpinner;
    @BindView(R.id.edit_cardid)
    public YLEditTextGroup editCardid;
    @BindView(R.id.edit_people_type)
    public YLTextViewGroup editPeopleType;
    @BindView(R.id.edit_residence_addr)
    public YLEditTextGroup editResidenceAddr;
    @BindView(R.id.edit_inhabited_area)
    public YLEditTextGroup editInhabitedArea;
    @BindView(R.id.edit_birth_place)
    public YLEditTextGroup editBirthPlace;
    @BindView(R.id.edit_height)
    public YLEditTextGroup editHeight;
    @BindView(R.id.edit_weight)
    public YLEditTextGroup editWeight;
    @BindView(R.id.edit_blood_type)
    public YLEditTextGroup editBloodType;
    @BindView(R.id.edit_allergy)
    public YLEditTextGroup editAllergy;
    @BindView(R.id.edit_avoid)
    public YLEditTextGroup editAvoid;
    @BindView(R.id.edit_anamnesis)
    public YLEditTextGroup editAnamnesis;
    @BindView(R.id.edit_interests)
    public YLEditTextGroup editInterests;
    public StudentInfo studentInfo;

    @Override
    public int getLayoutId() {
        // Layout resource id written as a literal. It must match the layout that holds every view
        // bound in the ViewBinding class, or those lookups fail.
        return R.layout.activity_setting_student_info;
    }

    @Override
    public void createPresenter() {
        presenter = new SettingStudentInfoPresenter(this);
    }


    @Override
    public void initView() {
        setMenuText("保存");
        // In student mode a fixed set of fields is locked and showMenu is never called, so the
        // save menu only appears in the other branch. The menu text is set either way.
        if (Config.getInstance().isStudent()) {
            setTitle("学生信息");
            editNationality.setEnableEidt(false);//国籍
            choseNational.setEnabled(false);//民族
            editSCode.setEnableEidt(false);//学籍号
            editClassId.setEnableEidt(false);//班级编号
            editCardid.setEnableEidt(false);//证件号码
        } else {
            setTitle("宝宝信息");
            showMenu();
            editName.setEnableEidt(true);//姓名
            tvSex.setEnabled(true);//性别
            choseBirthday.setEnabled(true);//出生日
            choseNational.setEnabled(true);//民族
            editPeopleType.setEnabled(true);//户籍
            editResidenceAddr.setEnableEidt(true);//现居地址
            editInhabitedArea.setEnableEidt(true);//现居地区
            editBirthPlace.setEnableEidt(true);//出生地区
            editBloodType.setEnableEidt(true);//血型
            editCardid.setEnableEidt(true);//证件号码
            editClassId.setEnableEidt(false);// 班级编号
            editSCode.setEnableEidt(false);//学籍号
            // The id type stays locked in both modes, matching the message in onViewClicked, while
            // the card number itself is editable here.
            idTypeSpinner.setEnabled(false);//证件类型
            editNationality.setEnableEidt(false);//国籍

        }


    }


    @Override
    public void initData() {
        // Students arrive with their record serialized under "bean". Without that extra, the form
        // stays empty and studentInfo stays null.
        if (Config.getInstance().isStudent()) {
            Intent intent = getIntent();
            if (intent != null) {
                studentInfo = (StudentInfo) intent.getSerializableExtra("bean");
                if (studentInfo != null) {
                    fillForm(studentInfo);
                }
            }

        } else {
            // The record comes back through showBabyInfo, which sets studentInfo before filling
            // the form.
            presenter.getStudentInfo();

        }
    }

    /**
     * Copies every field back into studentInfo and sends it to the presenter. studentInfo must
     * already be set by initData or showBabyInfo; this method never creates it.
     */
    public final void collectFormData() {
        if (studentInfo == null) {
            return;
        }

        studentInfo.setName(editName.getTextRight());
        studentInfo.setSexName(tvSex.getTextRight());
        // Birthday has no tag, so the yyyy-MM-dd text from the picker or the loaded value is sent
        // unchanged.
        studentInfo.setBirthday(choseBirthday.getTextRight());
        studentInfo.setNational(choseNational.getTextRight());
        studentInfo.setSCode(editSCode.getTextRight());
        studentInfo.setIdTypeName(idTypeSpinner.getTextRight());
        studentInfo.setCardId(editCardid.getTextRight());
        studentInfo.setPeopleTypeName(editPeopleType.getTextRight());
        studentInfo.setOldName(editOldName.getTextRight());
        studentInfo.setNationality(editNationality.getTextRight());
        studentInfo.setClassId(editClassId.getTextRight());
        studentInfo.setResidenceAddr(editResidenceAddr.getTextRight());
        studentInfo.setInhabitedArea(editInhabitedArea.getTextRight());
        studentInfo.setBirthPlace(editBirthPlace.getTextRight());
        studentInfo.setHeight(editHeight.getTextRight());
        studentInfo.setWeight(editWeight.getTextRight());
        studentInfo.setBloodType(editBloodType.getTextRight());
        studentInfo.setAllergy(editAllergy.getTextRight());
        studentInfo.setAvoid(editAvoid.getTextRight());
        studentInfo.setAnamnesis(editAnamnesis.getTextRight());
        studentInfo.setInterests(editInterests.getTextRight());
        // Remark is always sent as an empty string, whatever was loaded.
        studentInfo.setRemark("");

        // Coded fields read the tag, not the shown text, so each tag must hold a String or null
        // for this cast. The id type and nationality tags are only set by fillForm, so their codes
        // are always the loaded ones.
        studentInfo.setIdType((String) idTypeSpinner.getTag());
        studentInfo.setNationalCode((String) choseNational.getTag());
        studentInfo.setSex((String) tvSex.getTag());
        studentInfo.setPeopleType((String) editPeopleType.getTag());
        studentInfo.setNationalityCode((String) editNationality.getTag());


        presenter.confirm(studentInfo);
    }

    /**
     * Each picker-backed field gets both its display name (right text) and its code (tag).
     * collectFormData and showPicker rely on the two staying paired.
     */
    public final void fillForm(StudentInfo studentInfo) {

        String headImage = studentInfo.getHeadImage();
        // headImage is a path relative to the base URL. When it is empty, the image view is left
        // as it was.
        if (!StringUtil.isEmpty(headImage)) {
            ImageLoaderUtils.getInstance().loadImage(SettingStudentInfoActivity.this, Constant.getBaseUrl() + headImage, mIvHead);
        }
        editName.setTextRight(studentInfo.getName());
        editOldName.setTextRight(studentInfo.getOldName());


        tvSex.setTextRight(studentInfo.getSexName());
        tvSex.setTag(studentInfo.getSex());
        choseBirthday.setTextRight(studentInfo.getBirthday());
        editNationality.setTextRight(studentInfo.getNationality());
        editNationality.setTag(studentInfo.getNationalityCode());

        choseNational.setTextRight(studentInfo.getNational());
        choseNational.setTag(studentInfo.getNationalCode());

        editSCode.setTextRight(studentInfo.getSCode());
        editClassId.setTextRight(studentInfo.getClassId());

        idTypeSpinner.setTextRight(studentInfo.getIdTypeName());
        idTypeSpinner.setTag(studentInfo.getIdType());

        editCardid.setTextRight(studentInfo.getCardId());

        editPeopleType.setTextRight(studentInfo.getPeopleTypeName());
        editPeopleType.setTag(studentInfo.getPeopleType());

        editResidenceAddr.setTextRight(studentInfo.getResidenceAddr());
        editInhabitedArea.setTextRight(studentInfo.getInhabitedArea());

        editBirthPlace.setTextRight(studentInfo.getBirthPlace());
        editHeight.setTextRight(studentInfo.getHeight());
        editWeight.setTextRight(studentInfo.getWeight());
        editBloodType.setTextRight(studentInfo.getBloodType());
        editAllergy.setTextRight(studentInfo.getAllergy());
        editAvoid.setTextRight(studentInfo.getAvoid());
        editAnamnesis.setTextRight(studentInfo.getAnamnesis());
        editInterests.setTextRight(studentInfo.getInterests());
    }

    @OnClick({R.id.tv_sex, R.id.id_type_spinner, R.id.chose_birthday, R.id.edit_people_type,
            R.id.chose_national,
            R.id.open_image_button
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sex:
                // The sex, household type and ethnicity requests answer through the matching
                // show...Picker callbacks, which all open showPicker.
                presenter.getSex();
                break;
            case R.id.id_type_spinner:
                // The id type can never be picked; a click only shows a message.
                toast("证件信息不可修改!");
                break;
            case R.id.chose_birthday:
                showBirthdayPicker();
                break;
            case R.id.edit_people_type:
                presenter.getPeopleType();
                break;

            case R.id.chose_national:
                presenter.getNationalName();
                break;

            case R.id.open_image_button:
                openImagePicker();
                break;

        }
    }

    @SuppressLint("CheckResult")
    public final void openImagePicker() {

            // 188 is the request code; onActivityResult only handles a result carrying this same
            // value.
            ImagePicker.openPicker(mContext, 188);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and empty results are dropped before the request code is looked at.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 188:
                presenter.setHeadImage(data);
            default:
                break;

        }

    }

    @Override
    public void onMenuClicked() {
        // Saving sends the form straight to the presenter with no checks here.
        collectFormData();
    }

    @Override
    public void parentSetStudentData(StudentInfo studentInfo) {
        // Replaces the held record, so a later save edits this instance.
        this.studentInfo = studentInfo;
        fillForm(studentInfo);
    }

    @Override
    public void setHeadImage(String url) {
        // Unlike fillForm, the url is used without the base URL prefix, so it must already be a
        // full address.
        ImageLoaderUtils.getInstance().loadImage(SettingStudentInfoActivity.this, url, mIvHead);
    }

    @Override
    public void getSex(List<Option> sexList) {
        showPicker(sexList, 1, tvSex);
    }

    @Override
    public void getPeopleType(List<Option> peopleList) {
        showPicker(peopleList, 2, editPeopleType);
    }

    @Override
    public void setnationalList(List<Option> nationalList) {
        showPicker(nationalList, 3, choseNational);
    }

    /**
     * The form asks for no relation or ID type list.
     */
    @Override
    public void setrelation(List<Option> items) {
    }

    @Override
    public void setcardtype(List<Option> items) {
    }

    // type 1 性别 2户籍类型 3民族
    public final void showPicker(List<Option> typeList, int type, YLTextViewGroup textView) {
        // Closes the soft keyboard from any field being edited before the popup opens over the
        // form.
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup commonPickerPopup = new CommonPickerPopup(mContext);
        List<String> texts = new ArrayList<>();
        for (Option option : typeList) {
            texts.add(option.getText());
        }
        commonPickerPopup.setPickerData(texts);
        commonPickerPopup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int position, String module) {

                textView.setTextRight(module);
                // position indexes typeList. The option's id is the code kept in the tag (a fixed
                // list's option, without id, is its text), and text and tag are set together so a
                // save sends a matching pair.
                Option option = typeList.get(position);
                String optionValue = StringUtil.isEmpty(option.getId()) ? option.getText() : option.getId();
                textView.setTag(optionValue);
            }

            @Override
            public void onCancel() {

            }

        });
        new XPopup.Builder(mContext).asCustom(commonPickerPopup).show();


    }

    public final void showBirthdayPicker() {

        KeyBoardUtils.closeSoftInput(this);
        // endDate is the current moment, so the default date and the latest selectable date are
        // both today.
        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The earliest selectable date is exactly five years before today, so only birthdays in
        // the last five years can be chosen.
        startDate.add(Calendar.YEAR, -5);
        TimePickerPopup timePickerPopup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMD)
                .setDefaultDate(endDate)
                .setDateRange(startDate, endDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // Stored as year-month-day text, which collectFormData sends as is.
                        String time = DateUtil.format(date, "yyyy-MM-dd");
                        choseBirthday.setTextRight(time);
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(mContext).asCustom(timePickerPopup).show();
    }

}
