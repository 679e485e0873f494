/*
 * A comment dialog inflated from dialog_comment with the dialog style. Its view fields are bound
 * from that layout in the constructor. Callers attach the submit and cancel click handlers and
 * read the typed text. Each pair of same-purpose methods calls one shared body.
 */
package com.yl.lovestudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.yl.lovestudy.R;

/**
 * A dialog to write a comment (its binding gives the views): the text, cancel and submit.
 */
public class CommentDialog extends Dialog {
    public TextView mCancelCheckNote;
    public TextView mSubmitCheckNote;
    public EditText mEtCheckNote;
    public RecyclerView mRvImage;

    public CommentDialog(Context context) {
        // R.style.dialog is the dialog's theme, and the layout is inflated without a parent before
        // it becomes the content.
        super(context, R.style.dialog);
        View view = View.inflate(context, R.layout.dialog_comment, null);
        setContentView(view);
        // Binding must come after setContentView, and every getter and setter below uses the
        // fields it fills.
        ButterKnife.bind(this, view);
    }

    public EditText getEditText() {
        return mEtCheckNote;
    }

    public String getComment() {
        return mEtCheckNote.getText().toString();
    }

    /**
     * Same as getComment, under another name.
     */
    public String getCommentText() {
        return getComment();
    }

    public void setCommitListener(View.OnClickListener listener) {
        mSubmitCheckNote.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelCheckNote.setOnClickListener(listener);
    }

    /**
     * Same as setCommitListener. A later call replaces the earlier listener.
     */
    public void setOnSubmitClickListener(View.OnClickListener listener) {
        setCommitListener(listener);
    }

    /**
     * Same as setCancelListener. The dialog does not close itself, so the listener must dismiss
     * it.
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        setCancelListener(listener);
    }
}
