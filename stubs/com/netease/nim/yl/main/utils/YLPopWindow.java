// Stand-in for the maker's IM module (com.netease.nim.yl), never published: its popup window
// builder. Only the members this app calls.
package com.netease.nim.yl.main.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup showing a view under an anchor; a touch outside closes it.
 */
public class YLPopWindow {
    private final PopupWindow mWindow;

    private YLPopWindow(View view) {
        mWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mWindow.setOutsideTouchable(true);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        mWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View mView;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public YLPopWindow create() {
            return new YLPopWindow(mView);
        }
    }
}
