/*
 * Lays out its children left to right and centred vertically. Views from the layout file come
 * first. The title, menu icon and menu text, all created in the constructor, are appended only
 * once inflation finishes, so they always follow the inflated children. The icon and text stay
 * GONE until a menu is set.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.listener.ToolbarScrollListener;

/**
 * A screen's title bar: after the views its layout gives (a back button), the title and, on the
 * right, the menu as a text or an icon; the menu shows once it has one.
 */
public class ToolbarLayout extends LinearLayout {
    private ToolbarScrollListener mScrollListener;
    private final TextView mTvTitle;
    private final ImageView mIvMenu;
    private final TextView mTvMenu;

    public ToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(context);
        // The fixed ids let screens find the title and menu views with findViewById, like any
        // inflated view.
        mTvTitle.setId(R.id.toolbar_title);
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mTvTitle.setGravity(Gravity.CENTER);
        mIvMenu = new ImageView(context);
        mIvMenu.setId(R.id.toolbar_menu_icon);
        mIvMenu.setVisibility(GONE);
        mTvMenu = new TextView(context);
        mTvMenu.setId(R.id.toolbar_menu);
        mTvMenu.setTextColor(getResources().getColor(R.color.white));
        mTvMenu.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Zero width with weight 1 lets the title fill the room left between the leading children
        // and the menu. This pushes the menu to the right edge.
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mIvMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mTvMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setMenuText(String text) {
        mTvMenu.setText(text);
        // An empty or null text hides the text menu again, so passing "" removes it.
        mTvMenu.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setMenuIcon(int resId) {
        mIvMenu.setImageResource(resId);
        // The icon is shown as soon as one is set, and no method here hides it again.
        mIvMenu.setVisibility(VISIBLE);
    }

    public void setOnMenuClickListener(View.OnClickListener listener) {
        // Both the icon and the text get the same listener, so the screen handles the menu the
        // same way whichever form it uses.
        mTvMenu.setOnClickListener(listener);
        mIvMenu.setOnClickListener(listener);
    }

    public TextView getTvMenu() {
        return mTvMenu;
    }

    public ImageView getIvMenu() {
        return mIvMenu;
    }

    /**
     * The listener of the screen's scrolling that this bar follows.
     */
    public void setScrollListener(ToolbarScrollListener listener) {
        // The listener is only stored in mScrollListener.
        mScrollListener = listener;
    }
}
