/*
 * Binds the fragment's list view by its id when constructed and clears it on unbind.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;

/**
 * Butter Knife binding: fills the fragment's view fields; unbind() clears them again.
 */
public class LevelEvaluationMainFragment_ViewBinding implements Unbinder {
    private LevelEvaluationMainFragment target;

    public LevelEvaluationMainFragment_ViewBinding(final LevelEvaluationMainFragment target, View source) {
        this.target = target;

        // A required lookup: a missing or wrongly typed view throws here instead of leaving rv
        // null.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rvItem, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LevelEvaluationMainFragment target = this.target;
        // Because target is cleared first, a second unbind throws instead of clearing the view
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
