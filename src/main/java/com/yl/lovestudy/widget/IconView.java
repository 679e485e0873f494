/*
 * Compound view showing an icon, a label image and a text. It inflates view_icon_label into
 * itself, finds the three children, and fills them from the IconView XML attributes; afterwards
 * the setters and getters change or expose those children directly.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.yl.lovestudy.R;

public class IconView extends RelativeLayout {
    public TextView tvName;
    public ImageView ivIcon;
    public ImageView ivLabel;

    public IconView(Context context) {
        // Delegates with null attrs, so the children are still inflated and found, with nothing
        // from XML to fill them.
        this(context,null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public final void initView(Context context, AttributeSet attrs){
        // Inflating with this as root attaches the layout, so view is this view and the lookups
        // search its new children.
        View view = inflate(context, R.layout.view_icon_label,this);
        tvName = view.findViewById(R.id.tv_name);
        ivIcon = view.findViewById(R.id.iv_icon);
        ivLabel = view.findViewById(R.id.iv_label);
        // Attributes are read by index into the IconView styleable: 0 icon, 1 label, 2 text, 3 the
        // tag stored on tvName. Unset entries yield null, which leaves the child empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconView);
        if (typedArray != null){
            Drawable icon = typedArray.getDrawable(0);
            Drawable label = typedArray.getDrawable(1);
            String text = typedArray.getString(2);
            String tag = typedArray.getString(3);
            tvName.setText(text);
            tvName.setTag(tag);
            ivIcon.setImageDrawable(icon);
            ivLabel.setImageDrawable(label);
            // Recycling hands the array back for reuse, so it must not be read afterwards.
            typedArray.recycle();
        }
    }

    public ImageView getIvIcon(){
        return this.ivIcon;
    }

    public ImageView getIvLabel(){
        return this.ivLabel;
    }

    public TextView getTvName(){
        return this.tvName;
    }

    public void setIvIconImage(@DrawableRes int res){
        ivIcon.setImageResource(res);
    }

    public void setIvLabelImage(@DrawableRes int res){
        ivLabel.setImageResource(res);
    }

    public void setName(String name){
        tvName.setText(name);
    }

    public void setTvTag(String tag){
        tvName.setTag(tag);
    }
}
