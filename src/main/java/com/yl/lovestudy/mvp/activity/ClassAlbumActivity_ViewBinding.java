/*
 * Binds the release area and back icon of ClassAlbumActivity on top of the NodeContentActivity
 * bindings. The release layout is found once, cast into mLlRelease and given a debouncing listener
 * that calls onReleaseClicked; the back icon only gets a listener that calls onBackClicked. Both
 * views are kept so unbind can detach their listeners. unbind throws on a second call, nulls the
 * field and the listeners, and then clears the parent bindings.
 */
package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.yl.R;

public class ClassAlbumActivity_ViewBinding extends NodeContentActivity_ViewBinding {
    public ClassAlbumActivity target;

    public View releaseView;

    public View backView;

    @UiThread
    public ClassAlbumActivity_ViewBinding(final ClassAlbumActivity target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.ll_release, "field 'mLlRelease' and method 'onReleaseClicked'");
        target.mLlRelease = Utils.castView(view, R.id.ll_release, "field 'mLlRelease'", LinearLayout.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReleaseClicked();
            }
        });
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ClassAlbumActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLlRelease = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        releaseView.setOnClickListener(null);
        releaseView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
