/*
 * A compound view that inflates the item_column layout into itself, then hands a title string to
 * its TextView and a value/total pair, unchanged, to the embedded PPColumn's setData.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

public class ColumnView extends LinearLayout {
    private PPColumn ppColumn;
    private TextView tvTitle;

    /**
     * Each constructor ends in initView, so the child views exist before either setter can be
     * called.
     */
    public ColumnView(Context context) {
        super(context);
        initView(context);
    }

    public ColumnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColumnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as root attaches the inflated layout to this LinearLayout, so the returned
        // view is this view itself and the lookups below search its new children.
        View itemview = View.inflate(context, R.layout.item_column, this);
        tvTitle = (TextView) itemview.findViewById(R.id.tv_title);
        ppColumn = (PPColumn) itemview.findViewById(R.id.ppcolumn);
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setData(int value, int total) {
        ppColumn.setData(value, total);
    }
}
