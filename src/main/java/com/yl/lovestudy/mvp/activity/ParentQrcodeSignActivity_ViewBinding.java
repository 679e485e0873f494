/*
 * Connects ParentQrcodeSignActivity's public view fields to views in its layout, sends the two
 * button taps to the activity's handlers, and undoes all of this in unbind(). The constructor
 * looks up each id in the source view; a missing view or one of the wrong type fails, and the
 * error message names the field. The two clickable views are also kept here so their listeners can
 * be removed later. unbind() may run only once: a second call finds target64 null and throws.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ParentQrcodeSignActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * The activity being bound; unbind() sets it to null, which is how a repeated unbind is
     * detected.
     */
    public ParentQrcodeSignActivity target64;
    /**
     * Views that carry click listeners, kept only so unbind() can detach those listeners.
     */
    public View signInButtonView,signOutButtonView;

    @UiThread
    public ParentQrcodeSignActivity_ViewBinding(ParentQrcodeSignActivity target, View source) {
        // The base class binds its own views first, then this class fills the activity's fields.
        super(target, source);

        this.target64 = target;

        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", HeadImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'mTvCurrentTime'", TextView.class);
        target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
        target.mTvElectronicFence = Utils.findRequiredViewAsType(source, R.id.tv_electronic_fence, "field 'mTvElectronicFence'", TextView.class);
        // The sign-in button is looked up once as a plain View, so the same object becomes both
        // the TextView field and the click source. The description string names both uses for the
        // error message.
        View view = Utils.findRequiredView(source, R.id.tv_sign_in_btn, "field 'mTvSignInBtn' and method 'onTvSignInClicked'");
        target.mTvSignInBtn = Utils.castView(view, R.id.tv_sign_in_btn, "field 'mTvSignInBtn'", TextView.class);
        signInButtonView = view;
        // A DebouncingOnClickListener ignores taps that follow too quickly after one it has just
        // handled, so a double tap does not send two sign-ins to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSignInClicked();

            }
        });
        target.mTvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'mTvSignInTime'", TextView.class);
        target.mRlSignIn = Utils.findRequiredViewAsType(source, R.id.rl_sign_in, "field 'mRlSignIn'", RelativeLayout.class);
        target.mTvRealSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_real_sign_in_time, "field 'mTvRealSignInTime'", TextView.class);
        target.mTvSignInStatus = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_status, "field 'mTvSignInStatus'", TextView.class);
        target.mTvAmSignInLocation = Utils.findRequiredViewAsType(source, R.id.tv_am_sign_in_location, "field 'mTvAmSignInLocation'", TextView.class);
        target.mImgAm = Utils.findRequiredViewAsType(source, R.id.img_am, "field 'mImgAm'", ImageView.class);
        target.mRlSignInInfo = Utils.findRequiredViewAsType(source, R.id.rl_sign_in_info, "field 'mRlSignInInfo'", RelativeLayout.class);
        // The local variable is reused for the sign-out button, which is bound the same way and
        // calls onTvSignOutClicked.
        view = Utils.findRequiredView(source, R.id.tv_sign_out_btn, "field 'mTvSignOutBtn' and method 'onTvSignOutClicked'");
        target.mTvSignOutBtn = Utils.castView(view, R.id.tv_sign_out_btn, "field 'mTvSignOutBtn'", TextView.class);
        signOutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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
    public void unbind() {
        // Clears target64 before anything else, so any later call hits the exception.
        ParentQrcodeSignActivity target = this.target64;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target64 = null;

        // Each bound field is nulled so the activity no longer holds the layout's views once
        // unbinding is done.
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

        // The anonymous listeners capture the activity, so removing them breaks the views' path
        // back to it; the base class is unbound last.
        signInButtonView.setOnClickListener(null);
        signInButtonView = null;
        signOutButtonView.setOnClickListener(null);
        signOutButtonView = null;

        super.unbind();
    }
}
