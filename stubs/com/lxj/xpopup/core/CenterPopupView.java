// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

/** A popup whose content (getImplLayoutId) sits in the middle of the screen. */
public abstract class CenterPopupView extends BasePopupView {
    private View implView;
    /** The content's layout, for the subclasses that name theirs here. */
    protected int bindLayoutId;
    /** The popup's settings (autoDismiss: a confirm closes it). */
    public final PopupInfo popupInfo = new PopupInfo();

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

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    /** Puts the content in (show does it too). */
    protected void addInnerContent() {
        if (implView == null) {
            implView = createImplView();
            // touches on the content stay there
            implView.setClickable(true);
            int height = getPopupHeight() > 0 ? getPopupHeight() : LayoutParams.WRAP_CONTENT;
            if (getMaxHeight() > 0 && height > getMaxHeight()) {
                height = getMaxHeight();
            }
            int width = getPopupWidth() > 0 ? getPopupWidth() : LayoutParams.WRAP_CONTENT;
            if (getMaxWidth() > 0 && width > getMaxWidth()) {
                width = getMaxWidth();
            }
            addView(implView, new LayoutParams(width, height, getGravity()));
        }
    }

    /** Colours the content: the light theme (no dark theme here). */
    protected void applyTheme() {
        applyLightTheme();
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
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
        addInnerContent();
        return super.show();
    }

    public View getPopupImplView() {
        return implView;
    }
}
