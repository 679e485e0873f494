/*
 * Binds the five views of EvaluateActivity into its fields and routes taps on tv_submit and
 * iv_back to onTvSubmitClicked and onIvBackClicked. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind clears the fields, removes both listeners, then clears
 * the base bindings, and a second call throws because target is already null.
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

public class EvaluateActivity_ViewBinding extends BaseActivity_ViewBinding {
    public EvaluateActivity target;

    /**
     * Holds tv_submit so unbind can remove its click listener.
     */
    public View submitView;

    /**
     * Holds iv_back so unbind can remove its click listener.
     */
    public View backView;

    @UiThread
    public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or wrong view type throws at bind time, with the quoted field description
        // in the message.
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
        // The same local variable is reused for each clickable view, while the field keeps its own
        // reference.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTvSubmitClicked'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
        // The back tap goes through the same debouncing listener, so a double tap calls finish
        // once.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onIvBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EvaluateActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEvaluate = null;
        target.mIvUserFace = null;
        target.mTvUserName = null;
        target.mTvClassName = null;
        target.mEmptyView = null;

        // Each listener is removed before the field is dropped, so the views stop referring to the
        // activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;

        // The base bindings are cleared after the subclass, the reverse of the order used when
        // binding.
        super.unbind();
    }
}
