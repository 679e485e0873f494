/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager.
 * openSoftInput targets a given EditText. The closeSoftInput overloads hide it using either a
 * view's window token or the activity decor view's application window token. The class holds only
 * static methods and cannot be instantiated.
 */
package com.yl.lovestudy.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘管理类
 *
 */
public class KeyBoardUtils {

    /**
     * Throwing here also blocks construction through reflection, not only through ordinary calls.
     */
    private KeyBoardUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 打开软键盘
     *
     * @param editText 输入框
     * @param context  上下文
     */
    public static void openSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A direct show request for the field is issued first.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        // A forced toggle follows. It acts on the current keyboard state rather than on editText,
        // so its effect depends on whether the first call already showed the keyboard.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 关闭软键盘
     *
     * @param view    view
     * @param context 上下文
     */
    public static void closeSoftInput(View view, Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftInput(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        activity.getWindow().getDecorView().getApplicationWindowToken(), 0);

    }

}
