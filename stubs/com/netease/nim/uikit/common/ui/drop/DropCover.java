// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The cover an unread count is dragged over to clear it: here a plain view (nothing drags).
 */
public class DropCover extends View {
    public DropCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
