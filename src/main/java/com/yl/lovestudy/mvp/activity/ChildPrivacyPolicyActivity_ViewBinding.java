/*
 * Binds the web container and back image of ChildPrivacyPolicyActivity by raw numeric ids, the
 * same numbers used in the activity's @BindView annotations. Both views are required and must
 * match their declared types. unbind checks that it was not called before, nulls both fields and
 * then clears the parent bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class ChildPrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ChildPrivacyPolicyActivity target;

    @UiThread
    public ChildPrivacyPolicyActivity_ViewBinding(ChildPrivacyPolicyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.webViewContainer = Utils.findRequiredViewAsType(source, 2131364279, "field 'webViewContainer'", RelativeLayout.class);
        target.iv_backImage = Utils.findRequiredViewAsType(source, 2131362675, "field 'iv_backImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChildPrivacyPolicyActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.webViewContainer = null;
        target.iv_backImage = null;

        super.unbind();
    }
}
