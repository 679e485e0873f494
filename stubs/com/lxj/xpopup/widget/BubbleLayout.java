// Stand-in for XPopup (com.github.li-xiaojun:XPopup), not served by any registry: only the members this app calls.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a rounded speech bubble with a triangular pointer ("look") on one side.
 * The children sit inside the bubble, bubblePadding pixels from its edge.
 */
public class BubbleLayout extends FrameLayout {

    public enum Look { LEFT, TOP, RIGHT, BOTTOM }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF body = new RectF();
    private final Path pointer = new Path();
    private final float radius;
    private final int lookLength;
    private final int lookWidth;

    private Look look = Look.BOTTOM;
    private int bubbleColor = Color.WHITE;
    private int bubblePadding;
    private boolean lookPositionCenter;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        radius = 6 * dp;
        lookLength = (int) (8 * dp);
        lookWidth = (int) (12 * dp);
        bubblePadding = (int) (6 * dp);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
        applyPadding();
    }

    /** The side the pointer sticks out of. */
    public void setLook(Look look) {
        this.look = look;
        applyPadding();
        invalidate();
    }

    /** Space in pixels between the bubble's edge and its children. */
    public void setBubblePadding(int bubblePadding) {
        this.bubblePadding = bubblePadding;
        applyPadding();
        invalidate();
    }

    /** true: the pointer sits in the middle of its side; false: near the start of that side. */
    public void setLookPositionCenter(boolean center) {
        lookPositionCenter = center;
        invalidate();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    private void applyPadding() {
        int p = bubblePadding;
        setPadding(p + (look == Look.LEFT ? lookLength : 0),
                p + (look == Look.TOP ? lookLength : 0),
                p + (look == Look.RIGHT ? lookLength : 0),
                p + (look == Look.BOTTOM ? lookLength : 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        body.set(look == Look.LEFT ? lookLength : 0, look == Look.TOP ? lookLength : 0,
                w - (look == Look.RIGHT ? lookLength : 0), h - (look == Look.BOTTOM ? lookLength : 0));
        paint.setColor(bubbleColor);
        canvas.drawRoundRect(body, radius, radius, paint);

        boolean vertical = look == Look.LEFT || look == Look.RIGHT;
        float side = vertical ? body.height() : body.width();
        float half = lookWidth / 2f;
        // Centre of the pointer along its side, measured from the body's start on that side.
        float at = lookPositionCenter ? side / 2 : Math.min(radius + half, side / 2);
        // The base overlaps the body by 1 px so no seam shows between the two shapes.
        pointer.reset();
        switch (look) {
            case LEFT:
                pointer.moveTo(0, body.top + at);
                pointer.lineTo(body.left + 1, body.top + at - half);
                pointer.lineTo(body.left + 1, body.top + at + half);
                break;
            case RIGHT:
                pointer.moveTo(w, body.top + at);
                pointer.lineTo(body.right - 1, body.top + at - half);
                pointer.lineTo(body.right - 1, body.top + at + half);
                break;
            case TOP:
                pointer.moveTo(body.left + at, 0);
                pointer.lineTo(body.left + at - half, body.top + 1);
                pointer.lineTo(body.left + at + half, body.top + 1);
                break;
            default:
                pointer.moveTo(body.left + at, h);
                pointer.lineTo(body.left + at - half, body.bottom - 1);
                pointer.lineTo(body.left + at + half, body.bottom - 1);
                break;
        }
        pointer.close();
        canvas.drawPath(pointer, paint);
        super.onDraw(canvas);
    }
}
