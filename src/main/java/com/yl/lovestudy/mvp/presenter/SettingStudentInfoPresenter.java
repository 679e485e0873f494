/*
 * Presenter behind the student profile form: it loads the stored profile, supplies the option
 * lists for the pickers, keeps the picked head image and saves the form. The nationality, card
 * type and relation lists come from the server, are cached in fields after the first load and are
 * served from the cache afterwards. Sex and population type are built locally once. confirm checks
 * required fields in a fixed order and stops at the first gap with a toast. Otherwise it uploads
 * the fields together with headImgPath, broadcasts a refresh and closes the screen.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.StudentInfo;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.SettingStudentInfoContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.LocalMediaUtils;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingStudentInfoPresenter extends SettingStudentInfoContract.Presenter {
    /**
     * Path of the picked head image, set by setHeadImage; it stays null until an image is picked
     * and is passed to the save either way.
     */
    private String headImgPath;// 图片地址

    /**
     * The three server-backed lists are filled by their getters and reused while they are
     * non-empty.
     */
    private List<Option> nationallist = new ArrayList<>();
    private List<Option> cardtypelist = new ArrayList<>();
    private List<Option> relationlist = new ArrayList<>();
    private List<Option> sex = new ArrayList<>();
    private List<Option> peopleType = new ArrayList<>();

    public SettingStudentInfoPresenter(SettingStudentInfoContract.View view) {
        super(view);
    }


    /**
     * 获取学生资料
     */
    @Override
    public void getStudentInfo() {
        // Only the first profile in the returned list is shown; an empty or null list leaves the
        // form as it is.
        addRx2Destroy(new RxSubscriber<List<StudentInfo>>(Api.getStudentList()) {
            @Override
            protected void _onNext(List<StudentInfo> studentNo) {
                if (studentNo == null || studentNo.size() == 0) return;

                mView.parentSetStudentData(studentNo.get(0));
            }
        });
    }

    /**
     * 保存资料
     */
    @Override
    public void confirm(final StudentInfo studentInfo) {

        // Checks run one after another and each returns at the first failure, so only one message
        // is shown per attempt; the card number is checked for presence before its format.
        if (TextUtils.isEmpty(studentInfo.getIdType())) {
            mView.toast("证件类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getCardId())) {
            mView.toast(R.string.t_id_card_is_empty);
            return;
        }

        //  身份证验证
        if (!RegexUtils.isIdCardPwd(studentInfo.getCardId())) {
            mView.toast(R.string.t_id_card_format_error);
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getPeopleType())) {
            mView.toast("人口类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getName())) {
            mView.toast("名字不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getSex())) {
            mView.toast("性别不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getSCode())) {
            mView.toast("学号不能为空");
            return;
        }

        if (TextUtils.isEmpty(studentInfo.getBirthday())) {
            mView.toast("生日不能为空");
            return;
        }

        addRx2Destroy(new RxSubscriber<String>(Api.editStudent(studentInfo, headImgPath)) {
            @Override
            protected void _onNext(String studentNo) {
                mView.toast("保存成功");
                // The refresh event with code 3 lets screens listening on the bus reload after the
                // save, before this screen closes.
                RxBus.getInstance().send(new EventRefresh(3));
                mView.finishActivity();
            }
        });
    }

    /**
     * 国籍
     */
    @Override
    public void getNationalName() {
        // The null check covers a null server response stored below; in that case, as with an
        // empty list, the next call asks the server again.
        if (nationallist != null && nationallist.size() != 0) {
            mView.setnationalList(nationallist);
        } else {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getNationalName()) {
                @Override
                protected void _onNext(List<Option> options) {
                    nationallist = options;
                    mView.setnationalList(options);
                }
            });
        }
    }

    /**
     * 证件类型
     */
    @Override
    public void getCardType() {
        if (cardtypelist != null && cardtypelist.size() != 0) {
            mView.setcardtype(cardtypelist);
        } else {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getCardType()) {
                @Override
                protected void _onNext(List<Option> options) {
                    cardtypelist = options;
                    mView.setcardtype(options);
                }
            });
        }
    }

    /**
     * 与孩子关系
     */
    @Override
    public void getRelation() {
        if (relationlist != null && relationlist.size() != 0) {
            mView.setrelation(relationlist);
        } else {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> options) {
                    relationlist = options;
                    mView.setrelation(options);
                }
            });
        }
    }

    /**
     * 性别
     */
    @Override
    public void getSex() {
        // Both options carry an empty first value, so only the label tells them apart; the list is
        // filled once and reused after that.
        if (sex.size() == 0) {
            sex.add(new Option("", "男"));
            sex.add(new Option("", "女"));
            mView.getSex(sex);
        } else {
            mView.getSex(sex);
        }
    }

    /**
     * 人口类型
     */
    @Override
    public void getPeopleType() {
        // Filled once with three labels whose first values are empty, then served from the field
        // on later calls.
        if (peopleType.size() == 0) {
            peopleType.add(new Option("", "户籍人口"));
            peopleType.add(new Option("", "流动人口"));
            peopleType.add(new Option("", "境外人口"));
            mView.getPeopleType(peopleType);
        } else {
            mView.getPeopleType(peopleType);
        }
    }

    /**
     * 获取图片
     */
    @Override
    public void setHeadImage(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        if (selectList != null && selectList.size() != 0) {
            // Only the first picked item is kept (its compressed copy when there is one), and a
            // later pick replaces it. An empty result keeps the earlier image.
            headImgPath = LocalMediaUtils.getMediaPath(selectList);
            mView.setHeadImage(headImgPath);
        }
    }
}
