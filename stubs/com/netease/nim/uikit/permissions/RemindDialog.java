// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A reminder with one button: the content and the button's text and colours.
 */
public class RemindDialog {
    private final AlertDialog.Builder mBuilder;
    private String mButtonText = "";
    private View.OnClickListener mListener;
    private AlertDialog mDialog;

    private RemindDialog(Activity activity, String content) {
        mBuilder = new AlertDialog.Builder(activity).setMessage(content);
    }

    public static RemindDialog buildDialog(Activity activity, String content) {
        return new RemindDialog(activity, content);
    }

    public void setButtonText(String text) {
        mButtonText = text;
    }

    public void setButtonTextColor(int color) {
    }

    public void setContentTextColor(int color) {
    }

    public void setOnDialogClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog = mBuilder.setPositiveButton(mButtonText, null).create();
        mDialog.setOnShowListener(d -> mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }));
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
