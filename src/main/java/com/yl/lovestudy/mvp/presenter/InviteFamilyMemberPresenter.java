/*
 * Backs a form for inviting another parent. It loads the relation and ID-type option lists for
 * picker dialogs and keeps them in memory, fetching each list on first use and reusing it
 * afterwards. sendInvite checks the entered fields in a fixed order, stops at the first problem
 * with a toast, and only then sends the invite.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Option;
import com.yl.lovestudy.mvp.contract.InviteFamilyMemberContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.RegexUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请家长
 */

public class InviteFamilyMemberPresenter extends InviteFamilyMemberContract.Presenter {

    /**
     * Cache of relation options. An empty list means not yet loaded, so an empty server response
     * leads to another fetch on the next call.
     */
    private List<Option> mIsmasterlList = new ArrayList<>();
    /**
     * Cache of ID-type options, with the same empty-means-reload rule.
     */
    private List<Option> mCardIdTypeList = new ArrayList<>();

    public InviteFamilyMemberPresenter(InviteFamilyMemberContract.View V, Intent intent) {
        super(V);
        // The intent must not be null. A non-empty "String1" extra is pushed to the view right
        // away as the initial ismaster value.
        this.ismaster = intent.getStringExtra("String1");
        if (!TextUtils.isEmpty(ismaster)) {
            mView.updataIsmaster(ismaster);
        }
    }

    /**
     * Assigned only in the constructor.
     */
    private String ismaster;

    @Override
    public void getIsmasterlList() {
        if (mIsmasterlList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getRelation()) {
                @Override
                protected void _onNext(List<Option> data) {
                    // Clearing before addAll keeps the cache free of duplicates if two fetches
                    // started before the first response arrived.
                    mIsmasterlList.clear();
                    mIsmasterlList.addAll(data);
                    mView.showIsmasterDialog(mIsmasterlList);
                }
            });
        } else {
            mView.showIsmasterDialog(mIsmasterlList);
        }
    }

    @Override
    public void getCardIdTypeList() {
        if (mCardIdTypeList.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<Option>>(Api.getCardType()) {
                @Override
                protected void _onNext(List<Option> data) {
                    // Clearing here keeps this cache free of duplicates in the same way.
                    mCardIdTypeList.clear();
                    mCardIdTypeList.addAll(data);
                    mView.showCardIdTypeDialog(mCardIdTypeList);
                }
            });
        } else {
            mView.showCardIdTypeDialog(mCardIdTypeList);
        }
    }

    @Override
    public void sendInvite(String username, String cardIdType, String cardId, String phone, String relation) {
        if (TextUtils.isEmpty(username)){
            mView.toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(cardIdType)){
            mView.toast("请选择证件类型");
            return;
        }
        if (TextUtils.isEmpty(relation)){
            mView.toast("请输入与孩子的关系");
            return;
        }
        // The number is checked with RegexUtils.isIdCardPwd whichever ID type was chosen. This
        // check runs after the relation check and before the phone checks.
        if (!RegexUtils.isIdCardPwd(cardId)) {
            mView.toast("请输入正确的身份证号码");
            return;
        }
        // Emptiness is checked before format, so an empty phone gets its own message rather than
        // the format error.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.t_phone_is_empty);
            return;
        }
        if (!RegexUtils.isMobilePhoneNumber(phone)) {
            mView.toast(R.string.t_phone_format_error);
            return;
        }
        addRx2Destroy(new RxSubscriber<String>(Api.addMemberParent(username, phone, cardIdType, cardId, relation)) {
            @Override
            protected void _onNext(String s) {
                mView.inviteSucceed();
            }
        });
    }
}
