/*
 * A ViewFlipper that shows one single-line text row per list item and cycles through the rows at a
 * fixed interval, using in and out animations. Text size, colour, interval and an optional
 * animation duration are read once from XML attributes in init. startWithList or start then
 * rebuilds every row from the data and reloads the animations. It flips only when there are at
 * least two items. Each row is tagged with its list index, which getPosition reads back from the
 * current child and which item clicks pass on.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.IMarqueeViewData;
import com.yl.lovestudy.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView<T extends IMarqueeViewData> extends ViewFlipper {
    /**
     * Defaults, in sp and ARGB, that any matching XML attribute replaces in init.
     */
    private int textSizeTop = 15;
    private int textSizeBottom = 12;
    private int textColorTop = 0xFFFF0000;
    private int textColorBottom = 0xFF0000FF;
    /**
     * Both in milliseconds; animDuration overrides the animation resources only when the attribute
     * was set.
     */
    private int interval = 5000;
    private int animDuration = 800;
    private boolean isSetAnimDuration = false;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<T> datas;
    private int inAnimResId = R.anim.anim_marquee_in;
    private int outAnimResId = R.anim.anim_marquee_out;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // Starts with an empty list, so start returns false until data is supplied.
        if (datas == null) {
            datas = new ArrayList<T>();
        }

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyleAttr, 0);
        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSizeTop)) {
            // getDimension returns pixels, so the value is converted back to sp for later use with
            // COMPLEX_UNIT_SP. The int cast drops the fraction first, so 15.7 px becomes 15 before
            // conversion.
            textSizeTop = (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSizeTop, textSizeTop);
            textSizeTop = DisplayUtils.px2sp(context, textSizeTop);
        }

        if (ta.hasValue(R.styleable.MarqueeViewStyle_mvTextSizeBottom)) {
            textSizeBottom = (int) ta.getDimension(R.styleable.MarqueeViewStyle_mvTextSizeBottom, textSizeTop);
            textSizeBottom = DisplayUtils.px2sp(context, textSizeBottom);
        }

        textColorTop = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColorTop, textColorTop);
        textColorBottom = ta.getColor(R.styleable.MarqueeViewStyle_mvTextColorBottom, textColorBottom);
        interval = ta.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // Recorded separately because getInteger returns 800 whether or not the attribute exists,
        // and resetAnimation must know whether to override the resource durations.
        isSetAnimDuration = ta.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = ta.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        // Must come after every read, since the TypedArray is not used again.
        ta.recycle();

        // With the default of 5000, rows change every five seconds.
        setFlipInterval(interval);

    }

    /**
     * Keeps the caller's list reference and rebuilds the rows from it at once.
     */
    public void startWithList(List<T> datas) {
        this.datas = datas;
        start();
    }

    /**
     * As startWithList, with the given animations for a row coming in and going out.
     */
    public void startWithList(List<T> datas, int inAnimResId, int outAnimResId) {
        // The ids are stored before start runs, so resetAnimation loads these animations.
        this.inAnimResId = inAnimResId;
        this.outAnimResId = outAnimResId;
        startWithList(datas);
    }

    public boolean start() {
        // On null or empty data it returns before removeAllViews, so the current rows stay as they
        // are.
        if (datas == null || datas.size() == 0) {
            return false;
        }
        // Clearing first keeps a repeated start from appending duplicate rows.
        removeAllViews();
        resetAnimation();
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout linearLayout = createLinearLayout(datas.get(i).getText(), i);
            addView(linearLayout);
        }
        // A single row is left still by stopping the flipping.
        if (datas.size() > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
        return true;
    }

    /**
     * 重置动画
     */
    private void resetAnimation() {
        // Clears any running animation before the in and out animations are replaced.
        clearAnimation();

        /*
         *   重新设置ViewFlipper动画
         */
        Animation inAnim = AnimationUtils.loadAnimation(context, inAnimResId);
        if (isSetAnimDuration)
            inAnim.setDuration(animDuration);
        setInAnimation(inAnim);

        Animation outAnim = AnimationUtils.loadAnimation(context, outAnimResId);
        if (isSetAnimDuration)
            outAnim.setDuration(animDuration);
        setOutAnimation(outAnim);
    }

    private LinearLayout createLinearLayout(String text, int position) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Every row uses top styling, because true is the only value passed here.
        TextView textView = createTextView(text, true);
        linearLayout.addView(textView);
        // Stores the list index as an Integer, which getPosition casts back.
        linearLayout.setTag(position);
        // The listener is looked up at click time, so it may be set after start.
        linearLayout.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(position, linearLayout);
        });
        return linearLayout;
    }

    private TextView createTextView(CharSequence text, boolean isTop) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        //垂直居中
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.sp2px(context, textSizeTop + 6));
        textView.setLayoutParams(layoutParams);

        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (isTop) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTop);
            textView.setTextColor(textColorTop);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeBottom);
            textView.setTextColor(textColorBottom);
        }
        return textView;
    }

    /**
     * 返回显示的是第几个View,position从0开始
     * <p>
     *
     * @return position
     */
    public int getPosition() {
        // Needs start to have added rows; the cast reads the index stored by createLinearLayout.
        return (Integer) getCurrentView().getTag();
    }

    public List<T> getDatas() {
        return datas;
    }

    /**
     * Only stores the list; the rows change on the next start.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * position is the item's index in the list given to start, and linearLayout is the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, LinearLayout linearLayout);
    }

}
