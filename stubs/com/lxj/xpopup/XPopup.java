// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

public final class XPopup {

    private XPopup() {
    }

    /** Collects popup settings, then builds the popup. */
    public static class Builder {

        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean lightNavigationBar;
        private boolean viewMode;
        private boolean dismissOnTouchOutside = true;
        private int borderRadius = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the back key closes the popup; null keeps the default (true). */
        public Builder dismissOnBackPressed(Boolean dismiss) {
            dismissOnBackPressed = dismiss == null || dismiss;
            return this;
        }

        /** Asks for dark navigation bar buttons while the popup shows. */
        public Builder isLightNavigationBar(boolean lightNavigationBar) {
            this.lightNavigationBar = lightNavigationBar;
            return this;
        }

        /** true: the popup is laid over the activity's own window instead of in a dialog window. */
        public Builder isViewMode(boolean viewMode) {
            this.viewMode = viewMode;
            return this;
        }

        /** Whether a touch outside the popup's content closes it; null keeps the default (true). */
        public Builder dismissOnTouchOutside(Boolean dismiss) {
            dismissOnTouchOutside = dismiss == null || dismiss;
            return this;
        }

        /** The popups here are always dropped when closed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** The popups here always dim the screen below. */
        public Builder hasShadowBg(Boolean shadow) {
            return this;
        }

        /** The popups here can't be dragged. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        /** A dim layer over the status bar too; this stand-in's layer always covers it. */
        public Builder hasStatusBar(boolean hasStatusBar) {
            return this;
        }

        /** Moves the popup above the soft keyboard; TV screens show none. */
        public Builder moveUpToKeyboard(Boolean moveUp) {
            return this;
        }

        /** The corners' radius of the popup's content, in px. */
        public Builder borderRadius(float radius) {
            borderRadius = (int) radius;
            return this;
        }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener selectListener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, selectListener);
            popup.setDismissOn(dismissOnBackPressed, dismissOnTouchOutside);
            if (borderRadius >= 0) {
                popup.popupInfo.borderRadius = borderRadius;
            }
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setDismissOn(dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirmListener,
                                          OnCancelListener cancelListener, boolean isHideCancel) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel);
            popup.setDismissOn(dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(context, title, dismissOnBackPressed, viewMode, lightNavigationBar);
        }
    }
}
