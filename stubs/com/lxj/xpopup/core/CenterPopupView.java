// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

/** A popup whose content (getImplLayoutId) sits in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {
    private View implView;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The content; by default the subclass's layout. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public BasePopupView show() {
        if (implView == null) {
            implView = createImplView();
            // touches on the content stay there
            implView.setClickable(true);
            int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
            if (getMaxHeight() > 0 && height > getMaxHeight()) {
                height = getMaxHeight();
            }
            addView(implView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, getGravity()));
        }
        return super.show();
    }

    public View getPopupImplView() {
        return implView;
    }
}
