/*
 * Binds the activity's three view fields and three click handlers to views found under a source
 * view, then undoes all of it in unbind. Each handler is wrapped in Butter Knife's
 * DebouncingOnClickListener, which ignores a second click that arrives too soon after the first.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.widget.EmptyView;

/**
 * Butter Knife binding: fills the activity's view fields and wires its buttons; unbind() clears them again.
 */
public class ObserveEvaluationMainActivity_ViewBinding implements Unbinder {
    private ObserveEvaluationMainActivity target;

    private View viewll_addEvaluation;
    private View viewll_evaluationIndex;
    private View viewiv_back;

    public ObserveEvaluationMainActivity_ViewBinding(ObserveEvaluationMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ObserveEvaluationMainActivity_ViewBinding(final ObserveEvaluationMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description names the field in that error.
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", EmptyView.class);
        // The clicked view is kept in a field so unbind can remove its listener later.
        viewll_addEvaluation = Utils.findRequiredView(source, R.id.ll_addEvaluation, "method 'onAddEvaluationClicked'");
        viewll_addEvaluation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddEvaluationClicked();
            }
        });
        viewll_evaluationIndex = Utils.findRequiredView(source, R.id.ll_evaluationIndex, "method 'onEvaluationIndexClicked'");
        viewll_evaluationIndex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEvaluationIndexClicked();
            }
        });
        viewiv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewBackClicked'");
        viewiv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ObserveEvaluationMainActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvClass = null;
        target.recyclerView = null;
        target.emptyView = null;
        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        viewll_addEvaluation.setOnClickListener(null);
        viewll_addEvaluation = null;
        viewll_evaluationIndex.setOnClickListener(null);
        viewll_evaluationIndex = null;
        viewiv_back.setOnClickListener(null);
        viewiv_back = null;
    }
}
