package com.yl.lovestudy.widget.dragview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image page of the drag viewer: it knows the drag layout it is dragged in.
 */
public class PinchImageView extends AppCompatImageView {

    private DragViewLayout dragViewLayout;

    public PinchImageView(Context context) {
        super(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragViewLayout(DragViewLayout dragViewLayout) {
        this.dragViewLayout = dragViewLayout;
    }

    public DragViewLayout getDragViewLayout() {
        return dragViewLayout;
    }
}
