/*
 * Binds the catalog screen's tree RecyclerView into CatalogActivity when constructed and clears
 * that field again in unbind. The target reference also records whether unbind has already run.
 */
package com.yl.lovestudy.evaluation.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class CatalogActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CatalogActivity target;

    @UiThread
    public CatalogActivity_ViewBinding(CatalogActivity catalogActivity, View view) {
        super(catalogActivity, view);
        this.target = catalogActivity;
        // findRequiredViewAsType fails if the layout has no treeRvView or that view is not a
        // RecyclerView, so the layout and this field must change together.
        catalogActivity.mTreeRvView = Utils.findRequiredViewAsType(view, R.id.treeRvView, "field 'mTreeRvView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CatalogActivity catalogActivity = this.target;
        if (catalogActivity == null) {
            // A second unbind call lands here, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        catalogActivity.mTreeRvView = null;
        super.unbind();
    }
}
