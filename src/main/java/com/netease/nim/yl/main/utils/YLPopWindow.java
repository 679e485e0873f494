/*
 * Wraps a PopupWindow that shows a caller's view below an anchor. The builder only collects the
 * view, and create builds the window once, sized to that view's content. showAsDropDown and
 * dismiss pass straight through to the window.
 */
package com.netease.nim.yl.main.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down popup around a view: built once, shown under an anchor, closed by a tap outside.
 */
public class YLPopWindow {
    private final PopupWindow mPopupWindow;

    private YLPopWindow(PopupWindowBuilder builder) {
        // The last argument makes the window focusable, so it takes touches and the back key while
        // it is shown.
        mPopupWindow = new PopupWindow(builder.mView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background, even a transparent one, is set so that the outside-touch setting below can
        // close the window on older platform versions.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View mView;

        public PopupWindowBuilder(Activity activity) {
        }

        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public YLPopWindow create() {
            return new YLPopWindow(this);
        }
    }
}
