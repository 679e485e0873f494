/*
 * Watches the activity's content view on every global layout and reports the keyboard being shown
 * or hidden by comparing heights. The first non-zero height is kept as the full height. Whenever
 * the height then differs from the previous one, the listener receives isShow false if the height
 * equals the full height, or isShow true with the difference as the keyboard height. Calling
 * destroy removes the observer.
 */
package com.yl.lovestudy.im;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.socks.library.KLog;

/**
 * 软键盘监听
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "KeyboardChangeListener";
    private View mContentView;
    private int mPreHeight;
    private int mOriginHeight;

    /**
     * With a null activity, or no content view found, nothing is registered and onGlobalLayout
     * never runs.
     */
    public KeyboardChangeListener(Activity activity) {
        if (activity == null) {
            Log.i(TAG, "contextObj is null");
            return;
        }

        mContentView = findContentView(activity);
        if (mContentView != null) {
            addContentTreeObserver();
        }
    }

    private KeyBoardListener mKeyBoardListen;

    public void setKeyBoardListener(KeyBoardListener keyBoardListen) {
        mKeyBoardListen = keyBoardListen;
    }

    /**
     * 查找contentview
     */
    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private void addContentTreeObserver() {
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // 此处逻辑多次被回调
        // 应用可显示出来的区域高度
        int currHeight = mContentView.getHeight();
        // A zero height means the view is not measured yet; skipping it keeps 0, which marks an
        // unset reference, from being stored as the full height.
        if (currHeight == 0) {
            KLog.d(TAG, "currHeight is 0");
            return;
        }

        boolean hasChange = false;
        if (mPreHeight == 0) {
            mPreHeight = currHeight;
            mOriginHeight = currHeight;
        } else {
            if (mPreHeight != currHeight) {
                hasChange = true;
                mPreHeight = currHeight;
            } else {
                hasChange = false;
            }
        }

        if (hasChange) {
            // 高度变小, 说明软键盘被打开
            // 高度变大, 说明软键盘被隐藏
            boolean isShow;
            int keyboardHeight = 0;
            if (mOriginHeight == currHeight) {
                isShow = false;
            } else {
                isShow = true;
                // Example: a full height of 1920 shrinking to 1100 gives isShow true with
                // keyboardHeight 820; growing back to 1920 gives false and 0.
                keyboardHeight = mOriginHeight - currHeight;
            }
            if (mKeyBoardListen != null) {
                mKeyBoardListen.onKeyboardChange(isShow, keyboardHeight);
            }

        }
    }

    public interface KeyBoardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    public void destroy() {
        // removeOnGlobalLayoutListener exists only from API 16 (JELLY_BEAN), so on older versions
        // the listener stays registered.
        if (mContentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
