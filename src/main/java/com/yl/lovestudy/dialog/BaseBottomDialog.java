package com.yl.lovestudy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog in the given style whose content view the subclass inflates.
 */
public class BaseBottomDialog extends Dialog {

    public BaseBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void initContentView(View view, int layoutId) {
        setContentView(view);
    }
}
