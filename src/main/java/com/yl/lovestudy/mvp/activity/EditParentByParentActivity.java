/*
 * Form for editing a parent record. initData reads a serialized ParentInfoNew from the "bean"
 * extra and copies its values into the form, with the certificate number locked. Sex and
 * main-guardian choices go through the presenter, whose option lists arrive in showSexDialog or
 * showIsmasterDialog and open a picker. The birthday uses a date picker, and the head image comes
 * from the album under request code 188. The save menu copies the form back into parentInfo,
 * creating one if none was passed, and hands it to the presenter's submit.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.mvp.contract.EditParentByParentContract;
import com.yl.lovestudy.mvp.presenter.EditParentByParentPresenter;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.KeyBoardUtils;

/**
 * @description: 编辑家长信息(家长端让其编辑自己的信息,只能改部分权限)
 **/

public class EditParentByParentActivity extends BaseActivity<EditParentByParentPresenter> implements EditParentByParentContract.View {

    @BindView(R.id.iv_head)
    public ImageView mIvHead;//头像

    @BindView(R.id.edit_name)
    public YLEditTextGroup mEditName;//姓名

    @BindView(R.id.tv_sex)
    public YLTextViewGroup mTvSex;//性别

    @BindView(R.id.tv_birthday)
    public YLTextViewGroup mTvBirthday;//出生年月

    @BindView(R.id.edit_phone)
    public YLEditTextGroup mEditPhone;//手机

    @BindView(R.id.tv_is_master)
    public YLTextViewGroup mTvIsMaster;//是否为主监护人

    @BindView(R.id.tv_id_type)
    public YLTextViewGroup mTvIdType;//证件类型

    @BindView(R.id.edit_card_id)
    public YLEditTextGroup mEditCardId;//证件号

    @BindView(R.id.edit_work_unit)
    public YLEditTextGroup mEditWorkUnit;//工作单位


