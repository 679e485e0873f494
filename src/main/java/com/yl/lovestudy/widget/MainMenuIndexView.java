/*
 * Menu tile with an icon and a title. The constructor inflates view_menu_index into itself and,
 * when XML attributes exist, stores the title and icon from the MainMenuView styleable;
 * onFinishInflate then binds the children and applies those stored values.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

public class MainMenuIndexView extends RelativeLayout {
    public TextView tvTitle;
    public TextView tvSubtitle;
    public ImageView ivIcon;
    public String title;
    public Drawable icon;

    public MainMenuIndexView(Context context) {
        super(context);
        initView(context, null);
    }

    public MainMenuIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MainMenuIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_menu_index, this, true);
        // A view built from code has no attrs and gets no onFinishInflate call, so its fields stay
        // null and its children keep their layout content.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainMenuView);
        // Index 2 is the title and 0 the icon; index 1 of the shared styleable is not read here.
        title = array.getString(2);
        icon = array.getDrawable(0);
        array.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_title);
        // The subtitle field points at tv_extra, and nothing in this class writes to it.
        tvSubtitle = findViewById(R.id.tv_extra);
        ivIcon = findViewById(R.id.iv_icon);
        tvTitle.setText(title);
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }
    }
}
