package com.yl.lovestudy.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;

import butterknife.ButterKnife;

/**
 * The teacher's comment on a homework: a text with a cancel and a submit button.
 */
public class CommentDialog extends Dialog {
    public TextView mCancelCheckNote;
    public TextView mSubmitCheckNote;
    public EditText mEtCheckNote;
    public RecyclerView mRvImage;

    public CommentDialog(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.dialog_comment, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    public void setOnSubmitClickListener(View.OnClickListener listener) {
        mSubmitCheckNote.setOnClickListener(listener);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        mCancelCheckNote.setOnClickListener(listener);
    }

    public String getComment() {
        return mEtCheckNote.getText().toString().trim();
    }
}
