// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

public final class XPopup {

    private XPopup() {
    }

    /** Collects popup settings, then builds the popup. */
    public static class Builder {

        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean lightNavigationBar;
        private boolean viewMode;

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

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(context, title, dismissOnBackPressed, viewMode, lightNavigationBar);
        }
    }
}
