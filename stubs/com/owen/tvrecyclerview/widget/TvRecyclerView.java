// Stand-in for the TV RecyclerView library (com.owen:tv-recyclerview), not served by any registry: only the members this app calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for remote-control use. It reports D-pad presses that cannot move the focus any
 * further inside the list (the focused item is on the list's edge and the list cannot scroll
 * that way), and keeps the paging state: whether more data exists, and whether a page asked for at
 * the end edge is still loading. When that page arrives, the focus steps on into it.
 */
public class TvRecyclerView extends RecyclerView {

    private OnInBorderKeyEventListener inBorderKeyEventListener;
    private boolean hasMoreData;
    private boolean loadingMore;
    private int loadDirection;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        inBorderKeyEventListener = listener;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    /** The asked-for page has arrived: if focus still sits on the edge item, move on into the new items. */
    public void finishLoadMore() {
        boolean wasLoading = loadingMore;
        loadingMore = false;
        if (!wasLoading) {
            return;
        }
        final int direction = loadDirection;
        // The new items may be handed over just before or after this call: look once this
        // message is done, and then wait for the layout that shows them, if one is pending.
        post(() -> {
            if (isLayoutRequested() || hasPendingAdapterUpdates()) {
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        stepFocus(direction);
                    }
                });
            } else {
                stepFocus(direction);
            }
        });
    }

    /** The last page has arrived: stop loading and record that there is no more data. */
    public void finishLoadMoreWithNoMore() {
        loadingMore = false;
        hasMoreData = false;
    }

    private void stepFocus(int direction) {
        View focused = findFocus();
        if (focused == null || focused == this) {
            return;
        }
        View next = focusSearch(focused, direction);
        if (next != null && next != focused && isInList(next)) {
            next.requestFocus(direction);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int direction = directionOf(event.getKeyCode());
            View focused = findFocus();
            if (direction != 0 && focused != null && focused != this && isInBorder(focused, direction)) {
                boolean endEdge = direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT;
                if (endEdge && hasMoreData) {
                    loadingMore = true;
                    loadDirection = direction;
                }
                if (inBorderKeyEventListener != null
                        && inBorderKeyEventListener.onInBorderKeyEvent(direction, focused)) {
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isInBorder(View focused, int direction) {
        if (FocusFinder.getInstance().findNextFocus(this, focused, direction) != null) {
            return false;
        }
        switch (direction) {
            case View.FOCUS_LEFT:
                return !canScrollHorizontally(-1);
            case View.FOCUS_RIGHT:
                return !canScrollHorizontally(1);
            case View.FOCUS_UP:
                return !canScrollVertically(-1);
            default:
                return !canScrollVertically(1);
        }
    }

    private boolean isInList(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    private static int directionOf(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            default:
                return 0;
        }
    }

    public interface OnInBorderKeyEventListener {
        /** Return true to consume the key press. */
        boolean onInBorderKeyEvent(int direction, View focused);
    }
}
