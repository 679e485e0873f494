/*
 * Binds VipActivity's annotated views from its layout and routes clicks on fab_switch to
 * onFabClicked, then undoes both on unbind. The fab view is looked up once and used both for the
 * mFab field and for the click listener. It is kept in fabView so unbind can remove that listener.
 * Lookups use the required variants, so a missing id or a view of another type fails during
 * binding.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding extends BaseActivity_ViewBinding {
    public VipActivity activity;
    public View fabView;

    @UiThread
    public VipActivity_ViewBinding(VipActivity target, View view) {
        super(target, view);
        this.activity = target;
        target.mIvAvatar = Utils.findRequiredViewAsType(view, R.id.civ_avatar, "field 'mIvAvatar'", HeadImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_nick_name, "field 'mTvName'", TextView.class);
        target.mIvVipMark = Utils.findRequiredViewAsType(view, R.id.iv_vip_mark, "field 'mIvVipMark'", ImageView.class);
        target.mTvVipStatus = Utils.findRequiredViewAsType(view, R.id.tv_valid_time, "field 'mTvVipStatus'", TextView.class);
        target.mTvVipTip = Utils.findRequiredViewAsType(view, R.id.tv_vip_tip, "field 'mTvVipTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.lv_package, "field 'mRecyclerView'", RecyclerView.class);

        View view3 = Utils.findRequiredView(view, R.id.fab_switch, "field 'mFab' and method 'onFabClicked'");
        target.mFab = Utils.castView(view3, R.id.fab_switch, "field 'mFab'", FloatingActionButton.class);
        fabView = view3;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap toggles the user popup only once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFabClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = activity;
        // Calling unbind a second time throws, because activity was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mIvVipMark = null;
        target.mTvVipStatus = null;
        target.mTvVipTip = null;
        target.mRecyclerView = null;
        target.mFab = null;

        // The listener is removed before fabView is dropped, so the view no longer refers back to
        // the activity.
        fabView.setOnClickListener(null);
        fabView = null;

        super.unbind();
    }
}
