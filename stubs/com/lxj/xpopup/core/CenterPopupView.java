// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup whose content (the subclass's layout) is centred over the dimmed screen. The layout is
 * inflated and onCreate called once, on the first show.
 */
public abstract class CenterPopupView extends BasePopupView {

    private View implView;

    public CenterPopupView(Context context) {
        super(context, true, false, false);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /** The gravity of the content inside the dimmed layer. */
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    public View getPopupImplView() {
        return implView;
    }

    @Override
    public BasePopupView show() {
        if (implView == null) {
            implView = createImplView();
            int width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
            int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
            if (getMaxHeight() > 0 && height > getMaxHeight()) {
                height = getMaxHeight();
            }
            addView(implView, new FrameLayout.LayoutParams(width, height, getContentGravity()));
            onCreate();
        }
        return super.show();
    }

    /** The content view; by default the subclass's layout. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }
}
