/*
 * Binds MySurveyActivity's list and empty view. The constructor runs the base binding, then looks
 * both views up by id in source. unbind nulls them before calling the base unbind, and works only
 * once.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class MySurveyActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MySurveyActivity target;

    @UiThread
    public MySurveyActivity_ViewBinding(MySurveyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time if activity_my_survey lacks this id or the view is not a
        // RecyclerView.
        target.rvMySurvey = Utils.findRequiredViewAsType(source, R.id.rv_my_survey, "field 'rvMySurvey'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        MySurveyActivity target = this.target;
        // A second unbind throws, because the first call already nulled this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMySurvey = null;
        target.emptyView = null;

        super.unbind();
    }
}
