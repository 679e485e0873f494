/*
 * Connects the view with id `R.id.btn` inside a `TestActivity` to `target.onViewClicked()` through
 * a debounced click listener. `unbind` detaches that listener and drops both references before the
 * base class's own cleanup. It must be called at most once.
 */
package com.yl.lovestudy.test;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity_ViewBinding;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TestActivity target;

    private View view2131296436;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        // Uses the window's decor view as the root, so `R.id.btn` is searched in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description string is used in the failure message if no view with this id exists
        // under `source`.
        view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
        view2131296436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second call finds `target` already null and throws rather than unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296436.setOnClickListener(null);
        view2131296436 = null;

        // The base class's bindings are released only after this class's own.
        super.unbind();
    }
}
