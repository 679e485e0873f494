/*
 * Puts the FrameLayout with id flContainer, which holds the comment input bar, into
 * CommentActivity.flContainer and nulls it on unbind. The parent binding handles its own fields.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity_ViewBinding;

public class CommentActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public CommentActivity target;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target, View source) {
        super(target, source);
        this.target = target;
        
        // The lookup fails if the layout lacks this id or the view there is not a FrameLayout.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.flContainer = null;
        
        super.unbind();
    }
}
