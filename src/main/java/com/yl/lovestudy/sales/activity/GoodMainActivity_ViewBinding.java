/*
 * Binds GoodMainActivity's annotated view fields. The constructor first runs the base binding,
 * then looks up each view by id in source and assigns it to the target. unbind clears these fields
 * before handing off to the base unbind, and it can succeed only once.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class GoodMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    public GoodMainActivity target;

    @UiThread
    public GoodMainActivity_ViewBinding(GoodMainActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails at bind time if the layout lacks this id or the view is not
        // of the given type, so the layout and the field types must stay in step.
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.ivNavigationIcon = Utils.findRequiredViewAsType(source, R.id.iv_navigation_icon, "field 'ivNavigationIcon'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRecyclerView'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        GoodMainActivity target = this.target;
        // The first call nulls this.target, so a second unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.collapsingToolbarLayout = null;
        target.ivNavigationIcon = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mBanner = null;

        // The subclass fields are cleared first, and then the base binding releases its own views.
        super.unbind();
    }
}
