/*
 * Shows the parent's daily school check-in page: the user card, the fence name, the scheduled
 * times, and an arrival and a departure panel that each switch between a button and a recorded
 * result. The presenter fills the page through the contract's view methods. This fragment calls
 * presenter.resume on every onResume and presenter.destroy when the view is torn down. The two
 * buttons forward to presenter.signIn and presenter.signOut. When the presenter calls
 * checkPermission, location permission is ensured in one of three ways: a direct check, a runtime
 * request, or a recheck on return from the app settings screen. Each of these ends in
 * presenter.onPermissionGranted.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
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
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.bean.User;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.permissions.Permission;
import com.yl.lovestudy.permissions.RxPermissions;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.PermissionsUtils;

import com.yl.lovestudy.mvp.contract.ParentQrcodeSignContract;

import com.yl.lovestudy.mvp.presenter.ParentQrcodeSignPresenter;


public class ParentQrcodeSignFragment extends BaseFragment<ParentQrcodeSignContract.Presenter> implements ParentQrcodeSignContract.View
{
    @BindView(R.id.iv_head)
    public HeadImageView mIvHead;

    @BindView(R.id.tv_name)
    public TextView mTvName;

    @BindView(R.id.tv_school_name)
    public TextView mTvSchoolName;

    @BindView(R.id.tv_current_time)
    public TextView mTvCurrentTime;

    @BindView(R.id.tv_electronic_fence)
    public TextView mTvElectronicFence;

    @BindView(R.id.tv_sign_in_status)
    public TextView mTvSignInStatus;

    @BindView(R.id.tv_sign_out_status)
    public TextView mTvSignOutStatus;

    @BindView(R.id.tv_sign_in_btn)
    public TextView mTvSignInBtn;

    @BindView(R.id.tv_sign_out_btn)
    public TextView mTvSignOutBtn;

    @BindView(R.id.tv_sign_in_time)
    public TextView mTvSignInTime;

    @BindView(R.id.tv_sign_out_time)
    public TextView mTvSignOutTime;

    @BindView(R.id.rl_sign_in)
    public RelativeLayout mRlSignIn;

    @BindView(R.id.rl_sign_out)
    public RelativeLayout mRlSignOut;

    @BindView(R.id.tv_real_sign_in_time)
    public TextView mTvRealSignInTime;

    @BindView(R.id.tv_real_sign_out_time)
    public TextView mTvRealSignOutTime;

    @BindView(R.id.tv_am_sign_in_location)
    public TextView mTvAmSignInLocation;

    @BindView(R.id.tv_pm_sign_out_location)
    public TextView mTvPmSignOutLocation;

    @BindView(R.id.img_am)
    public ImageView mImgAm;

    @BindView(R.id.img_pm)
    public ImageView mImgPm;

    @BindView(R.id.rl_sign_in_info)
    public RelativeLayout mRlSignInInfo;
    
    @BindView(R.id.rl_sign_out_info)
    public RelativeLayout mRlSignOutInfo;


    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_parent_qrcode_sign;
    }

    /**
     * The page shows the user and loads its state each time it shows (onResume).
     */
    @Override
    public void initView()
    {
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void initPresenter()
    {
        // Every later presenter call in this fragment dereferences this field, so it must be set
        // before onResume or any click reaches the fragment.
        presenter = new ParentQrcodeSignPresenter(this);
    }

    @Override
    public void showNotSignedIn()
    {
        // Only the arrival button panel stays visible. Both departure panels are hidden, so
        // departure cannot be tapped until the presenter shows it.
        mRlSignIn.setVisibility(View.VISIBLE);
        mRlSignInInfo.setVisibility(View.GONE);
        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void showSignInResult(String signInResultTime, boolean isLate, String signInLocation, String path)
    {
        // Swaps the arrival button for the arrival result. The departure panels are left alone, so
        // the presenter must call showSignOutPending or showSignOutResult for that half.
        mRlSignIn.setVisibility(View.GONE);
        mRlSignInInfo.setVisibility(View.VISIBLE);
        mTvRealSignInTime.setText(signInResultTime);
        mTvAmSignInLocation.setText(signInLocation);
        // isLate selects the label "迟到" (late) with the warning orange colour and background.
        // Otherwise it shows "正常" (normal) in the theme colour.
        if (isLate)
        {
            mTvSignInStatus.setText("迟到");
            mTvSignInStatus.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark));
            mTvSignInStatus.setBackgroundResource(R.drawable.round_bg_sign_warn);
        }
        else
        {
            mTvSignInStatus.setText("正常");
            mTvSignInStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            mTvSignInStatus.setBackgroundResource(R.drawable.round_bg_sign_success);
        }
        // A null or empty path hides the photo. Otherwise the path is appended to the base URL
        // with no separator added, so the slash must come from one of the two parts.
        if (TextUtils.isEmpty(path))
        {
            mImgAm.setVisibility(View.GONE);
        }
        else
        {
            mImgAm.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(getContext(), Constant.getBaseUrl() + path, mImgAm);
        }
    }

    @Override
    public void showSignOutPending()
    {
        // Shows the departure button and hides its result. The arrival panels keep whatever state
        // they had.
        mRlSignOut.setVisibility(View.VISIBLE);
        mRlSignOutInfo.setVisibility(View.GONE);
    }

    @Override
    public void checkPermission()
    {
        // Entry point for the presenter to start the location permission flow before a sign
        // action.
        checkPermissionAndSign();
    }

    @Override
    public void showSignOutResult(String signInResultTime, boolean isLate, String signInLocation, String path)
    {
        mRlSignOut.setVisibility(View.GONE);
        mRlSignOutInfo.setVisibility(View.VISIBLE);
        mTvRealSignOutTime.setText(signInResultTime);
        mTvPmSignOutLocation.setText(signInLocation);
        // Here the flag selects "早退" (left early) with the warning style, or "正常" (normal)
        // otherwise.
        if (isLate)
        {
            mTvSignOutStatus.setText("早退");
            mTvSignOutStatus.setTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_orange_dark));
            mTvSignOutStatus.setBackgroundResource(R.drawable.round_bg_sign_warn);
        }
        else
        {
            mTvSignOutStatus.setText("正常");
            mTvSignOutStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.theme_color));
            mTvSignOutStatus.setBackgroundResource(R.drawable.round_bg_sign_success);
        }
        if (TextUtils.isEmpty(path))
        {
            mImgPm.setVisibility(View.GONE);
        }
        else
        {
            mImgPm.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(getContext(), Constant.getBaseUrl() + path, mImgPm);
        }
    }

    @Override
    public void showUserInfo()
    {
        // The button captions are set in code: "上学打卡" (arrival check-in) and "放学打卡" (departure
        // check-out).
        mTvSignInBtn.setText("上学打卡");
        mTvSignOutBtn.setText("放学打卡");
        mIvHead.loadBuddyAvatar(NetIMCache.getInstance().getAccount());
        // The user is dereferenced without a check, so a stored user is a precondition of this
        // method.
        User user = Config.getInstance().getUser();
        mTvName.setText(user.getName());
        mTvSchoolName.setText(user.getSchoolName());
        // Today's date is formatted with the year-month-day pattern.
        mTvCurrentTime.setText(DateUtil.getTimeStr("yyyy-MM-dd"));
    }

    @Override
    public void showFenceName(String name)
    {
        mTvElectronicFence.setText(name);
    }

    @Override
    public void showSignTimes(String signInTime, String signOutTime)
    {
        mTvSignInTime.setText(signInTime);
        mTvSignOutTime.setText(signOutTime);
    }

    @SuppressLint("CheckResult")
    public final void checkPermissionAndSign()
    {
        // If permission is already held, it goes straight to the presenter with no prompt shown.
        if (PermissionsUtils.hasPermissions(getActivity(), PermissionsUtils.LOCATION))
        {
            presenter.onPermissionGranted();
        }
        else
        {
            RxPermissions request = new RxPermissions(this);
            // Outcomes arrive asynchronously. Grants and denials go to onPermissionResult, and
            // request failures go to onPermissionError.
            request.requestEach(PermissionsUtils.LOCATION).subscribe(this::onPermissionResult, this::onPermissionError);
        }
    }

    private void onPermissionResult(Permission result) throws Exception
    {
        if (result.granted)
        {
            presenter.onPermissionGranted();
        }
        else
        {
            // The rationale flag is false after the user chose not to be asked again. Another
            // prompt would then be pointless, so the settings screen opens under
            // SETTINGS_REQUEST_CODE and onActivityResult rechecks. A plain denial does nothing,
            // and the user can tap again.
            if (!result.shouldShowRequestPermissionRationale)
            {
                PermissionsUtils.openSettings(getActivity(), PermissionsUtils.SETTINGS_REQUEST_CODE);
            }
        }
    }

    private void onPermissionError(Throwable throwable) throws Exception
    {
        // Only a toast is shown. The presenter is not told, so no sign action proceeds.
        toast(R.string.str_permission_request_error);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The presenter reloads the page state every time the fragment becomes visible again,
        // including after returning from the scan or settings screens.
        presenter.resume();
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is destroyed before super.onDestroyView, while the bound views still
        // exist, so no later presenter callback targets cleared views.
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from settings is handled, with resultCode 0 (Activity.RESULT_CANCELED).
        // Permission may have been toggled there, so it is rechecked. If it is still missing,
        // nothing happens.
        if (resultCode == 0 && PermissionsUtils.SETTINGS_REQUEST_CODE == requestCode)
        {
            if (PermissionsUtils.hasPermissions(getContext(), PermissionsUtils.LOCATION))
            {
                presenter.onPermissionGranted();
            }
        }
    }

    @OnClick(R.id.tv_sign_in_btn)
    public void onTvSignInClicked()
    {
        // Both buttons only forward to the presenter, which decides whether to ask for permission
        // first.
        presenter.signIn();
    }

    @OnClick(R.id.tv_sign_out_btn)
    public void onTvSignOutClicked()
    {
        presenter.signOut();
    }
}
