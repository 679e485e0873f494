// Stand-in for the TV focus border library (com.owen:focus), not served by any registry: only the members this app calls.
package com.owen.focus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewParent;

/**
 * A full-window overlay view that keeps a frame around the focused view: it works out where the
 * view is (following scrolls and layouts), glides the frame there and scales the view. Subclasses
 * draw the frame.
 */
public abstract class AbsFocusBorder extends View implements FocusBorder {

    /** How moving the frame and scaling the view are played. */
    public enum Mode {
        /** The frame moves first, then the view scales. */
        SEQUENTIALLY,
        /** The frame moves while the view scales. */
        TOGETHER,
        /** No animation: the frame jumps and the view takes its scale at once. */
        NOLL
    }

    private final long animDuration;
    private final Mode mode;
    private final RectF from = new RectF();
    private final RectF target = new RectF();
    private final RectF frame = new RectF();
    private final int[] location = new int[2];
    private View focused;
    private Options options;
    private long moveStart;
    private long moveDuration;
    private boolean drawn;

    protected AbsFocusBorder(Context context, long animDuration, Mode mode) {
        super(context);
        this.animDuration = Math.max(0, animDuration);
        this.mode = mode == null ? Mode.TOGETHER : mode;
        setFocusable(false);
        setClickable(false);
        setVisibility(INVISIBLE);
        // Redraw whenever the framed view has moved (e.g. its list scrolled) or has gone.
        getViewTreeObserver().addOnPreDrawListener(() -> {
            if (getVisibility() == VISIBLE && focused != null && options != null) {
                float left = target.left;
                float top = target.top;
                float right = target.right;
                float bottom = target.bottom;
                boolean found = computeTarget();
                if (found ? left != target.left || top != target.top || right != target.right
                        || bottom != target.bottom : drawn) {
                    invalidate();
                }
            }
            return true;
        });
    }

    @Override
    public void boundGlobalFocusListener(OnFocusCallback callback) {
        getViewTreeObserver().addOnGlobalFocusChangeListener((oldFocus, newFocus) -> {
            Options o = callback.onFocus(oldFocus, newFocus);
            if (o != null && newFocus != null) {
                moveTo(newFocus, o);
            } else if (focused != null) {
                scale(focused, 1f, 1f, 0);
            }
        });
    }

    @Override
    public void setVisible(boolean visible, boolean animate) {
        if (focused != null && options != null) {
            scale(focused, visible ? options.scaleX : 1f, visible ? options.scaleY : 1f, 0);
        }
        fade(visible, animate);
    }

    /** Draws the frame around rect; returns true to be drawn again on the next frame. */
    protected abstract boolean onDrawBorder(Canvas canvas, RectF rect, long sinceArrival);

    private void moveTo(View view, Options o) {
        boolean glide = getVisibility() == VISIBLE && focused != null && mode != Mode.NOLL;
        if (focused != null && focused != view) {
            scale(focused, 1f, 1f, 0);
        }
        from.set(frame);
        moveStart = SystemClock.uptimeMillis();
        moveDuration = glide ? animDuration : 0;
        focused = view;
        options = o;
        fade(true, false);
        long delay = mode == Mode.SEQUENTIALLY ? moveDuration : 0;
        scale(view, o.scaleX, o.scaleY, delay);
        invalidate();
    }

    private void fade(boolean visible, boolean animate) {
        animate().cancel();
        long duration = animate && mode != Mode.NOLL ? animDuration : 0;
        if (visible) {
            if (getVisibility() != VISIBLE) {
                setAlpha(duration > 0 ? 0f : 1f);
                setVisibility(VISIBLE);
            }
            animate().alpha(1f).setDuration(duration).start();
        } else if (duration > 0 && getVisibility() == VISIBLE) {
            animate().alpha(0f).setDuration(duration).withEndAction(() -> setVisibility(INVISIBLE)).start();
        } else {
            setVisibility(INVISIBLE);
        }
    }

    private void scale(View view, float scaleX, float scaleY, long delay) {
        long duration = mode == Mode.NOLL ? 0 : animDuration;
        view.animate().scaleX(scaleX).scaleY(scaleY).setStartDelay(delay).setDuration(duration).start();
    }

    /**
     * Puts into target the focused view's box at its focused scale, grown by the padding, in this
     * view's coordinates. The view's own running scale is ignored, so the box is stable.
     */
    private boolean computeTarget() {
        ViewParent parent = focused.getParent();
        if (!(parent instanceof View) || !focused.isAttachedToWindow()) {
            return false;
        }
        View p = (View) parent;
        p.getLocationInWindow(location);
        float left = location[0] + focused.getLeft() - p.getScrollX();
        float top = location[1] + focused.getTop() - p.getScrollY();
        getLocationInWindow(location);
        left -= location[0];
        top -= location[1];
        float w = focused.getWidth();
        float h = focused.getHeight();
        left += focused.getPivotX() * (1 - options.scaleX);
        top += focused.getPivotY() * (1 - options.scaleY);
        float pad = options.padding;
        target.set(left - pad, top - pad, left + w * options.scaleX + pad, top + h * options.scaleY + pad);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawn = focused != null && options != null && computeTarget();
        if (!drawn) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float f = moveDuration <= 0 ? 1f : Math.min(1f, (now - moveStart) / (float) moveDuration);
        frame.set(from.left + (target.left - from.left) * f,
                from.top + (target.top - from.top) * f,
                from.right + (target.right - from.right) * f,
                from.bottom + (target.bottom - from.bottom) * f);
        boolean again = onDrawBorder(canvas, frame, now - moveStart - moveDuration);
        if (f < 1f || again) {
            postInvalidateOnAnimation();
        }
    }
}
