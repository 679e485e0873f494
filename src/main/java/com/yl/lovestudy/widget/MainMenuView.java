/*
 * Menu row with an icon, a title and a subtitle. The constructor inflates view_menu into itself
 * and reads the title, subtitle and icon from XML attributes into fields; onFinishInflate, which
 * runs after XML inflation, binds the four children and pushes those values into them.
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

public class MainMenuView extends RelativeLayout {
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvExtra;
    public ImageView ivIcon;
    public String title;
    public String subtitle;
    public Drawable icon;

    public MainMenuView(Context context) {
        super(context);
        initView(context, null);
    }

    public MainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MainMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_menu, this, true);
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainMenuView);
        // These are indices into the MainMenuView styleable: 2 is the title, 1 the subtitle and 0
        // the icon.
        title = array.getString(2);
        subtitle = array.getString(1);
        icon = array.getDrawable(0);
        array.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = findViewById(R.id.tv_menu_title);
        tvSubtitle = findViewById(R.id.tv_sub_title);
        // tvExtra is only looked up here, so its content is left to callers through the public
        // field.
        tvExtra = findViewById(R.id.tv_extra);
        ivIcon = findViewById(R.id.iv_icon);
        // A null title or subtitle shows as empty text, while a null icon is skipped so the
        // layout's own image stays.
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        if (icon != null) {
            ivIcon.setImageDrawable(icon);
        }
    }
}
