/*
 * Binds the resource comment dialog's views by ID onto its fields and routes taps on the close
 * icon to the dialog's onClosedClicked handler. unbind undoes both, and it may run only once.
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

public class ResourceCommentDialog_ViewBinding implements Unbinder {
    public ResourceCommentDialog target;

    public View closeView;

    @UiThread
    public ResourceCommentDialog_ViewBinding(final ResourceCommentDialog target, View source) {
        this.target = target;

        View view;
        target.mLLBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLLBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClosedClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        // Kept here so unbind can still detach the click listener after the dialog's own field for
        // this view has been cleared.
        closeView = view;
        // The debouncing listener drops repeat taps that land before the main thread has run
        // again, so a quick double tap calls onClosedClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosedClicked();
            }
        });
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceCommentDialog target = this.target;
        // A second unbind fails here rather than clearing fields of a dialog that is already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLLBottom = null;
        target.mIvClose = null;
        target.mRv = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