    /**
     * Holds the object from the "bean" extra, or null when none was passed; onMenuClicked creates
     * an empty one in that case so the save path always has an object to fill.
     */
    public ParentInfoNew parentInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_parent;
    }

    @Override
    public void initPresenter() {
        mPresenter = new EditParentByParentPresenter(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent there is nothing to read, so the screen closes. A missing "bean" extra
        // instead keeps it open as an add form with the fields left unset.
        if (intent == null) {
            finish();
            return;
        }
        parentInfo = (ParentInfoNew) intent.getSerializableExtra("bean");
        if (parentInfo == null) {
            setTitle("添加家长");
            return;
        }
        setTitle("编辑家长信息");
        String url = parentInfo.getPicUrl();
        // The stored picture path is prefixed with the base URL. An empty or null path skips
        // loading and leaves whatever the layout shows.
        if (!StringUtil.isEmpty(url)) {
            ImageLoaderUtils.getInstance().loadImage(this, Constant.getBaseUrl() + url, mIvHead);
        }
        mEditName.setTextRight(parentInfo.getName());
        mTvSex.setTextRight(parentInfo.getSex());
        // Option-backed rows keep the display text on the right and the option id in the view tag.
        // onMenuClicked reads the id back from the tag, so both must be set together.
        mTvSex.setTag(parentInfo.getSexId());
        mTvBirthday.setTextRight(parentInfo.getBirthDay());
        mEditPhone.setTextRight(parentInfo.getPhoneNumber());//手机号
        mTvIsMaster.setTextRight(parentInfo.getIsmaster());
        mTvIsMaster.setTag(parentInfo.getIsmasterId()); //主监护人
        mTvIdType.setTextRight(parentInfo.getIdType()); //证件类型
        mTvIdType.setTag(parentInfo.getIdTypeId());
        mEditCardId.setTextRight(parentInfo.getCardNumber()); //证件号
        mEditWorkUnit.setTextRight(parentInfo.getWorkunit());//工作单位
        // The certificate number cannot be edited here, but onMenuClicked still writes its shown
        // text back with setCardid.
        mEditCardId.setEnableEidt(false);

    }

    @Override
    public void initView() {
        setTitle("编辑家长信息");

        setMenuText("保存");
    }

    @Override
    public void showSexDialog(List<Option> list) {
        // View callback for the sex option list that onMTvSexClicked asks the presenter for; the
        // chosen id ends up in the tag of mTvSex.
        showOptionPicker(list, 1, mTvSex);
    }

    @Override
    public void setHeadImage(String url) {
        // Unlike initData, this loads the url exactly as given, with no base URL prefix.
        ImageLoaderUtils.getInstance().loadImage(this, url, mIvHead);
    }

    @Override
    public void showIsmasterDialog(List<Option> list) {
        showOptionPicker(list, 2, mTvIsMaster);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and a missing result intent are ignored, and only request 188 is passed
        // on to the presenter.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 188) {
                mPresenter.setHeadImage(data);
            }

        }
    }


    @OnClick(R.id.iv_head)
    @SuppressLint("CheckResult")
    public void onMIvHeadClicked() {
        // This request code must match the 188 checked in onActivityResult, or the picked image is
        // never handled.
        ImagePicker.openAlbum(this, 188);
    }

    @OnClick(R.id.tv_sex)
    public void onMTvSexClicked() {
        mPresenter.getSexList();
    }

    @OnClick(R.id.tv_birthday)
    public void onMTvBirthdayClicked() {
        // The keyboard is hidden first. The picker then allows dates from 1 January 1900 to today
        // and opens on today.
        KeyBoardUtils.closeSoftInput(this);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 means January.
        startDate.set(1900, 0, 1); //最小日期

        TimePickerPopup popup = new TimePickerPopup(mContext)
                .setMode(TimePickerPopup.Mode.YMD)
                .setDefaultDate(endDate)
                .setDateRange(startDate, endDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View v) {
                        // The date is stored as text such as 1985-03-07 and saved unchanged by
                        // onMenuClicked; unlike sex, no tag is set for it.
                        mTvBirthday.setTextRight(DateUtil.format(date, "yyyy-MM-dd"));
                    }

                    @Override
                    public void onTimeChanged(Date date) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new XPopup.Builder(mContext)
                .asCustom(popup)
                .show();
    }

    @OnClick(R.id.tv_is_master)
    public void onMTvIsMasterClicked() {
        mPresenter.getIsmasterlList();
    }

    @Override
    public void onMenuClicked() {
        if (parentInfo == null) {
            parentInfo = new ParentInfoNew();
        }
        parentInfo.setName(mEditName.getTextRight());//名字
        parentInfo.setSex(mTvSex.getTextRight());//性别
        // An unset tag, for example in add mode before a sex is picked, gives null here instead of
        // failing the cast.
        parentInfo.setSexId((String) mTvSex.getTag());
        parentInfo.setBirthDay(mTvBirthday.getTextRight());//出生日期
        parentInfo.setPhone(mEditPhone.getTextRight());//手机
        parentInfo.setIsmaster(mTvIsMaster.getTextRight());//是否是主监护人
        parentInfo.setIsmasterId((String) mTvIsMaster.getTag());
        parentInfo.setCardid(mEditCardId.getTextRight());//证件id
        parentInfo.setWorkunit(mEditWorkUnit.getTextRight());//工作单位
        mPresenter.submit(parentInfo, false);
    }

    /**
     * type tells which option list it is: 1 for sex, 2 for main guardian.
     */
    public final void showOptionPicker(List<Option> options, int type, YLTextViewGroup tv) {
        KeyBoardUtils.closeSoftInput(this);
        CommonPickerPopup popup = new CommonPickerPopup(mContext);
        // The picker shows only the texts, and the selected position indexes back into options, so
        // both lists must keep the same order.
        List<String> texts = new ArrayList<>();
        for (Option option : options) {
            texts.add(option.getText());
        }
        popup.setPickerData(texts);
        popup.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int position, String option) {
                tv.setTextRight(option);
                // Example: picking position 1 from texts built as [male, female] shows "female"
                // and stores the id of options.get(1) in the tag.
                tv.setTag(options.get(position).getId());
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(mContext)
                .asCustom(popup)
                .show();
    }
}
