/*
 * Binds IMActivity's views: unread_cover and iv_add become fields, and taps on iv_add, iv_search
 * and tv_back go through debouncing listeners to onIvAddClicked, onIvSearchClicked and
 * onBackClicked. The views that get listeners are kept in fields so unbind can detach each
 * listener, clear the target's fields and then let the base view-pager binding clean up.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseViewPagerActivity_ViewBinding;

public class IMActivity_ViewBinding extends BaseViewPagerActivity_ViewBinding {

    @UiThread
    public IMActivity_ViewBinding(IMActivity target, View source) {
        super(target, source);
        // Stores the target so unbind can clear its fields and detect a repeated unbind.
        this.target = target;
        target.mUnreadCover = Utils.findRequiredViewAsType(source, R.id.unread_cover,"field 'mUnreadCover'", DropCover.class);
        View view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onIvAddClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        this.ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvAddClicked();
            }
        });
        // iv_search and tv_back are looked up only to attach click handlers; the activity gets no
        // field for them.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onIvSearchClicked'");
        this.ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onIvSearchClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClicked();
            }
        });
    }



    @Override
    public void unbind() {
        IMActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Once target is null, any later unbind call throws at the check above.
        this.target = null;

        target.mUnreadCover = null;
        target.mIvAdd = null;
        this.ivAddView.setOnClickListener(null);
        this.ivAddView = null;
        this.ivSearchView.setOnClickListener(null);
        this.ivSearchView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        // Base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }

    public IMActivity target;
    public View ivAddView;
    public View ivSearchView;
    public View backView;

}
