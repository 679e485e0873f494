/*
 * Connects VideoCommentDialog's bottom bar, close icon and list fields to views found under a
 * source view, and sends clicks on the close icon to the dialog's onClosedClicked through a
 * debouncing listener. The constructor fills the fields, and unbind reverses that once.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class VideoCommentDialog_ViewBinding implements Unbinder {
    public VideoCommentDialog target;

    public View closeView;

    @UiThread
    public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
        this.target = target;

        View view;
        target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClosedClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // Kept apart from the target field so that unbind can still reach the icon and detach its
        // click listener after the field is nulled.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClosedClicked();
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoCommentDialog target = this.target;
        // Clearing target first makes any second unbind call throw instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLBottom = null;
        target.mIvClose = null;
        target.mRv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
