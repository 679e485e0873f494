/*
 * Puts the RecyclerView with id rv_live into the activity's mRvLive field and nulls it on unbind.
 * BaseListActivity_ViewBinding handles the fields it declares.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class ClassroomActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public ClassroomActivity target;

    @UiThread
    public ClassroomActivity_ViewBinding(ClassroomActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassroomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.mRvLive = null;

        // The parent clears its own bindings after this class's field is nulled.
        super.unbind();
    }
}
