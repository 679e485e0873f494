/*
 * Binds FilePreviewActivity's frame layout and empty view to a layout root and clears both on
 * unbind; the reader view is added in code, so it is not bound here.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;
import com.yl.lovestudy.widget.EmptyView;

public class FilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    public FilePreviewActivity target;

    @UiThread
    public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required and typed, so the layout must hold a FrameLayout and an
        // EmptyView under these ids.
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'mFrameLayout'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws IllegalStateException, since the first call leaves target
        // null.
        FilePreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFrameLayout = null;
        target.mEmptyView = null;

        super.unbind();
    }
}
