/*
 * Fills MonitorManagerActivity's refresh layout, grid and empty view from their layout ids, and
 * clears them again in unbind. The lookups go through Butterknife's Utils, which throws if a view
 * is missing or has another type.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class MonitorManagerActivity_ViewBinding extends BaseActivity_ViewBinding {

    public MonitorManagerActivity target;

    @UiThread
    public MonitorManagerActivity_ViewBinding(MonitorManagerActivity target,
                                              View source) {
        super(target, source);
        this.target = target;
        target.mRefreshLayout =
                Utils.findRequiredViewAsType(source, R.id.monitor_refresh, "field 'mRefreshLayout'",
                        SmartRefreshLayout.class);
        target.mRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.rv_monitor, "field 'mRecyclerView'",
                        RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'",
                EmptyView.class);
    }

    @Override
    public void unbind() {
        MonitorManagerActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmptyView = null;

        // This class's own fields are cleared before the base binding releases its part.
        super.unbind();
    }
}
