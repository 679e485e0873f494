/*
 * Backs a form where a parent edits a parent record: it keeps the picked head image path, serves
 * the sex and relation option lists, and checks the form before sending it with Api.editParent.
 * Sex options are built locally on first use and relation options come from Api.getRelation; both
 * are cached in fields and reused for later dialogs. submit ignores isAdd and always edits.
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
import com.yl.lovestudy.mvp.contract.EditParentByParentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.LocalMediaUtils;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

public class EditParentByParentPresenter extends EditParentByParentContract.Presenter {
    /**
     * Stays null until an image is picked, and is sent with the record as it is.
     */
    private String mHeadPath;
    private List<Option> mSexList = new ArrayList<>();
    private List<Option> mIsmasterlList = new ArrayList<>();

    public EditParentByParentPresenter(EditParentByParentContract.View view) {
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
            // Only an empty cache triggers the request, so taps after a success reuse the stored
            // options; clearing before addAll keeps overlapping responses from doubling the list.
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
    public void submit(ParentInfoNew parentInfoNew, boolean isAdd) {
        // Checks run in form order and stop at the first failure with its own toast: name, sex,
        // birth date, phone presence and format, relation, ID type, then the card number's format.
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

        if (TextUtils.isEmpty(parentInfoNew.getIdType())) {
            mView.toast(R.string.t_id_card_is_empty);
            return;
        }

        if (!RegexUtils.isIdCardPwd(parentInfoNew.getCardid())) {
            mView.toast(R.string.t_id_card_format_error);
            return;
        }
        // The dialog is shown before the request and mView is handed to the subscriber; success
        // broadcasts EventRefresh(4) on RxBus and closes the screen.
        mView.showDialog("正在提交...");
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
