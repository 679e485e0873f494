/*
 * Connects ParentQrcodeSignFragment's view fields to the views in its inflated layout, and routes
 * taps on the two sign buttons to its click methods. The constructor looks up every id in source;
 * a missing id or a wrong view type throws at once rather than leaving a null field. unbind
 * reverses the work: it nulls every field and detaches both click listeners. It may run only once
 * per binding, because the cleared target is what marks the binding as spent.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;

public class ParentQrcodeSignFragment_ViewBinding implements Unbinder
{
    /**
     * Non-null while bound. unbind sets it to null, and a second unbind detects that and throws.
     */
    public ParentQrcodeSignFragment target;

    /**
     * The two button views are kept here so unbind can detach their listeners after the fragment's
     * own fields have been nulled.
     */
    public View signInBtnView;
    public View signOutBtnView;

    @UiThread
    public ParentQrcodeSignFragment_ViewBinding(final ParentQrcodeSignFragment target, View source)
    {
        this.target = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvElectronicFence = Utils.findRequiredViewAsType(source, R.id.tv_electronic_fence, "field 'mTvElectronicFence'", TextView.class);
        // The lookup and the cast are split because this view serves both as the mTvSignInBtn
        // field and as the click source. The message names both, so a missing id reports either
        // use.
        View view = Utils.findRequiredView(source, R.id.tv_sign_in_btn, "field 'mTvSignInBtn' and method 'onTvSignInClicked'");
        target.mTvSignInBtn = Utils.castView(view, R.id.tv_sign_in_btn, "field 'mTvSignInBtn'", TextView.class);
        signInBtnView = view;
        // The debouncing listener drops repeated taps that arrive in quick succession, so one tap
        // reaches the fragment's click method once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTvSignInClicked();
            }
        });
        // The remaining lookups follow the same pattern. Every field the fragment dereferences in
        // its show methods is filled before the constructor returns.
        target.mTvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'mTvSignInTime'", TextView.class);
        target.mRlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'mRlSignIn'", RelativeLayout.class);
        target.mTvRealSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_real_sign_in_time, "field 'mTvRealSignInTime'", TextView.class);
        target.mTvSignInStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_status, "field 'mTvSignInStatus'", TextView.class);
        target.mTvAmSignInLocation = Utils.findRequiredViewAsType(source, R.id.tv_am_sign_in_location, "field 'mTvAmSignInLocation'", TextView.class);
        target.mImgAm = Utils.findRequiredViewAsType(source, R.id.img_am, "field 'mImgAm'", ImageView.class);
        target.mRlSignInInfo = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_info, "field 'mRlSignInInfo'", RelativeLayout.class);
        // The departure button is bound like the arrival button: field, stored view and debounced
        // click forwarding to onTvSignOutClicked.
        view = Utils.findRequiredView(source, R.id.tv_sign_out_btn, "field 'mTvSignOutBtn' and method 'onTvSignOutClicked'");
        target.mTvSignOutBtn = Utils.castView(view, R.id.tv_sign_out_btn, "field 'mTvSignOutBtn'", TextView.class);
        signOutBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onTvSignOutClicked();
            }
        });
        target.mTvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'mTvSignOutTime'", TextView.class);
        target.mRlSignOut = Utils.findRequiredViewAsType(source, R.id.rl_sign_out, "field 'mRlSignOut'", RelativeLayout.class);
        target.mTvRealSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_real_sign_out_time, "field 'mTvRealSignOutTime'", TextView.class);
        target.mTvSignOutStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_status, "field 'mTvSignOutStatus'", TextView.class);
        target.mTvPmSignOutLocation = Utils.findRequiredViewAsType(source, R.id.tv_pm_sign_out_location, "field 'mTvPmSignOutLocation'", TextView.class);
        target.mImgPm = Utils.findRequiredViewAsType(source, R.id.img_pm, "field 'mImgPm'", ImageView.class);
        target.mRlSignOutInfo = Utils.findRequiredViewAsType(source, R.id.rl_sign_out_info, "field 'mRlSignOutInfo'", RelativeLayout.class);


    }

    @Override
    @CallSuper
    public void unbind()
    {
        ParentQrcodeSignFragment target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so the binding counts as spent even though the fields below
        // are released after it.
        this.target = null;

        // After this, fragment code that touches any of these fields gets null. Show methods
        // called after unbinding would throw a NullPointerException.
        target.mIvHead = null;
        target.mTvName = null;
        target.mTvCurrentTime = null;
        target.mTvSchoolName = null;
        target.mTvElectronicFence = null;
        target.mTvSignInBtn = null;
        target.mTvSignInTime = null;
        target.mRlSignIn = null;
        target.mTvRealSignInTime = null;
        target.mTvSignInStatus = null;
        target.mTvAmSignInLocation = null;
        target.mImgAm = null;
        target.mRlSignInInfo = null;
        target.mTvSignOutBtn = null;
        target.mTvSignOutTime = null;
        target.mRlSignOut = null;
        target.mTvRealSignOutTime = null;
        target.mTvSignOutStatus = null;
        target.mTvPmSignOutLocation = null;
        target.mImgPm = null;
        target.mRlSignOutInfo = null;

        // Removing the listeners drops the anonymous listeners' hold on the target, so the views
        // no longer keep the fragment reachable.
        signInBtnView.setOnClickListener(null);
        signInBtnView = null;
        signOutBtnView.setOnClickListener(null);
        signOutBtnView = null;
    }
}
