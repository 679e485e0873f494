package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.widget.SignView;

import session.UserManager;
import util.DateUtils2;
import util.PermissionCodes;

import contract.AttendancePresenter;
import contract.AttendanceView;

import presenter.AttendancePresenterImpl;

import permission.PermissionHelper;
import permission.PermissionRequest;
import permission.PermissionResult;

/**
 * Sign-in screen. It shows the user, today's date and the sign times, and signs each slot through
 * the presenter once location permission is available.
 */
public class AttendanceActivity extends BaseActivity<AttendancePresenter> implements AttendanceView {
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;
    @BindView(2131363970)
    public TextView mTvName;
    @BindView(2131363889)
    public TextView mTvDay;
    @BindView(2131364037)
    public TextView mTvSchoolName;
    @BindView(2131363376)
    public SignView mRLAmStart;
    @BindView(2131363375)
    public SignView mRLAmOff;
    @BindView(2131363393)
    public SignView mRLPmStart;
    @BindView(2131363392)
    public SignView mRLPmOff;
    @BindView(2131363834)
    public TextView mTvAmTime;
    @BindView(2131364001)
    public TextView mTvPmTime;
    @BindView(2131363908)
    public TextView mTvElectronicFence;

    @Override
    public void initPresenter() {
        mPresenter = new AttendancePresenterImpl(this);
    }

    /**
     * Expects UserManager to hold a user; the name and school are read from it without a null
     * check.
     */
    public final void loadUserInfo() {
        User user = UserManager.getInstance().getUser();
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mTvName.setText(user.getName());
        mTvDay.setText(DateUtils2.formatNow("yyyy-MM-dd"));
        mTvSchoolName.setText(user.getSchoolName());
    }

    @Override
    public int getLayoutId() {
        return 2131558460;
    }

    @Override
    public void initView() {
        setTitle("签到打卡");
        setMenuText("打卡记录");
    }

    @Override
    public void onMenuClicked() {
        Intent intent = new Intent(this, TeacherSignActivity.class);
        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        loadUserInfo();
        mPresenter.loadSignTimes();
        // Location starts at once if permission is already held; otherwise it starts only after a
        // grant.
        checkLocationPermission();
    }

    @SuppressLint("CheckResult")
    public final void checkLocationPermission() {
        if (PermissionHelper.getInstance().hasPermissions(mContext, PermissionCodes.LOCATION_CHECK)) {
            mPresenter.startLocation();
        } else {
            // requestEach reports each permission separately, so onPermissionResult may run more
            // than once.
            new PermissionRequest(mContext, PermissionCodes.LOCATION_REQUEST)
                    .requestEach(PermissionCodes.LOCATION_REQUEST)
                    .subscribe(result -> onPermissionResult(result), t -> onPermissionError(t));
        }
    }

    private void onPermissionResult(PermissionResult result) throws Exception {
        if (result.granted) {
            mPresenter.startLocation();
        } else if (!result.shouldShowRationale) {
            // denied permanently: send the user to the permission settings
            PermissionHelper.getInstance().openSettings(mContext, PermissionCodes.LOCATION_REQUEST);
        }
    }

    /**
     * Location is not started on error, and the sign views are left as they are.
     */
    private void onPermissionError(Throwable t) throws Exception {
        showToast(2131952441);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the permission settings screen
        if (resultCode == 0) {
            if (PermissionHelper.REQUEST_CODE_SETTINGS == requestCode) {
                if (PermissionHelper.getInstance().hasPermissions(mContext, PermissionCodes.LOCATION_CHECK)) {
                    mPresenter.startLocation();
                }
            }
        }
    }

    @OnClick({2131363376})
    public void onAmStartClicked() {
        // Already signed slots ignore clicks, so the same slot is never sent twice from here.
        if (!mRLAmStart.isSigned())
            mPresenter.sign("am");
    }

    @OnClick({2131363393})
    public void onPmStartClicked() {
        if (!mRLPmStart.isSigned())
            mPresenter.sign("pm_start");
    }

    @OnClick({2131363375})
    public void onAmOffClicked() {
        if (!mRLAmOff.isSigned())
            mPresenter.sign("am_off");
    }

    @OnClick({2131363392})
    public void onPmOffClicked() {
        if (!mRLPmOff.isSigned())
            mPresenter.sign("pm");
    }

    @Override
    public SignView getAmStartView() {
        return mRLAmStart;
    }

    @Override
    public SignView getAmOffView() {
        return mRLAmOff;
    }

    @Override
    public SignView getPmStartView() {
        return mRLPmStart;
    }

    @Override
    public SignView getPmOffView() {
        return mRLPmOff;
    }

    @Override
    public void setElectronicFence(String str) {
        mTvElectronicFence.setText(str);
    }

    @Override
    public void setSignTimes(String am, String pm) {
        mTvPmTime.setText(pm);
        mTvAmTime.setText(am);
    }

    // true shows all four sign views, false only the morning start and the afternoon end
    @Override
    public void setFullSignMode(boolean b) {
        if (b) {
            mRLAmStart.setVisibility(View.VISIBLE);
            mRLAmOff.setVisibility(View.VISIBLE);
            mRLPmStart.setVisibility(View.VISIBLE);
            mRLPmOff.setVisibility(View.VISIBLE);
        } else {
            mRLAmStart.setVisibility(View.VISIBLE);
            mRLAmOff.setVisibility(View.GONE);
            mRLPmStart.setVisibility(View.GONE);
            mRLPmOff.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops location updates started in initData or after a permission grant, before the base
        // teardown runs.
        mPresenter.stopLocation();
        super.onDestroy();
    }
}
