/*
 * Binds SelectDimensionActivity's views: the constructor resolves the tree RecyclerView into the
 * activity and routes btn_sure clicks, debounced, to onSureClicked. unbind undoes each binding and
 * then lets the base binding clear its own.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectDimensionActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind; null marks bindings as already cleared.
     */
    public SelectDimensionActivity target7;

    public View sureView;

    @UiThread
    public SelectDimensionActivity_ViewBinding(SelectDimensionActivity target, View source) {
        // Base-class views are bound first here and cleared last in unbind, so the order mirrors.
        super(target, source);

        this.target7 = target;

        target.mTreeRvView = Utils.findRequiredViewAsType(source, R.id.tree_recycler_view, "field 'mTreeRvView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onSureClicked'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSureClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectDimensionActivity target = this.target7;
        // A second unbind call fails fast instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target7 = null;

        target.mTreeRvView = null;

        // The listener is removed so the view no longer refers to the activity after unbinding.
        sureView.setOnClickListener(null);
        sureView = null;

        super.unbind();
    }
}
