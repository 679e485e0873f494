/*
 * Draws a horizontal row of dots marking the selected page of the current PageSet. Selected and
 * normal drawables come from styled attributes, with default drawables when the attributes are
 * absent. ensureIndicatorCount creates dots on demand and never removes any: dots beyond the
 * needed count are hidden, so one pool serves page sets of different sizes. Both selection methods
 * first call updateVisibility, which hides the whole row and stops when the set is null or
 * disabled.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yl.lovestudy.utils.DisplayUtils;

import com.keyboard.view.R;

import java.util.ArrayList;

import sj.keyboard.data.PageSet;

public class EmoticonsIndicatorView extends LinearLayout {

    /**
     * One shared params object gives every dot wrap-content size and a 4 dp left margin.
     */
    public LinearLayout.LayoutParams vParams;
    /**
     * Null until the first ensureIndicatorCount call. Both selection methods call it before
     * indexing.
     */
    public ArrayList<ImageView> imgLists;
    public Drawable bmpSelect;
    public Drawable bmpNomal;
    public Context mContext;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        setOrientation(HORIZONTAL);
        TypedArray typedArray =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmoticonsIndicatorView, 0, 0);

        try {
            bmpSelect = typedArray.getDrawable(R.styleable.EmoticonsIndicatorView_bmpSelect);
            bmpNomal = typedArray.getDrawable(R.styleable.EmoticonsIndicatorView_bmpNomal);
        } finally {
            // Recycling in finally returns the TypedArray even if reading a drawable throws.
            typedArray.recycle();
        }

        // The fallbacks apply one by one, so a layout may set just one of the two attributes.
        if (bmpNomal == null) {
            bmpNomal = getResources().getDrawable(R.drawable.indicator_point_nomal);
        }

        if (bmpSelect == null) {
            bmpSelect = getResources().getDrawable(R.drawable.indicator_point_select);
        }

        vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        vParams.leftMargin = DisplayUtils.dip2px(context, 4);
    }

    public boolean updateVisibility(PageSet pageSet) {
        // The return value tells the callers whether to go on updating dots.
        if (pageSet != null && pageSet.isEnabled()) {
            setVisibility(View.VISIBLE);
            return true;
        }

        setVisibility(View.GONE);
        return false;
    }

    public void setSelectedPositions(int previousSelectPosition, int nextSelectPosition, PageSet pageSet) {
        if (!updateVisibility(pageSet)) return;

        ensureIndicatorCount(pageSet.getPageCount());

        // A negative or equal pair collapses to 0, so (-1, 2) and (2, 2) both leave dot 0
        // selected.
        if (previousSelectPosition < 0 || nextSelectPosition < 0 || nextSelectPosition == previousSelectPosition) {
            previousSelectPosition = nextSelectPosition = 0;
        }

        if (previousSelectPosition < 0) {
            previousSelectPosition = nextSelectPosition = 0;
        }

        // Only these two dots change, so this relies on the previous dot being the only one drawn
        // as selected. Because it is reset first, an equal pair ends up selected.
        ImageView previousSelect = imgLists.get(previousSelectPosition);
        ImageView nextSelect = imgLists.get(nextSelectPosition);
        previousSelect.setImageDrawable(bmpNomal);
        nextSelect.setImageDrawable(bmpSelect);
    }

    public void setSelectedPosition(int position, PageSet pageSet) {
        if (!updateVisibility(pageSet)) return;

        ensureIndicatorCount(pageSet.getPageCount());

        // All dots are reset before one is selected, so no earlier selection remains. The position
        // must be below the dot count.
        for (ImageView iv : imgLists) {
            iv.setImageDrawable(bmpNomal);
        }

        ImageView select = imgLists.get(position);
        select.setImageDrawable(bmpSelect);
    }

    public void ensureIndicatorCount(int count) {
        if (imgLists == null) {
            imgLists = new ArrayList<ImageView>();
        }

        if (count > imgLists.size()) {
            for (int i = imgLists.size(); i < count; i++) {
                ImageView iv = new ImageView(mContext);
                // Each newly created dot 0 starts selected. Later dots start normal.
                Drawable drawable = i == 0 ? bmpSelect : bmpNomal;
                iv.setImageDrawable(drawable);
                addView(iv, vParams);
                imgLists.add(iv);
            }
        }

        for (int i = 0; i < imgLists.size(); i++) {
            // Dots from a larger earlier set are hidden rather than removed, so they can be shown
            // again later.
            if (i >= count) {
                imgLists.get(i).setVisibility(View.GONE);
            } else {
                imgLists.get(i).setVisibility(View.VISIBLE);
            }
        }
    }
}
