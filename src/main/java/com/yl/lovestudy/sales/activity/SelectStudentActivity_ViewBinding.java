/*
 * Connects the student search screen's fields to its layout views and wires the search icon to
 * onViewClicked. Each required lookup throws if the layout lacks that id. The search icon is kept
 * in viewIvSearch so its listener can be removed later. unbind clears the target's view fields and
 * the click listener before the base class unbinds. It throws if the bindings were already
 * cleared.
 */
package com.yl.lovestudy.sales.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class SelectStudentActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SelectStudentActivity target;

    public View viewIvSearch;

    @UiThread
    public SelectStudentActivity_ViewBinding(final SelectStudentActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The icon view is looked up once and reused for both the ivSearch field and the click
        // listener.
        viewIvSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(viewIvSearch, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap
        // starts only one search.
        viewIvSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        SelectStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.ivSearch = null;
        target.etSearch = null;

        // Removing the listener drops its reference to target, which it captured as a final
        // variable.
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;

        super.unbind();
    }
}
