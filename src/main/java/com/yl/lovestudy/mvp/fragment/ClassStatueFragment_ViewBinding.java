/*
 * Binds the rv_monitor view to ClassStatueFragment's mRecyclerView and clears it on unbind; a
 * second unbind throws IllegalStateException because target is nulled first.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.yl.lovestudy.R;

public class ClassStatueFragment_ViewBinding implements Unbinder {
    public ClassStatueFragment target;

    @UiThread
    public ClassStatueFragment_ViewBinding(ClassStatueFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_monitor or that view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassStatueFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
