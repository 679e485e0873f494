/*
 * Binds rv_monitor to CourseIndexFragment's rv field on top of the parent list bindings and clears
 * it before the parent unbinds; a second unbind throws IllegalStateException because target is
 * nulled first.
 */
package com.yl.lovestudy.mvp.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class CourseIndexFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public CourseIndexFragment target;

    @UiThread
    public CourseIndexFragment_ViewBinding(CourseIndexFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks rv_monitor or that view is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CourseIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
