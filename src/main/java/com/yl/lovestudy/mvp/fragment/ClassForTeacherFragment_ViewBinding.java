/*
 * Connects ClassForTeacherFragment's fields to views in its inflated layout and routes clicks on
 * the class-switch area and the IM icon to the fragment's handlers. unbind undoes all of this in
 * the same order. It can run only once, because target is cleared first and a second call throws
 * IllegalStateException. The parent binding is created before these fields are found and is
 * unbound after they are cleared.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class ClassForTeacherFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public ClassForTeacherFragment target;

    @UiThread
    public ClassForTeacherFragment_ViewBinding(ClassForTeacherFragment target, View view) {
        super(target, view);
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has a different type, so the
        // layout must contain all of these ids.
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvNode = Utils.findRequiredViewAsType(view, R.id.rv_node, "field 'mRvNode'", RecyclerView.class);
        target.mRvSchoolNode = Utils.findRequiredViewAsType(view, R.id.rv_school_node, "field 'mRvSchoolNode'", RecyclerView.class);
        target.tvLayout = Utils.findRequiredViewAsType(view, R.id.rl_title, "field 'tvLayout'", RelativeLayout.class);
        target.btnChange = Utils.findRequiredViewAsType(view, R.id.btn_change, "field 'btnChange'", ImageView.class);
        target.mRvFeed = Utils.findRequiredViewAsType(view, R.id.rv_feed, "field 'mRvFeed'", RecyclerView.class);
        target.llFeed = Utils.findRequiredViewAsType(view, R.id.ll_feed, "field 'llFeed'", LinearLayout.class);

        // rl_change is both a bound field and a click target, so it is found once and then cast
        // for the field.
        View changeView = Utils.findRequiredView(view, R.id.rl_change, "field 'changeLayout' and method 'onViewClicked'");
        target.changeLayout = Utils.castView(changeView, R.id.rl_change, "field 'changeLayout'", RelativeLayout.class);
        // Kept so that unbind can remove the listener from this exact view.
        changeLayoutView = changeView;
        // A debouncing listener ignores further clicks until the current one has been handled, so
        // a quick double tap does not run onViewClicked twice.
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // The view parameter is reused to hold the IM icon; the root view is not needed after this
        // point.
        view = Utils.findRequiredView(view, R.id.iv_im, "method 'onImClicked'");
        imButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImClicked();
            }
        });

    }

    public View imButtonView;
    public View changeLayoutView;

    @Override
    public void unbind() {
        ClassForTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mTvTitle = null;
        target.mRvNode = null;
        target.mRvSchoolNode = null;
        target.tvLayout = null;
        target.btnChange = null;
        target.mRvFeed = null;
        target.llFeed = null;
        target.changeLayout = null;
        // Removing the listeners stops the views from holding on to the fragment after it is
        // unbound.
        changeLayoutView.setOnClickListener(null);
        changeLayoutView = null;
        imButtonView.setOnClickListener(null);
        imButtonView = null;

        super.unbind();
    }
}
