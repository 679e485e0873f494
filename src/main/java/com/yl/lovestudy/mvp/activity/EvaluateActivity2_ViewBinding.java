/*
 * Binds the five views of EvaluateActivity2 into its fields and routes taps on tv_submit to
 * onTvSubmitClicked. unbind clears the fields, removes the click listener and then clears the base
 * bindings; calling it a second time throws because target is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class EvaluateActivity2_ViewBinding extends BaseActivity_ViewBinding {
    public EvaluateActivity2 target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    public View submitView;

    @UiThread
    public EvaluateActivity2_ViewBinding(final EvaluateActivity2 target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws with the quoted description if the id is absent or the view
        // has another type.
        target.mRvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'mRvEvaluate'",
                RecyclerView.class);
        target.mIvUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUserFace'",
                ImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'",
                TextView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'",
                TextView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'",
                EmptyView.class);

        View view;
        // The described method name appears in the error if tv_submit is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
        submitView = view;
        // The debouncing listener drops repeated taps that arrive before the previous one has been
        // handled, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateActivity2 target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvaluate = null;
        target.mIvUserFace = null;
        target.mTvUserName = null;
        target.mTvClassName = null;
        target.mEmptyView = null;

        // Removes the listener so the view no longer holds the anonymous listener that refers to
        // the activity.
        submitView.setOnClickListener(null);
        submitView = null;

        // The base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
