/*
 * Lets a downward drag move a page. onInterceptTouchEvent takes the gesture from the children once
 * the finger is more than the touch slop below where it went down. onTouchEvent then moves the
 * scale view, or the drag view if there is no scale view, by the downward distance. On release, a
 * drag beyond a quarter of the height reports STATUS_CLOSED; otherwise the view springs back and
 * STATUS_OPEN is reported. While the stop flag is true, interception is blocked and no drag
 * starts.
 */
package com.yl.lovestudy.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The drag viewer's frame: a page dragged down follows the finger, its offset (0..1 of the height)
 * goes to the offset listener; let go past a quarter of the height it closes (status 1), else it
 * goes back (status 0).
 */
public class DragViewLayout extends FrameLayout {

    public static final int STATUS_OPEN = 0;
    public static final int STATUS_CLOSED = 1;

    private DrawerStatusListener statusListener;
    private CurViewListener curViewListener;
    private OnDrawerOffsetListener offsetListener;
    private View dragView;
    private View scaleView;
    private ImageBean startView;
    private boolean stop;
    private float downY;
    /**
     * Set once the gesture passes the slop or a move reaches onTouchEvent. A release closes only
     * when it is set, and each release clears it.
     */
    private boolean dragging;
    private final int touchSlop;

    public DragViewLayout(Context context) {
        this(context, null);
    }

    public DragViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawerStatusListener(DrawerStatusListener listener) {
        statusListener = listener;
    }

    public void setOnCurViewListener(CurViewListener listener) {
        curViewListener = listener;
    }

    public void setOnDrawerOffsetListener(OnDrawerOffsetListener listener) {
        offsetListener = listener;
    }

    public void setDragView(View view) {
        dragView = view;
    }

    public void setScaleView(View view) {
        scaleView = view;
    }

    /**
     * Where the page came from in the list: the place it goes back to on close.
     */
    public void setStartView(ImageBean bean) {
        startView = bean;
    }

    /**
     * Asks the CurViewListener once and keeps its answer; after clearViews the next call asks
     * again.
     */
    public ImageBean getStartView() {
        if (startView == null && curViewListener != null) {
            startView = curViewListener.getStartImageBean();
        }
        return startView;
    }

    /**
     * True while the pager moves between pages: no drag starts then.
     */
    public void setStop(boolean stop) {
        this.stop = stop;
    }

    public void closeDragView() {
        dispatchStatus(STATUS_CLOSED);
    }

    private void dispatchStatus(int status) {
        if (statusListener != null) {
            statusListener.onDrawerStatusChanged(status);
        }
    }

    private View movedView() {
        return scaleView != null ? scaleView : dragView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (stop) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move counts; an upward or sideways move leaves the gesture with
                // the children.
                if (ev.getY() - downY > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View moved = movedView();
        if (moved == null || getHeight() == 0) return super.onTouchEvent(ev);
        // Computed before the switch from the downY of the last down, and clamped at 0 so the view
        // never moves above its start.
        float dy = Math.max(0, ev.getY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                moved.setTranslationY(dy);
                if (offsetListener != null) {
                    // The offset is the fraction of the height dragged, capped at 1. For example,
                    // dragging 400 pixels on a 1600-pixel view sends 0.25.
                    offsetListener.onDrawerOffset(Math.min(1f, dy / getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The drag must be strictly more than a quarter: on a 1600-pixel view a 400-pixel
                // drag springs back and 401 closes. On close the translation is left as it is.
                if (dragging && dy > getHeight() / 4f) {
                    closeDragView();
                } else {
                    moved.setTranslationY(0);
                    if (offsetListener != null) offsetListener.onDrawerOffset(0f);
                    dispatchStatus(STATUS_OPEN);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void releaseResources() {
        View moved = movedView();
        if (moved != null) moved.setTranslationY(0);
    }

    public void clearListeners() {
        statusListener = null;
        curViewListener = null;
        offsetListener = null;
    }

    /**
     * Dropping startView here makes getStartView query the listener again later.
     */
    public void clearViews() {
        dragView = null;
        scaleView = null;
        startView = null;
    }

    /**
     * A view's place and size on the screen.
     */
    public static class ImageBean {
        public int left;
        public int top;
        public int width;
        public int height;
    }

    public interface DrawerStatusListener {
        void onDrawerStatusChanged(int status);
    }

    public interface CurViewListener {
        ImageBean getStartImageBean();
    }

    public interface OnDrawerOffsetListener {
        void onDrawerOffset(float offset);
    }
}
