/*
 * Shows one user's attendance for today: avatar, name, date, school, the am/pm working hours, a
 * location text and four sign slots. initData fills the header from the stored user, starts the
 * presenter, then secures location permission before the presenter's map is initialised, retrying
 * after a trip to system settings. Tapping a slot that is not yet signed asks the presenter to
 * sign with that slot's key. The presenter reports back through the contract methods, which write
 * sign times, late or early-leave labels and location text into the slots.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.widget.SignView;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.PermissionsUtils;

import com.yl.lovestudy.mvp.contract.AttendanceContract;

import com.yl.lovestudy.mvp.presenter.AttendancePresenter;

import com.yl.lovestudy.permissions.Permission;
import com.yl.lovestudy.permissions.RxPermissions;

/**
 * 考勤
 */
public class AttendanceFragment extends BaseFragment<AttendancePresenter> implements AttendanceContract.View {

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
    public int getLayoutId() {
        return R.layout.fragment_attendance;
    }

    @Override
    public void initView() {
    }

    /**
     * Declared with throws Exception to fit the RxJava consumer used in checkLocationPermission.
     */
    private void onPermissionResult(Permission permissionResult) throws Exception {
        // A plain denial that can still be asked again does nothing; only a "don't ask again"
        // denial sends the user to settings.
        if (permissionResult.granted) {
            // 权限允许
            presenter.initMap();
        } else if (!permissionResult.shouldShowRequestPermissionRationale) {
            // 用户勾选了不再询问

            PermissionsUtils.openSettings(getActivity(), PermissionsUtils.SETTINGS_REQUEST_CODE);
        }
    }

    private void onPermissionError(Throwable e) throws Exception {
        toast(R.string.str_permission_request_error);
    }

    public SignView getRLAmStart() {
        return mRLAmStart;
    }

    public SignView getRLAmOff() {
        return mRLAmOff;
    }

    public SignView getRLPmStart() {
        return mRLPmStart;
    }

    public SignView getRLPmOff() {
        return mRLPmOff;
    }

    /**
     * CheckResult is suppressed because the returned subscription is not kept.
     */
    @SuppressLint("CheckResult")
    public final void checkLocationPermission() {

        // Skips the request dialog when permission is already held and goes straight to the map.
        if (PermissionsUtils.hasPermissions(getActivity(), PermissionsUtils.LOCATION)) {
            presenter.initMap();
        } else {
            new RxPermissions(this).requestEach(PermissionsUtils.LOCATION).subscribe(pResult -> onPermissionResult(pResult), e -> onPermissionError(e));
        }
    }

    @Override
    public void initData() {
        // Header data comes from local state and needs no permission, so it is shown before the
        // permission check.
        bindUserInfo();
        presenter.initData();

        checkLocationPermission();
    }

    @Override
    public void initPresenter() {
        presenter = new AttendancePresenter(this);
    }

    /**
     * 更新打卡项的显示
     *
     * @param isWorkDay
     */
    public void updateSignViews(boolean isWorkDay) {

        // A work day shows all four slots; any other day shows only the morning sign-in and the
        // afternoon sign-out.
        if (isWorkDay) {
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //权限请求后回调
        if (resultCode == Activity.RESULT_CANCELED && PermissionsUtils.SETTINGS_REQUEST_CODE == requestCode) {
            if (PermissionsUtils.hasPermissions(getActivity(), PermissionsUtils.LOCATION)) {
                presenter.initMap();
            }
        }
    }

    @OnClick(R.id.rl_am_off)
    public void onAmOffClicked() {
        // Each handler sends its own key only while the slot is unsigned: rl_am_off sends
        // "am_off", rl_am_start "am", rl_pm_off "pm" and rl_pm_start "pm_start".
        if (!mRLAmOff.isSigned()) presenter.sign("am_off");
    }

    @OnClick(R.id.rl_am_start)
    public void onAmStartClicked() {
        if (!mRLAmStart.isSigned()) presenter.sign("am");
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is released before the fragment's own teardown.
            presenter.destroy();
        }
        super.onDestroy();
    }

    @OnClick(R.id.rl_pm_off)
    public void onPmOffClicked() {
        if (!mRLPmOff.isSigned()) presenter.sign("pm");
    }

    @OnClick(R.id.rl_pm_start)
    public void onPmStartClicked() {
        if (!mRLPmStart.isSigned()) presenter.sign("pm_start");
    }

    public void showSignTimes(String amTime, String pmTime) {
        mTvPmTime.setText(pmTime);
        mTvAmTime.setText(amTime);
    }

    public void showElectronicFence(String lastRemoteData) {
        mTvElectronicFence.setText(lastRemoteData);
    }

    public final void bindUserInfo() {
        // The name and school come from the stored User, while the avatar is loaded by the
        // messaging account, not by the User.
        User user = Config.getInstance().getUser();
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mTvName.setText(user.getName());
        // The day shows today in yyyy-MM-dd form, e.g. 2024-03-05 for 5 March 2024.
        mTvDay.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
        mTvSchoolName.setText(user.getSchoolName());
    }
    // The main contract's view: the fence text, the working hours, the morning sign-in and the
    // evening sign-out slots.

    @Override
    public void setAmLocation(String location) {
        // The am and pm locations share one text view, so whichever arrives last is shown.
        showElectronicFence(location);
    }

    @Override
    public void setPmLocation(String location) {
        showElectronicFence(location);
    }

    @Override
    public void setAttendanceTime(String am, String pm) {
        showSignTimes(am, pm);
    }

    @Override
    public void setSignInInfo(String time, boolean afterStartClass, String locationText) {
        // When afterStartClass is true the slot text is prefixed with "迟到 " (late), e.g. "迟到 Gate
        // A"; otherwise it is the location alone.
        mRLAmStart.setSigned(time, afterStartClass ? "迟到 " + locationText : locationText);
    }

    @Override
    public void unSignIn() {
        mRLAmStart.setUnsigned();
    }

    @Override
    public void setSignOutInfo(String time, boolean beforeOver, String locationText) {
        // Same pattern for sign-out: beforeOver prefixes "早退 " (left early) to the location text.
        mRLPmOff.setSigned(time, beforeOver ? "早退 " + locationText : locationText);
    }

    @Override
    public void unSignOut() {
        mRLPmOff.setUnsigned();
    }
}
