/*
 * Shows a parent's daily check-in screen with the user's avatar, name, school and today's date,
 * plus one button to clock in for school and one to clock out after school. The activity only
 * displays things: it builds a ParentQrcodeSignPresenter from its launch Intent and forwards
 * lifecycle events and button clicks to it. The presenter calls back the show methods to switch
 * panels and fill in times, fence name, status and photo. Location permission gates the flow, and
 * each path that grants it (already held, granted in the dialog, or turned on in settings) ends in
 * presenter.onPermissionGranted().
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.User;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.permissions.Permission;
import com.yl.lovestudy.permissions.RxPermissions;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.PermissionsUtils;

import com.yl.lovestudy.mvp.contract.ParentQrcodeSignContract;

import com.yl.lovestudy.mvp.presenter.ParentQrcodeSignPresenter;


/**
 * @Description 家长扫码活动页
 */

public class ParentQrcodeSignActivity extends BaseActivity<ParentQrcodeSignContract.Presenter> implements ParentQrcodeSignContract.View {


    /**
     * Each of these views is assigned by ParentQrcodeSignActivity_ViewBinding and set back to null
     * by its unbind().
     */
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_current_time)
    public TextView mTvCurrentTime;
    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R.id.tv_electronic_fence)
    public TextView mTvElectronicFence;
    @BindView(R.id.tv_sign_in_btn)
    public TextView mTvSignInBtn;
    @BindView(R.id.tv_sign_in_time)
    public TextView mTvSignInTime;
    /**
     * Panel with the sign-in button; it is swapped for mRlSignInInfo once a sign-in result is
     * shown.
     */
    @BindView(R.id.rl_sign_in)
    public RelativeLayout mRlSignIn;
    @BindView(R.id.tv_real_sign_in_time)
    public TextView mTvRealSignInTime;
    @BindView(R.id.tv_sign_in_status)
    public TextView mTvSignInStatus;
    @BindView(R.id.tv_am_sign_in_location)
    public TextView mTvAmSignInLocation;
    @BindView(R.id.img_am)
    public ImageView mImgAm;
    @BindView(R.id.rl_sign_in_info)
    public RelativeLayout mRlSignInInfo;
    @BindView(R.id.tv_sign_out_btn)
    public TextView mTvSignOutBtn;
    @BindView(R.id.tv_sign_out_time)
    public TextView mTvSignOutTime;
    @BindView(R.id.rl_sign_out)
    public RelativeLayout mRlSignOut;
    @BindView(R.id.tv_real_sign_out_time)
    public TextView mTvRealSignOutTime;
    @BindView(R.id.tv_sign_out_status)
    public TextView mTvSignOutStatus;
    @BindView(R.id.tv_pm_sign_out_location)
    public TextView mTvPmSignOutLocation;
    @BindView(R.id.img_pm)
    public ImageView mImgPm;
    @BindView(R.id.rl_sign_out_info)
    public RelativeLayout mRlSignOutInfo;


    /**
     * The presenter receives the launch Intent together with this view, so it can read whatever
     * extras the caller supplied.
     */
    @Override
    public void createPresenter() {
        presenter= new ParentQrcodeSignPresenter(this,getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_parent_sign;
    }

    @Override
    public void initView() {
        // Header values are set once here; the avatar is looked up by the IM account cached in
        // NetIMCache, and the name and school come from the User cached in Config.
        setTitle("扫码签到");
        mTvSignInBtn.setText("上学打卡");
        mTvSignOutBtn.setText("放学打卡");
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        User user = Config.getInstance().getUser();
        mTvName.setText(user.getName());
        mTvSchoolName.setText(user.getSchoolName());
        // The date line uses the yyyy-MM-dd pattern, so it shows the day only, with no clock time.
        mTvCurrentTime.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        // presenter.resume() is also called from onResume(), so the presenter must cope with being
        // resumed more than once.
        presenter.resume();
        checkSignPermission();
    }

    /**
     * 检查打卡权限
     */
    @SuppressLint("CheckResult")
    public final void checkSignPermission() {
        // If location access is already held, the presenter is told at once. Otherwise
        // RxPermissions asks for it and reports through onPermissionResult, with any error going
        // to onPermissionError.
        if (PermissionsUtils.hasPermissions(this, PermissionsUtils.LOCATION)) {
            presenter.onPermissionGranted();
        } else {
            new RxPermissions(this)
                    .requestEach(PermissionsUtils.LOCATION)
                    .subscribe(result -> onPermissionResult(result),
                            throwable -> onPermissionError(throwable));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the settings screen opened in onPermissionResult is handled.
        // Settings usually comes back with RESULT_CANCELED, so the permission is checked again
        // directly instead of trusting the result code. If it is still denied, nothing further
        // happens.
        if (resultCode == Activity.RESULT_CANCELED && PermissionsUtils.SETTINGS_REQUEST_CODE == requestCode) {
            if (PermissionsUtils.hasPermissions(this, PermissionsUtils.LOCATION)) {
                presenter.onPermissionGranted();
            }
        }
    }

    /**
     * A grant goes to the presenter. A denial where no rationale should be shown (the user chose
     * not to be asked again) opens app settings with SETTINGS_REQUEST_CODE, which onActivityResult
     * waits for. A plain denial is dropped silently.
     */
    private void onPermissionResult(Permission result) throws Exception {
        if (result.granted) {
            presenter.onPermissionGranted();
        } else if (!result.shouldShowRequestPermissionRationale) {
            PermissionsUtils.openSettings(this, PermissionsUtils.SETTINGS_REQUEST_CODE);
        }
    }

    /**
     * Any failure in the permission request shows only a location-error toast.
     */
    private void onPermissionError(Throwable throwable) throws Exception {
        toast(R.string.error_location);
    }


    @Override
    public void onDestroy() {
        // The presenter is released before the base class runs its own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Taps arrive through the debounced listener attached in ParentQrcodeSignActivity_ViewBinding.
     */
    @OnClick(R.id.tv_sign_in_btn)
    public void onTvSignInClicked() {
        presenter.signIn();
    }

    @OnClick(R.id.tv_sign_out_btn)
    public void onTvSignOutClicked() {
        presenter.signOut();
    }

    @Override
    public void showFenceName(String content) {
        mTvElectronicFence.setText(content);
    }

    @Override
    public void showSignTimes(String signInTime, String signOutTime) {
        // These are the times shown inside the button panels. The actual clock-in and clock-out
        // times go to the separate views filled by the result methods.
        mTvSignInTime.setText(signInTime);
        mTvSignOutTime.setText(signOutTime);
    }


    @Override
    public void showNotSignedIn() {
        mRlSignIn.setVisibility(View.VISIBLE);
        mRlSignInInfo.setVisibility(View.GONE);
        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void showSignOutPending() {
        mRlSignOut.setVisibility(View.VISIBLE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void showSignInResult(String signInTime, boolean haveWarn, String content, String imgFile) {
        mRlSignIn.setVisibility(View.GONE);
        mRlSignInInfo.setVisibility(View.VISIBLE);
        mTvRealSignInTime.setText(signInTime);
        mTvAmSignInLocation.setText(content);
        if (haveWarn) {
            mTvSignInStatus.setText("迟到");
            mTvSignInStatus.setTextColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            mTvSignInStatus.setBackgroundResource(R.drawable.round_bg_sign_warn);
        } else {
            mTvSignInStatus.setText("正常");
            mTvSignInStatus.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            mTvSignInStatus.setBackgroundResource(R.drawable.round_bg_sign_success);
        }
        if (TextUtils.isEmpty(imgFile)) {
            mImgAm.setVisibility(View.GONE);
        } else {
            mImgAm.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(this, Constant.getBaseUrl() + imgFile, mImgAm);
        }
    }

    @Override
    public void showSignOutResult(String signOutTime, boolean haveWarn, String content, String imgFile) {
        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.VISIBLE);
        mTvRealSignOutTime.setText(signOutTime);
        mTvPmSignOutLocation.setText(content);
        if (haveWarn) {
            mTvSignOutStatus.setText("早退");
            mTvSignOutStatus.setTextColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark));
            mTvSignOutStatus.setBackgroundResource(R.drawable.round_bg_sign_warn);
        } else {
            mTvSignOutStatus.setText("正常");
            mTvSignOutStatus.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
            mTvSignOutStatus.setBackgroundResource(R.drawable.round_bg_sign_success);
        }
        if (TextUtils.isEmpty(imgFile)) {
            mImgPm.setVisibility(View.GONE);
        } else {
            mImgPm.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(this, Constant.getBaseUrl() + imgFile, mImgPm);
        }
    }

    /**
     * The user is shown once, when the screen is built (initView).
     */
    @Override
    public void showUserInfo() {
    }

    @Override
    public void checkPermission() {
        checkSignPermission();
    }
}
