/*
 * Shows a sign-in screen with the user's avatar, name, school and today's date, plus four sign
 * slots and the texts for working hours and location. On start it loads the header, lets the
 * presenter load its data, and calls initMap on the presenter only once location permission is
 * held, whether it was already granted, granted by the dialog, or granted from the settings
 * screen. A slot click sends a type string to presenter.sign unless that slot already shows as
 * signed. The presenter pushes results back through the contract methods at the bottom, which
 * update the fence text, the hours and the morning-start and afternoon-end slots.
 */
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

import com.yl.lovestudy.Config;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.PermissionsUtils;

import com.yl.lovestudy.mvp.contract.AttendanceContract;

import com.yl.lovestudy.mvp.presenter.AttendancePresenter;

import com.yl.lovestudy.permissions.Permission;
import com.yl.lovestudy.permissions.RxPermissions;

public class AttendanceActivity extends BaseActivity<AttendancePresenter> implements AttendanceContract.View {
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_day)
    public TextView mTvDay;
    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;
    @BindView(R.id.rl_am_start)
    public SignView mRLAmStart;
    @BindView(R.id.rl_am_off)
    public SignView mRLAmOff;
    @BindView(R.id.rl_pm_start)
    public SignView mRLPmStart;
    @BindView(R.id.rl_pm_off)
    public SignView mRLPmOff;
    @BindView(R.id.tv_am_time)
    public TextView mTvAmTime;
    @BindView(R.id.tv_pm_time)
    public TextView mTvPmTime;
    @BindView(R.id.tv_edectronic_fence)
    public TextView mTvElectronicFence;

    @Override
    public void initPresenter() {
        mPresenter = new AttendancePresenter(this);
    }

    /**
     * Reads the current user from Config, loads the avatar for the IM account, and formats today's
     * date as "yyyy-MM-dd".
     */
    public final void loadUserInfo() {
        User user = Config.getInstance().getUser();
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mTvName.setText(user.getName());
        mTvDay.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
        mTvSchoolName.setText(user.getSchoolName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance;
    }

    @Override
    public void initView() {
        setTitle("签到打卡");
        // The menu opens TeacherSignActivity through onMenuClicked.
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
        // The header is filled first and the presenter data is loaded next; the map setup waits
        // for the permission check.
        loadUserInfo();
        mPresenter.initData();
        checkLocationPermission();
    }

    @SuppressLint("CheckResult")
    public final void checkLocationPermission() {
        // If permission is already held, the map is set up directly without showing a dialog.
        if (PermissionsUtils.hasPermissions(mContext, PermissionsUtils.LOCATION)) {
            mPresenter.initMap();
        } else {
            // Each permission result emitted goes to onPermissionResult, and any stream error goes
            // to onPermissionError.
            new RxPermissions(this)
                    .requestEach(PermissionsUtils.LOCATION)
                    .subscribe(result -> onPermissionResult(result), t -> onPermissionError(t));
        }
    }

    private void onPermissionResult(Permission result) throws Exception {
        // Granted results set up the map. A denial that still allows a rationale does nothing
        // here. A denial without a rationale opens the app's settings page with
        // SETTINGS_REQUEST_CODE.
        if (result.granted) {
            mPresenter.initMap();
        } else if (!result.shouldShowRequestPermissionRationale) {
            // denied permanently: send the user to the permission settings
            PermissionsUtils.openSettings(mContext, PermissionsUtils.SETTINGS_REQUEST_CODE);
        }
    }

    private void onPermissionError(Throwable t) throws Exception {
        // A failed request only shows a toast; the map stays uninitialised.
        toast(R.string.str_permission_request_error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the permission settings screen
        if (resultCode == RESULT_CANCELED) {
            // The settings screen returns no grant result, so permission is checked again here,
            // and initMap runs only if it is now held.
            if (PermissionsUtils.SETTINGS_REQUEST_CODE == requestCode) {
                if (PermissionsUtils.hasPermissions(mContext, PermissionsUtils.LOCATION)) {
                    mPresenter.initMap();
                }
            }
        }
    }

    @OnClick({R.id.rl_am_start})
    public void onAmStartClicked() {
        // Each slot handler skips the call if its view already reports signed. The type strings
        // are "am" for morning start, "am_off" for morning end, "pm_start" for afternoon start and
        // "pm" for afternoon end.
        if (!mRLAmStart.isSigned())
            mPresenter.sign("am");
    }

    @OnClick({R.id.rl_pm_start})
    public void onPmStartClicked() {
        if (!mRLPmStart.isSigned())
            mPresenter.sign("pm_start");
    }

    @OnClick({R.id.rl_am_off})
    public void onAmOffClicked() {
        if (!mRLAmOff.isSigned())
            mPresenter.sign("am_off");
    }

    @OnClick({R.id.rl_pm_off})
    public void onPmOffClicked() {
        if (!mRLPmOff.isSigned())
            mPresenter.sign("pm");
    }

    /**
     * Accessors for the four slot views, used by code outside this class that needs to update
     * slots other than the two handled by the contract methods below.
     */
    public SignView getAmStartView() {
        return mRLAmStart;
    }

    public SignView getAmOffView() {
        return mRLAmOff;
    }

    public SignView getPmStartView() {
        return mRLPmStart;
    }

    public SignView getPmOffView() {
        return mRLPmOff;
    }

    public void setElectronicFence(String fenceText) {
        mTvElectronicFence.setText(fenceText);
    }

    public void setSignTimes(String am, String pm) {
        // Writes the afternoon and morning hour texts; the order of the two writes makes no
        // difference.
        mTvPmTime.setText(pm);
        mTvAmTime.setText(am);
    }

    // true shows all four sign views, false only the morning start and the afternoon end
    public void setFullSignMode(boolean fullMode) {
        if (fullMode) {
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
        // The presenter is released before the base teardown runs.
        mPresenter.destroy();
        super.onDestroy();
    }
    // The main contract's view: the fence text, the working hours, the morning sign-in and the
    // evening sign-out slots.

    @Override
    public void setAmLocation(String location) {
        // The morning and afternoon locations both write to the same fence text, so whichever is
        // set last is shown.
        setElectronicFence(location);
    }

    @Override
    public void setPmLocation(String location) {
        setElectronicFence(location);
    }

    @Override
    public void setAttendanceTime(String am, String pm) {
        setSignTimes(am, pm);
    }

    @Override
    public void setSignInInfo(String time, boolean afterStartClass, String locationText) {
        // Only the morning-start slot is updated. When afterStartClass is true, the subtitle
        // becomes "迟到 " followed by the location text; otherwise it is the location text alone.
        mRLAmStart.setSigned(time, afterStartClass ? "迟到 " + locationText : locationText);
    }

    @Override
    public void unSignIn() {
        // Resets the morning-start slot to its unsigned look.
        mRLAmStart.setUnsigned();
    }

    @Override
    public void setSignOutInfo(String time, boolean beforeOver, String locationText) {
        // Only the afternoon-end slot is updated. When beforeOver is true, "早退 " is placed in
        // front of the location text.
        mRLPmOff.setSigned(time, beforeOver ? "早退 " + locationText : locationText);
    }

    @Override
    public void unSignOut() {
        // Resets the afternoon-end slot to its unsigned look.
        mRLPmOff.setUnsigned();
    }
}
