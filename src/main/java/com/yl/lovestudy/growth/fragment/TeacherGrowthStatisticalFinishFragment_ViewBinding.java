/*
 * Binds the single RecyclerView of TeacherGrowthStatisticalFinishFragment after the base list
 * bindings. unbind nulls it before clearing the base bindings, and throws on a second call because
 * target is already null.
 */
package com.yl.lovestudy.growth.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment_ViewBinding;

public class TeacherGrowthStatisticalFinishFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public TeacherGrowthStatisticalFinishFragment target;

    @UiThread
    public TeacherGrowthStatisticalFinishFragment_ViewBinding(TeacherGrowthStatisticalFinishFragment target, View source) {
        super(target, source);
        this.target = target;

        // Throws if rv_content is missing or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeacherGrowthStatisticalFinishFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;

        super.unbind();
    }
}
