/*
 * Binds the marking screen's btn_read to mBtnRead and sends its clicks through a debouncing
 * listener to onBtnReadClicked, on top of the bindings the base web-view binding sets up. unbind
 * reverses this and can run only once.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseWebViewActivity_ViewBinding;

public class HomeworkTeacherMarkDetailsActivity_ViewBinding extends BaseWebViewActivity_ViewBinding {
    public HomeworkTeacherMarkDetailsActivity target;
    public View btnReadView;

    @UiThread
    public HomeworkTeacherMarkDetailsActivity_ViewBinding(HomeworkTeacherMarkDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws if the layout has no btn_read, and the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btn_read, "field 'mBtnRead' and method 'onBtnReadClicked'");
        target.mBtnRead = Utils.castView(view, R.id.btn_read, "field 'mBtnRead'", Button.class);
        this.btnReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBtnReadClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeworkTeacherMarkDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnRead = null;
        this.btnReadView.setOnClickListener(null);
        this.btnReadView = null;
        super.unbind();
    }

}
