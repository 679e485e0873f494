/*
 * Butterknife binder for AdminObserveEvaluationMainActivity. The constructor assigns the rv and
 * rv_menu RecyclerViews to the activity and connects btn_add, btn_index and btn_video to their
 * click methods through debounced listeners. unbind clears those fields and listeners before the
 * base class clears its own, and throws if the bindings were already cleared.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class AdminObserveEvaluationMainActivity_ViewBinding extends BaseActivity_ViewBinding {

    public AdminObserveEvaluationMainActivity target;

    /**
     * The three button views, kept so unbind can detach their listeners.
     */
    public View view2131362846;
    public View view2131362872;
    public View view2131362932;

    @UiThread
    public AdminObserveEvaluationMainActivity_ViewBinding(AdminObserveEvaluationMainActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws when source lacks the id, so the layout must contain all
        // five views.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);

        view2131362846 = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddEvaluationClicked'");
        view2131362846.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEvaluationClicked();
            }
        });

        view2131362872 = Utils.findRequiredView(source, R.id.btn_index, "method 'onEvaluationIndexClicked'");
        view2131362872.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvaluationIndexClicked();
            }
        });


        view2131362932 = Utils.findRequiredView(source, R.id.btn_video, "method 'onEvaluationVideoResourcesClicked'");
        view2131362932.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvaluationVideoResourcesClicked();
            }
        });
    }
    @Override
    public void unbind() {
        AdminObserveEvaluationMainActivity target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.rv = null;
        target.rvMenu = null;

        // Listeners are removed before the view references are dropped; the base unbind runs last.
        view2131362846.setOnClickListener(null);
        view2131362846 = null;
        view2131362872.setOnClickListener(null);
        view2131362872 = null;
        view2131362932.setOnClickListener(null);
        view2131362932 = null;

        super.unbind();
    }

}
