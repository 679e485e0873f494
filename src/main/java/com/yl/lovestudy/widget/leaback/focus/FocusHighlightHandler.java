package com.yl.lovestudy.widget.leaback.focus;

import android.view.View;

/**
 * Applies a focus highlight to item views: {@link #onInitializeView(View)} prepares a view,
 * {@link #onItemFocused(View, boolean)} updates it when its focus state changes.
 */
interface FocusHighlightHandler {
    void onItemFocused(View view, boolean focused);

    void onInitializeView(View view);
}
