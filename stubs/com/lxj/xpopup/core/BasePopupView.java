// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A modal full-screen layer with a dimmed background. In view mode it is added on top of the
 * activity's decor view; otherwise it fills a translucent dialog window. It is showing while it
 * has a parent.
 */
public abstract class BasePopupView extends FrameLayout {

    private static final int DIM_COLOR = 0x66000000;

    private boolean dismissOnBackPressed;
    private boolean viewMode;
    private boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    protected BasePopupView(Context context, boolean dismissOnBackPressed, boolean viewMode,
                            boolean lightNavigationBar) {
        super(context);
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.viewMode = viewMode;
        setBackgroundColor(DIM_COLOR);
        // The dim layer takes the touches and the focus meant for the screen below.
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (lightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setSystemUiVisibility(getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /** A popup that the app builds itself (XPopup.Builder.asCustom): back and a touch outside close it. */
    protected BasePopupView(Context context) {
        this(context, true, false, false);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /** Settings from XPopup.Builder. */
    public void setDismissOn(boolean backPressed, boolean touchOutside) {
        dismissOnBackPressed = backPressed;
        dismissOnTouchOutside = touchOutside;
    }

    /** Called once, when the popup is first shown. */
    protected void onCreate() {
    }

    private boolean created;

    /** Shows the popup; does nothing while it already shows. */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            onCreate();
        }
        Activity activity = findActivity(getContext());
        if (viewMode && activity != null) {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            requestFocus();
        } else {
            final Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            d.setContentView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            d.setCancelable(dismissOnBackPressed);
            // Closed by the back key: forget the dialog and free this view for the next show.
            d.setOnDismissListener(di -> {
                if (dialog == d) {
                    dialog = null;
                    detach();
                }
            });
            dialog = d;
            d.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            Dialog d = dialog;
            dialog = null;
            d.dismiss();
        }
        detach();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!viewMode) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        super.dispatchKeyEvent(event);
        // Modal: keys never move the focus to the screen below.
        return true;
    }

    private void detach() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
