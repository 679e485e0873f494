/*
 * Binds the title and content text views of EvaluateTeacherTipsActivity and routes taps on iv_back
 * to onIvBackClicked. unbind clears both fields, removes the back listener and then clears the
 * base bindings; a second call throws because target is already null.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class EvaluateTeacherTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
    public EvaluateTeacherTipsActivity target;

    /**
     * Kept so unbind can remove the click listener it installed on iv_back.
     */
    public View backView;

    @UiThread
    public EvaluateTeacherTipsActivity_ViewBinding(final EvaluateTeacherTipsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Either lookup throws with the quoted description if the id is missing or has another
        // view type.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        View view;
        // If iv_back is missing, the error names the method it was meant to call.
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
        EvaluateTeacherTipsActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mTvTitle = null;

        // Removing the listener stops the view from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
