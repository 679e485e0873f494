/*
 * Backs a teacher's form for adding or editing a parent record: it keeps the picked head image
 * path, serves four option lists for the dialogs and validates the form before sending it. Sex and
 * people type options are built locally on first use; relation and nationality options are fetched
 * from Api.getRelation and Api.getNationalName on first use. All four are cached in fields so
 * later dialogs reuse them. submit picks Api.addParent or Api.editParent by isAdd, and both paths
 * end the same way.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.EditParentByTeacherContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.LocalMediaUtils;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class EditParentByTeacherPresenter extends EditParentByTeacherContract.Presenter {

    /**
     * Null until an image is picked; sent as is with either the add or the edit request.
     */
    private String mHeadPath;
    private List<Option> mSexList = new ArrayList<>();
    private List<Option> mPeopleTypeList = new ArrayList<>();
    private List<Option> mNationalList = new ArrayList<>();
    private List<Option> mIsmasterlList = new ArrayList<>();

    public EditParentByTeacherPresenter(EditParentByTeacherContract.View view) {
        super(view);
    }

    @Override
    public void setHeadImage(Intent data) {
        // Only the first picked image is used (its compressed copy when there is one). An empty
        // pick keeps the previous head image.
        List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
        if (result == null || result.size() == 0) {
            return;
        }
        mHeadPath = LocalMediaUtils.getMediaPath(result);
        mView.setHeadImage(mHeadPath);
    }

    @Override
    public void getSexList() {
        if (mSexList.size() == 0) {
            mSexList.add(new Option("男"));
            mSexList.add(new Option("女"));
            mView.showSexDialog(mSexList);
        } else {
            mView.showSexDialog(mSexList);
        }
    }

    @Override
    public void getIsmasterlList() {
        if (mIsmasterlList.size() == 0) {
            // A request is only made while the cache is empty; clearing before addAll keeps two
            // overlapping responses from doubling the options.
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> options) {
                    mIsmasterlList.clear();
                    mIsmasterlList.addAll(options);
                    mView.showIsmasterDialog(mIsmasterlList);
                }
            });
        } else {
            mView.showIsmasterDialog(mIsmasterlList);
        }
    }

    @Override
    public void getNationalList() {
        if (mNationalList.size() == 0) {
            // Same caching as the relation list: fetched once, then reused.
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getNationalName()) {
                @Override
                protected void _onNext(List<Option> options) {
                    mNationalList.clear();
                    mNationalList.addAll(options);
                    mView.showNationalDialog(mNationalList);
                }
            });
        } else {
            mView.showNationalDialog(mNationalList);
        }
    }

    @Override
    public void getPeopleTypeList() {
        if (mPeopleTypeList.size() == 0) {
            // Three fixed people types, built on the first request only.
            mPeopleTypeList.add(new Option("户籍人口"));
            mPeopleTypeList.add(new Option("流动人口"));
            mPeopleTypeList.add(new Option("境外人口"));
            mView.showPeopleTypeDialog(mPeopleTypeList);
        } else {
            mView.showPeopleTypeDialog(mPeopleTypeList);
        }
    }

    @Override
    public void submit(ParentInfoNew parentInfoNew, boolean isAdd) {
        // Checks stop at the first failure with its own toast. Compared with the parent's own form
        // this adds nationality, people type and student code, so a record that passes there can
        // still fail here.
        if (TextUtils.isEmpty(parentInfoNew.getName())) {
            mView.toast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(parentInfoNew.getSex())) {
            mView.toast("性别不能为空");
            return;
        }
        if (TextUtils.isEmpty(parentInfoNew.getBirthDay())) {
            mView.toast("出生日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(parentInfoNew.getPhone())) {
            mView.toast(R.string.t_phone_is_empty);
            return;
        }

        if (!RegexUtils.isMobilePhoneNumber(parentInfoNew.getPhone())) {
            mView.toast(R.string.t_phone_format_error);
            return;
        }

        if (TextUtils.isEmpty(parentInfoNew.getIsmaster())) {
            mView.toast("与子女关系不能为空");
            return;
        }

        if (TextUtils.isEmpty(parentInfoNew.getNational())) {
            mView.toast("民族不能为空");
            return;
        }

        if (TextUtils.isEmpty(parentInfoNew.getIdType())) {
            mView.toast(R.string.t_id_card_is_empty);
            return;
        }

        // The card number gets no separate empty check; this format test, right after the ID type
        // check, is the only test of it.
        if (!RegexUtils.isIdCardPwd(parentInfoNew.getCardid())) {
            mView.toast(R.string.t_id_card_format_error);
            return;
        }

        if (TextUtils.isEmpty(parentInfoNew.getPeopleType())) {
            mView.toast("人口类型不能为空");
            return;
        }

        if (TextUtils.isEmpty(parentInfoNew.getSCode())) {
            mView.toast("学生编码不能为空");
            return;
        }
        // The dialog shows before either request and mView is passed to each subscriber; success
        // in both cases broadcasts EventRefresh(4) on RxBus and closes the screen.
        mView.showDialog("正在提交...");
        if (isAdd) {
            //添加家长
            addRx2Destroy(new RxSubscriber<String>(Api.addParent(parentInfoNew, mHeadPath), mView) {
                @Override
                protected void _onNext(String o) {
                    mView.toast("提交成功");
                    RxBus.getInstance().send(new EventRefresh(4));
                    mView.finishActivity();
                }
            });
        } else {
            //修改家长
            addRx2Destroy(new RxSubscriber<String>(Api.editParent(parentInfoNew, mHeadPath), mView) {
                @Override
                protected void _onNext(String o) {
                    mView.toast("提交成功");
                    RxBus.getInstance().send(new EventRefresh(4));
                    mView.finishActivity();
                }
            });
        }

    }

}
