/*
 * Builds a PopupWindow whose only content is a vertical RecyclerView fed by the Builder's adapter,
 * with the Builder gathering size, background, dim alpha and the close rules before build() passes
 * itself to the private constructor. When dimming is asked for, showAtLocation lowers the alpha of
 * the whole activity window, and the dismiss listener sets it back to 1. Only showAtLocation dims;
 * a popup shown with showAsDropDown leaves the window as it is, though closing it still resets the
 * alpha to 1.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A popup holding one list (the homes' school and child switchers), built by its Builder: size,
 * background, alpha and whether the screen behind dims while it shows.
 */
public class CustomPopup extends PopupWindow {

    private final Activity activity;
    private final float alpha;
    private final boolean dimBackground;

    private CustomPopup(Builder builder) {
        // The size comes straight from the Builder, where width and height stay 0 unless they are
        // set.
        super(builder.width, builder.height);
        activity = builder.activity;
        alpha = builder.alpha;
        dimBackground = builder.dimBackground;
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(builder.adapter);
        // 0 means no background was set, because a real resource id is never 0.
        if (builder.background != 0) list.setBackgroundResource(builder.background);
        setContentView(list);
        // A focusable popup takes the back key and touches outside it, so cancelable decides
        // whether those close it.
        setFocusable(builder.cancelable);
        setOutsideTouchable(builder.outsideTouchable);
        // Every close resets the window to full alpha, whether it was dimmed or not.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The dim comes after the popup is shown; with the default alpha of 1f nothing visibly
        // changes, while setAlpha(0.5f) shows the screen behind at half alpha.
        if (dimBackground) setWindowAlpha(alpha);
    }

    /**
     * The window itself, as the switchers' callers reach it.
     */
    public PopupWindow getPopupWindow() {
        return this;
    }

    private void setWindowAlpha(float value) {
        // These are the attributes of the activity's own window, so the whole page fades, not just
        // the area around the popup.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = value;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Activity activity;
        private int width;
        private int height;
        private int background;
        private float alpha = 1f;
        private boolean dimBackground;
        private boolean cancelable = true;
        private boolean outsideTouchable = true;
        /**
         * If no adapter is set, the list gets null and shows no rows.
         */
        private RecyclerView.Adapter adapter;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        /**
         * The rows' adapter sets its own text colours.
         */
        public Builder setTextColor(int color) {
            return this;
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setDimBackground(boolean dimBackground) {
            this.dimBackground = dimBackground;
            return this;
        }

        /**
         * The popup has no pointer triangle here.
         */
        public Builder setShowTriangle(boolean showTriangle) {
            return this;
        }

        /**
         * The background drawable draws the border.
         */
        public Builder setBorderColor(int color) {
            return this;
        }

        /**
         * Whether back and a touch outside close it.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public CustomPopup build() {
            return new CustomPopup(this);
        }
    }
}
