/*
 * Draws a solid colour line of dividerHeight under each visible RecyclerView item. getItemOffsets
 * reserves that space beneath every item, and onDraw paints the ColorDrawable into it, inset by
 * the parent's padding plus the given side margins.
 */
package com.yl.lovestudy.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationVertical extends RecyclerView.ItemDecoration {
    public int marginLeft = 0;
    public int marginRight = 0;
    public int dividerHeight = 0;
    public Drawable divider;

    public ItemDecorationVertical(int color, int dividerHeight, int marginLeft, int marginRight){
        divider = new ColorDrawable(color);
        this.dividerHeight = dividerHeight;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so the last item also gets a gap and a line below it.
        outRect.set(0,0,0, dividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 绘制的阴影范围
        int left = parent.getPaddingLeft() + marginLeft;
        // For example, with width 1080, no padding and margins of 32 on each side, the line spans
        // x 32 to 1048.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        // 子View的个数
        int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            // 子View
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // 从布局参数拿,因为布局参数里有topMargin,bottomMargin
            int top = view.getBottom() + layoutParams.bottomMargin;
            // The line fills exactly the reserved strip, from the item's bottom margin edge down
            // dividerHeight pixels.
            int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
