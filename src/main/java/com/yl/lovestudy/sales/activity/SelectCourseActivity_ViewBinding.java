/*
 * Binds SelectCourseActivity's refresh layout, list, search icon and search field, and sends taps
 * on the search icon to onViewClicked. unbind clears those fields and the icon's listener, then
 * releases the base bindings; calling it twice throws.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectCourseActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectCourseActivity target;

    /**
     * Kept so that unbind can remove the icon's click listener.
     */
    public View view2131362761;

    @UiThread
    public SelectCourseActivity_ViewBinding(final SelectCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecyclerView'", RecyclerView.class);
        // A single lookup fills ivSearch and also receives the click binding.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view2131362761 = view;
        // Debounced, so a repeat tap that arrives before the current one is handled does not start
        // a second search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked();
            }
        });

        // The search field has no click binding; its text listener is attached in the activity's
        // initView.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectCourseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.ivSearch = null;
        target.etSearch = null;

        // The listener is detached before the reference is dropped.
        view2131362761.setOnClickListener(null);
        this.view2131362761 = null;

        super.unbind();
    }

}
