package com.yl.lovestudy.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yl.lovestudy.R;

public class MainTabView extends RelativeLayout {
    public Drawable icon;
    public String label;
    public boolean selected = false;
    public DragPointView dragPointView;
    public ImageView ivIcon;
    public TextView tvLabel;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler();
    public Fragment fragment;

    public OnTabClickListener tabClickListener;
    public OnDragPointHideListener dragPointHideListener;
    public interface OnDragPointHideListener{
        void onDragPointHide();
    }

    public interface OnTabClickListener{
        void onTabClick(MainTabView view);
    }

    public MainTabView(Context context) {
        super(context);
        initView(context,null);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public Animator scaleDownAnimator;
    private void scaleDown(){
        // Ending the opposite animator first keeps both from driving scale at once. end() jumps it
        // to its final value before the new one starts.
        scaleUpAnimator.end();
        scaleDownAnimator.start();
    }

    public Animator scaleUpAnimator;
    private void scaleUp(){
        scaleDownAnimator.end();
        scaleUpAnimator.start();
    }

    public void setTab(@DrawableRes int drawableRes, String label, Fragment fragment, boolean selected, OnTabClickListener tabClickListener, OnDragPointHideListener dragPointHideListener){
        ivIcon.setImageResource(drawableRes);
        tvLabel.setText(label);
        // Only the first fragment passed is kept. Later calls update the icon, label and listeners
        // but not the fragment.
        if (this.fragment == null){
            this.fragment = fragment;
        }
        this.tabClickListener = tabClickListener;
        this.dragPointHideListener = dragPointHideListener;
        // This applies View's selected state. The public selected field keeps only its XML value.
        setSelected(selected);
    }

    public final void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.view_main_tab,this,true);
        // Shrinks to 0.9 and back over 200 ms. The animators are built before the attrs check so
        // that views created in code can animate too.
        ObjectAnimator downAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX",1,0.9f),
                PropertyValuesHolder.ofFloat("scaleY",1,0.9f));
        scaleDownAnimator = downAnimator;
        downAnimator.setDuration(200);
        downAnimator.setInterpolator(new LinearInterpolator());
        ObjectAnimator upAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX",0.9f,1),
                PropertyValuesHolder.ofFloat("scaleY",0.9f,1));
        scaleUpAnimator = upAnimator;
        upAnimator.setDuration(200);
        upAnimator.setInterpolator(new LinearInterpolator());

        if (attrs == null){
            return;
        }
        // Index 1 is the icon, 3 the label and 2 the selected flag within R.styleable.MainTabView.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainTabView);
        icon = array.getDrawable(1);
        label = array.getString(3);
        selected = array.getBoolean(2,false);
        array.recycle();
    }

    public Fragment getFragment(){
        return fragment;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ivIcon = findViewById(R.id.iv_icon);
        tvLabel = findViewById(R.id.tv_label);
        MainTabView view = this;
        dragPointView = findViewById(R.id.dmt_dot);
        // Finishing a drag on the dot hides it and notifies dragPointHideListener.
        dragPointView.setDragListener(() -> {
            view.hideDragPoint();
        });
        if (icon != null){
            ivIcon.setImageDrawable(icon);
        }
        tvLabel.setText(label);
        setSelected(selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event keeps ACTION_UP coming here. The click fires on ACTION_UP
        // wherever the finger lifts.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                MainTabView view = this;
                // Posting defers the animation until the current touch dispatch has finished.
                handler.post(() -> {
                    view.scaleDown();
                });
                break;
            case MotionEvent.ACTION_UP:
                MainTabView view1 = this;
                handler.post(() -> {
                    view1.scaleUp();
                });
                if (tabClickListener != null){
                    tabClickListener.onTabClick(this);
                }
                break;
            default:
                break;
        }
        return true;
    }


    @SuppressLint("SetTextI18n")
    public void setUnreadCount(int count){
        // Counts below 1 remove the dot with GONE, so it takes no space.
        if (count < 1){
            if (dragPointView.isShown()){
                dragPointView.setVisibility(GONE);
            }
            return;
        }
        if (!dragPointView.isShown()){
            dragPointView.setVisibility(VISIBLE);
        }
        // Counts of 100 or more are shown as "99".
        if (count < 100){
            dragPointView.setText(count+"");
        }else {
            dragPointView.setText("99");
        }
    }

    private void hideDragPoint(){
        // INVISIBLE keeps the dot's space, unlike the GONE used for a zero count.
        dragPointView.setVisibility(INVISIBLE);
        if (dragPointHideListener != null){
            dragPointHideListener.onDragPointHide();
        }
    }
}
