package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import session.UserManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.NetIMCache;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.User;
import com.yl.lovestudy.widget.SignView;

import util.DateUtils2;
import util.PermissionCodes;

import contract.AttendancePresenter;
import contract.AttendanceView;

import impl.AttendancePresenterImpl;

import permission.PermissionHelper;
import permission.PermissionRequest;
import permission.PermissionResult;

/**
 * 考勤
 */
public class AttendanceFragment extends BaseFragment<AttendancePresenter> implements AttendanceView {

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
     * A grant starts location. A denial with "don't ask again" set sends the user to system
     * settings. A plain denial does nothing, so the next check asks again.
     */
    private void onPermissionResult(PermissionResult permissionResult) throws Exception {
        if (permissionResult.granted) {
            // 权限允许
            presenter.startLocation();
        } else if (!permissionResult.shouldShowRationale) {
            // 用户勾选了不再询问

            PermissionHelper.getInstance().openSettings(getActivity(), PermissionCodes.REQUEST_PERMISSIONS);
        }
    }

    /**
     * A failed request only shows a toast. Location is not started.
     */
    private void onPermissionError(Throwable e) throws Exception {
        showToast(R.string.str_permission_request_error);
    }

    @Override
    public SignView getRLAmStart() {
        return mRLAmStart;
    }

    @Override
    public SignView getRLAmOff() {
        return mRLAmOff;
    }

    @Override
    public SignView getRLPmStart() {
        return mRLPmStart;
    }

    @Override
    public SignView getRLPmOff() {
        return mRLPmOff;
    }

    /**
     * If the permissions are already held, location starts at once. Otherwise location starts only
     * from onPermissionResult.
     */
    @SuppressLint("CheckResult")
    public final void checkLocationPermission() {

        if (PermissionHelper.getInstance().hasPermissions(getActivity(), PermissionCodes.CHECK_PERMISSIONS)) {
            presenter.startLocation();
        } else {
            // The returned subscription is not kept (hence the CheckResult suppression).
            new PermissionRequest(getActivity(), PermissionCodes.REQUEST_PERMISSIONS).request(PermissionCodes.REQUEST_PERMISSIONS).O(pResult -> onPermissionResult(pResult), e -> onPermissionError(e));
        }
    }

    @Override
    public void initData() {
        // The order is user header, then today's attendance, then the permission check, which may
        // start location.
        bindUserInfo();
        presenter.loadAttendanceInfo();

        checkLocationPermission();
    }

    @Override
    public void initPresenter() {
        presenter = new AttendancePresenterImpl(this);
    }

    /**
     * 更新打卡项的显示
     *
     * @param isWorkDay
     */
    @Override
    public void updateSignViews(boolean isWorkDay) {

        // On a workday all four slots show. On other days only the morning check-in and the
        // afternoon check-out show.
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
        if (resultCode == Activity.RESULT_CANCELED && PermissionHelper.SETTINGS_REQUEST_CODE == requestCode) {
            if (PermissionHelper.getInstance().hasPermissions(getActivity(), PermissionCodes.CHECK_PERMISSIONS)) {
                presenter.startLocation();
            }
        }
    }

    @OnClick(R.id.rl_am_off)
    public void onAmOffClicked() {
        // A slot that is already signed sends nothing, so a repeat tap can't sign twice. Each slot
        // sends its own key: am, am_off, pm_start, or pm for rl_pm_off.
        if (!mRLAmOff.isSigned()) presenter.sign("am_off");
    }

    @OnClick(R.id.rl_am_start)
    public void onAmStartClicked() {
        if (!mRLAmStart.isSigned()) presenter.sign("am");
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown.
        if (presenter != null) {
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

    @Override
    public void showSignTimes(String amTime, String pmTime) {
        mTvPmTime.setText(pmTime);
        mTvAmTime.setText(amTime);
    }

    @Override
    public void showElectronicFence(String lastRemoteData) {
        mTvElectronicFence.setText(lastRemoteData);
    }

    public final void bindUserInfo() {
        // getUser() must not return null here. Name and school both come from it.
        User custom = UserManager.getInstance().getUser();
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        mTvName.setText(custom.getName());
        // The date shown is the device's current date, not the server's.
        mTvDay.setText(DateUtils2.getCurrentDate("yyyy-MM-dd"));
        mTvSchoolName.setText(custom.getSchoolName());
    }
}
