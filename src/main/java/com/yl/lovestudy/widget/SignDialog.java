/*
 * Builds in code a vertical dialog holding a text field and confirm and cancel buttons. The caller
 * sets both click listeners and reads the typed note through getInputText.
 */
package com.yl.lovestudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a note on a sign (why late, why early): a text and confirm and cancel.
 */
public class SignDialog extends Dialog {
    private final EditText mEtInput;
    private final Button mBtConfirm;
    private final Button mBtCancel;

    public SignDialog(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        mEtInput = new EditText(context);
        mEtInput.setHint("请输入说明");
        content.addView(mEtInput);
        mBtConfirm = new Button(context);
        mBtConfirm.setText("确定");
        content.addView(mBtConfirm);
        mBtCancel = new Button(context);
        mBtCancel.setText("取消");
        content.addView(mBtCancel);
        setContentView(content);
    }

    /**
     * Nothing here dismisses the dialog. The confirm and cancel listeners must call dismiss()
     * themselves if it should close.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        mBtConfirm.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        mBtCancel.setOnClickListener(listener);
    }

    /**
     * Returns an empty string when nothing was typed.
     */
    public String getInputText() {
        return mEtInput.getText().toString();
    }
}
