package com.yl.lovestudy.mvp.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

/**
 * Puts the RecyclerView with id recyclerView from the given root view into the activity's
 * mRecyclerView field and nulls it again on unbind. The parent binding handles its own fields.
 */
public class ClassHealthListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ClassHealthListActivity target;

    @UiThread
    public ClassHealthListActivity_ViewBinding(ClassHealthListActivity target, View source) {
        super(target, source);
        this.target = target;
        
        // The lookup fails unless the layout holds a RecyclerView with this id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClassHealthListActivity target = this.target;
        // unbind may run only once, because target is already null on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mRecyclerView = null;
        
        super.unbind();
    }
}
