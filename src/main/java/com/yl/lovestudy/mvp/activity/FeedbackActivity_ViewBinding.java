/*
 * Binds FeedbackActivity's two input fields to a layout root and clears them on unbind; it adds no
 * click handlers.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.ClearEditView;
import com.yl.lovestudy.widget.ClearEditViewSingle;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FeedbackActivity target;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both fields are required and typed, so a missing id or a view of the wrong class fails
        // right away at bind time.
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtContent'", ClearEditView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mEtPhone'", ClearEditViewSingle.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws IllegalStateException because target is nulled before the
        // activity's fields are cleared.
        FeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtContent = null;
        target.mEtPhone = null;

        super.unbind();
    }
}
