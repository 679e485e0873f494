/*
 * Builds a row of one-digit numeric input boxes that together hold a single verification code. The
 * constructor reads the styled attributes and creates the boxes. Each measure pass then rebuilds
 * their margins from the measured width. Every box reports to this view as text watcher and key
 * listener. Any edit therefore reaches afterTextChanged, which joins all boxes through getResult
 * and notifies the listener, and a delete press clears the last filled box. The boxes are made
 * non-focusable, so digits arrive through setText, which fills the first empty box; setEmpty
 * clears them all.
 */
package com.yl.lovestudy.meeting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

import java.lang.reflect.Field;

public class VerifyCodeView extends LinearLayout implements TextWatcher,
        View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * 输入框的个数
     */
    private int mEtNumber;
    /**
     * 输入框的文本颜色
     */
    private int mEtTextColor;

    /**
     * 输入框的文本大小
     */
    private float mEtTextSize;

    /**
     * 输入框的宽度
     */
    private int mEtWidth;

    /**
     * 输入框的边框背景图片
     */
    private int mEtTextBg;

    /**
     * 输入框的光标图片
     */
    private int mCursorDrawable;

    /**
     * 输入框的间距
     */
    private int mEtSpacing;

    /**
     * 控件的宽度，测量时获取
     */
    private int mViewWidth;

    /**
     * 这个view平均分配剩余间距的时候，输入框之间的间距
     */
    private int mEtBisectSpacing;


    /**
     * 输入框是否平均分配剩余空间，false则使用mEtSpacing
     */
    private boolean isBisect;

    /**
     * 输入框是否有光标
     */
    private boolean cursorVisible;

    /**
     * Receives a callback on every text change and another whenever the last box holds a digit;
     * while null, edits notify nobody.
     */
    private OnCodeFinishListener onCodeFinishListener;

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    private Context mContext;

    /**
     * Attributes are read by position in the styleable array, with defaults used when a value is
     * absent. For example, with nothing set there are 4 boxes, each 82 px wide, with black text at
     * 16sp converted to pixels. initView runs before recycle, but it only uses the fields already
     * copied out of the array.
     */
    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeView);

        mEtNumber = typedArray.getInteger(4, 4);
        mEtWidth = typedArray.getDimensionPixelSize(8, 82);
        mEtTextColor = typedArray.getColor(6, Color.BLACK);//输入框的文本颜色
        mEtTextSize = typedArray.getDimensionPixelSize(7, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));//输入框的文本大小
        mEtTextBg = typedArray.getResourceId(0, R.mipmap.meeting_code_bg);//输入框的背景
        mCursorDrawable = typedArray.getResourceId(1, R.drawable.meeting_et_cursor);//输入框的光标
        cursorVisible = typedArray.getBoolean(2, true);

        // Without the spacing attribute the boxes split the leftover width evenly. With it, each
        // box gets half the spacing on each side, so neighbours sit about mEtSpacing apart; an odd
        // value loses one pixel to integer division.
        isBisect = !typedArray.hasValue(5);
        if (!isBisect) {
            mEtSpacing = typedArray.getDimensionPixelSize(5, 0);
        }

        initView();

        typedArray.recycle();
    }

    /**
     * 初始化View
     */
    private void initView() {


        // Children are added in index order, so child i is box i. updateETMargin, getResult,
        // backFocus, setText and setEmpty all rely on this when they cast getChildAt(i) to
        // EditText.
        for (int i = 0; i < mEtNumber; i++) {
            EditText editText = new EditText(mContext);
            initEditText(editText, i);
            addView(editText);
        }
    }

    //初始化输入框
    private void initEditText(EditText et, int index) {
        et.setLayoutParams(getETLayoutParams(index));
        et.setTextAlignment(EditText.TEXT_ALIGNMENT_CENTER);
        et.setGravity(Gravity.CENTER);
        // The view id equals the box index, starting at 0.
        et.setId(index);
        et.setFocusable(false);
        et.setCursorVisible(false);
        et.setMaxEms(1);
        et.setTextColor(mEtTextColor);//输入框的文本颜色
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEtTextSize);//输入框的文本大小
        et.setCursorVisible(cursorVisible);
        et.setMaxLines(1);
        // The length filter also applies to setText, so each box keeps at most one character
        // whatever string it is given.
        InputFilter[] filters = {new InputFilter.LengthFilter(1)};
        et.setFilters(filters);
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        et.setPadding(0, 0, 0, 0);
        et.setOnKeyListener(this);
        et.setBackgroundResource(mEtTextBg);
        setEditTextCursorDrawable(et);
        // Because this view watches every box, clears made by backFocus and setEmpty also reach
        // afterTextChanged.
        et.addTextChangedListener(this);
        et.setOnKeyListener(this);
        et.setOnFocusChangeListener(this);
    }


    /**
     * In bisect mode, take a 500 px wide view with 4 boxes 82 px wide: the gap is (500-328)/5 =
     * 34. The first box gets margins 34/17, middle boxes 17/17 and the last 17/34, so every gap is
     * 34. Before the first measure mViewWidth is 0, which gives (0-328)/5 = -65. With one box, the
     * index 0 branch wins, so its right margin is half the gap.
     */
    public LayoutParams getETLayoutParams(int index) {
        LayoutParams lp = new LayoutParams(mEtWidth, 109);
        if (!isBisect) {
            lp.leftMargin = mEtSpacing / 2;
            lp.rightMargin = mEtSpacing / 2;
        } else {
            // This also stores the gap in mEtBisectSpacing as a side effect.
            mEtBisectSpacing = (mViewWidth - mEtWidth * mEtNumber) / (mEtNumber + 1);
            if (index == 0) {
                lp.leftMargin = mEtBisectSpacing;
                lp.rightMargin = mEtBisectSpacing / 2;
            } else if (index == mEtNumber - 1) {
                lp.leftMargin = mEtBisectSpacing / 2;
                lp.rightMargin = mEtBisectSpacing;
            } else {
                lp.leftMargin = mEtBisectSpacing / 2;
                lp.rightMargin = mEtBisectSpacing / 2;
            }
        }

        lp.gravity = Gravity.CENTER;
        return lp;
    }

    /**
     * 设置光标
     *
     * @param editText 输入框
     */
    public void setEditTextCursorDrawable(EditText editText) {
        if (cursorVisible) {
            try {
                Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
                field.setAccessible(true);
                field.set(editText, mCursorDrawable);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * super.onMeasure has already measured the children with their old params, so margins built
     * from the new width take effect only on a later layout pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewWidth = getMeasuredWidth();
        updateETMargin();
    }

    private void updateETMargin() {
        for (int i = 0; i < mEtNumber; i++) {
            EditText et = (EditText) getChildAt(i);
            et.setLayoutParams(getETLayoutParams(i));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * onTextChange fires on every edit with the joined code; onComplete fires whenever the last
     * box is non-empty. Example with 4 boxes: typing the fourth digit sends "1234" to both
     * callbacks, while clearing it sends only onTextChange("123"). backFocus clears from the end
     * and setText fills from the start, so filled boxes stay a leading run and the last box alone
     * tells whether the code is full.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(VerifyCodeView.this, getResult());
            EditText etlast = (EditText) getChildAt(mEtNumber - 1);
            if (etlast.getText().length() > 0) {
                onCodeFinishListener.onComplete(VerifyCodeView.this, getResult());
            }
        }

    }



    /**
     * Only ACTION_DOWN of the delete key acts, so one press clears one box. Returning false lets
     * the box still handle the key itself.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                backFocus();
            }
        }
        return false;
    }

    /**
     * The enabled flag goes only to the children; super is not called, so this layout's own
     * enabled state stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    //清空最后一个有内容的输入框
    public void backFocus() {
        EditText editText;
        for (int i = mEtNumber - 1; i >= 0; i--) {
            editText = (EditText) getChildAt(i);
            if (editText.getText().length() >= 1) {
                editText.setText("");
                if(cursorVisible){
                    editText.setCursorVisible(true);
                }else {
                    editText.setCursorVisible(false);
                }
                break;
            }
        }

    }

    /**
     * Puts value into the first empty box only; when every box is already filled, the value is
     * dropped.
     */
    public void setText(String value) {
        for (int i = 0; i < mEtNumber; i++) {
            EditText editText = (EditText) getChildAt(i);
            if (TextUtils.isEmpty(editText.getText().toString())) {
                editText.setText(value);
                break;
            }
        }

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
    }


    /**
     * 获取输入的验证码
     *
     * @return String
     */
    public String getResult() {
        // Empty boxes add nothing, so 4 boxes holding "1", "2", "", "" give "12".
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < mEtNumber; i++) {
            EditText editText = (EditText) getChildAt(i);
            result.append(editText.getText());
        }
        return result.toString();
    }

    /**
     * Clears from the last box to the first, and each clear fires afterTextChanged. With a
     * listener set, "1234" therefore produces onTextChange calls with "123", "12", "1" and "". Box
     * 0 is handled last and then requests focus.
     */
    public void setEmpty() {
        for (int i = mEtNumber - 1; i >= 0; i--) {
            EditText et = (EditText) getChildAt(i);
            et.setText("");
            if (i == 0) {
                if (cursorVisible) {
                    et.setCursorVisible(true);
                } else {
                    et.setCursorVisible(false);
                }
                et.requestFocus();
            }
        }
    }


    public interface OnCodeFinishListener {
        /**
         * 输入完成
         *
         * @param view    VerifyCodeView
         * @param content content
         */
        void onComplete(View view, String content);

        /**
         * 输入changed
         *
         * @param view    VerifyCodeView
         * @param content content
         */
        void onTextChange(View view, String content);
    }
}
