/*
 * A bottom sheet with a title, two action rows and a cancel row; the setters only store text and
 * actions, and onCreate binds them to the layout, so they must be called before the dialog is
 * first shown.
 */
package com.yl.lovestudy.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.yl.lovestudy.R;

/**
 * A sheet with a title and two choices; each choice runs its action.
 */
public class ActionSheetDialog extends Dialog {
    private String mTitle;
    private String mFirstText;
    private Runnable mFirstAction;
    private String mSecondText;
    private Runnable mSecondAction;

    public ActionSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_action_sheet);
        getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_sheet_title)).setText(mTitle);
        TextView first = findViewById(R.id.tv_sheet_first);
        first.setText(mFirstText);
        // Runs the action without a null check and without dismissing, so setFirstItem must have
        // been called, and the action must close the dialog itself if it should.
        first.setOnClickListener(v -> mFirstAction.run());
        TextView second = findViewById(R.id.tv_sheet_second);
        second.setText(mSecondText);
        second.setOnClickListener(v -> mSecondAction.run());
        findViewById(R.id.tv_sheet_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so the text goes
     * to the layout's title view, not to the window title.
     */
    public void setTitle(String title) {
        mTitle = title;
    }

    public void setTitleText(String title) {
        mTitle = title;
    }

    public void setFirstItem(String text, Runnable action) {
        mFirstText = text;
        mFirstAction = action;
    }

    public void setSecondItem(String text, Runnable action) {
        mSecondText = text;
        mSecondAction = action;
    }
}
