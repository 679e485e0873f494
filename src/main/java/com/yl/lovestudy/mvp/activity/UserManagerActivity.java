/*
 * Shows and edits the current user's IM profile. Each onResume asks the presenter for the IM user
 * info, and updateUserUI fills the rows from it. Tapping a row opens UserProfileEditItemActivity
 * with a numeric field code and the row's current value. Any result under request 1000 refetches
 * the info and saves all row values through saveUserInfo. Tapping the avatar opens the image
 * picker under request 188, and the picked image is uploaded. The phone row is display-only, and
 * the class row appears only when the configured user has a class name.
 */
package com.yl.lovestudy.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.netease.nim.yl.contact.activity.UserProfileEditItemActivity;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.widget.YLEditTextGroup;
import com.yl.lovestudy.widget.YLTextViewGroup;

import com.yl.lovestudy.utils.ImagePicker;
import com.yl.lovestudy.utils.LocalMediaUtils;

import java.util.List;

import android.text.TextUtils;

import com.yl.lovestudy.mvp.contract.UserManagerContract;
import com.yl.lovestudy.mvp.presenter.UserManagerPresenter;

public class UserManagerActivity extends BaseActivity<UserManagerPresenter> implements UserManagerContract.View,View.OnClickListener {
    @BindView(R.id.user_face)
    public HeadImageView mUserFace;
    @BindView(R.id.et_nick_name)
    public YLTextViewGroup mYEtNickName;
    @BindView(R.id.et_sex)
    public YLTextViewGroup mYEtSex;
    @BindView(R.id.et_birthday)
    public YLTextViewGroup mYEtBirthday;
    @BindView(R.id.et_phone)
    public YLEditTextGroup mEtPhone;
    @BindView(R.id.et_email)
    public YLTextViewGroup mYEtEmail;
    @BindView(R.id.et_autograph)
    public YLTextViewGroup mYEtAutograph;
    @BindView(R.id.tv_class_name)
    public YLTextViewGroup mYTvClassName;

    @OnClick(R.id.user_face)
    public void onUserFaceAddClicked() {//用户头像 点击更换头像
        // Request code 188 is the one onActivityResult checks for picker results.
        ImagePicker.pickImage(this,720,720,188);
    }
    @Override
    public void createPresenter() {
        presenter = new UserManagerPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    public void initView() {
        setTitle("用户信息编辑");
        // The phone field cannot take focus by touch, so it works as display-only text.
        mEtPhone.getEditText().setFocusableInTouchMode(false);//手机强制不能编辑
        mYEtBirthday.setOnClickListener(this);
        mYEtAutograph.setOnClickListener(this);
        mYEtNickName.setOnClickListener(this);
        mYEtEmail.setOnClickListener(this);
        mYEtSex.setOnClickListener(this);
        // The class row appears only when the configured user has a non-empty class name.
        if(!TextUtils.isEmpty(Config.getInstance().getUser().getClassName())){
            mYTvClassName.setVisibility(View.VISIBLE);
            mYTvClassName.setTextRight(Config.getInstance().getUser().getClassName());
        }else{
            mYTvClassName.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the rows when the user returns from an editor or
        // the picker.
        presenter.getIMUserInfo();
    }

    @Override
    public void updateUserUI(NimUserInfo user) {//展示用户信息
        //头像、昵称、性别、生日、邮箱、签名、手机
        mUserFace.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mYEtNickName.setTextRight(user.getName());
        // The gender value is also stored as the row's tag, and onClick passes that tag to the sex
        // editor. A null gender defaults to male, and any gender other than male or female shows
        // "保密".
        if(user.getGenderEnum() != null)  {
            mYEtSex.setTag(user.getGenderEnum().getValue());
            if(user.getGenderEnum() == GenderEnum.MALE){
                mYEtSex.setTextRight("男");
            }else  if(user.getGenderEnum() == GenderEnum.FEMALE){
                mYEtSex.setTextRight("女");
            }else{
                mYEtSex.setTextRight("保密");
            }
        } else {
            mYEtSex.setTag(GenderEnum.MALE.getValue());
            mYEtSex.setTextRight("男");
        }
        // Null birthday, email, signature or mobile leaves the row's current text untouched
        // instead of clearing it.
        if(user.getBirthday() != null) {
            mYEtBirthday.setTextRight(user.getBirthday());
        }
        if(user.getEmail() != null)  {
            mYEtEmail.setTextRight(user.getEmail());
        }
        if(user.getSignature() != null)  {
            mYEtAutograph.setTextRight(user.getSignature());
        }
        if(user.getMobile() != null)  {
            mEtPhone.setTextRight(user.getMobile());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK picker result with at least one item triggers an avatar upload.
        if ( requestCode == 188 &&resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if(selectList == null || selectList.size() == 0){
                return;
            }
            presenter.uploadUserFace(LocalMediaUtils.getMediaPath(selectList));
        }else if(requestCode == 1000){
            // The rows take the editor's new value before they are sent.
            presenter.getIMUserInfo();
            presenter.saveUserInfo(mYEtNickName.getTextRight(),mYEtSex.getTextRight(),mYEtBirthday.getTextRight(),mYEtEmail.getTextRight(),mYEtAutograph.getTextRight());
        }
    }



    @Override
    public void onClick(View v) {
        // Each row opens the editor with its own field code (1 nickname, 2 sex, 3 birthday, 4
        // phone, 5 email, 6 signature) and its current value.
        switch (v.getId()){
            case R.id.et_autograph:
                UserProfileEditItemActivity.startActivity(this, 6,  mYEtAutograph.getTextRight());
                break;
            case R.id.et_birthday:
                UserProfileEditItemActivity.startActivity(this, 3,  mYEtBirthday.getTextRight());
                break;
            case R.id.et_nick_name:
                UserProfileEditItemActivity.startActivity(this, 1, mYEtNickName.getTextRight());
                break;
            case R.id.et_phone:
                UserProfileEditItemActivity.startActivity(this,  4, mEtPhone.getTextRight());
                break;
            case R.id.et_email:
                UserProfileEditItemActivity.startActivity(this, 5, mYEtEmail.getTextRight());
                break;
            case R.id.et_sex://切换性别
                // The sex editor receives the stored gender value as text, not the displayed
                // label. If no tag has been set yet, the text is "null".
                UserProfileEditItemActivity.startActivity(this, 2,  mYEtSex.getTag()+"");
                break;
            default:break;
        }
    }
}
