/*
 * A bottom dialog for entering a name. The constructor inflates the layout, binds the cancel and
 * submit text views and the input field, then adds a watcher that switches the submit button's
 * background depending on whether the input is empty. Callers attach their own click handlers
 * through setCancelListener and setSubmitListener, and read the trimmed input with getNoteText.
 * onCreate pins the window to the bottom and stretches it to the display width.
 */
package com.yl.lovestudy.evaluation.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yl.lovestudy.R;

import com.yl.lovestudy.dialog.BaseBottomDialog;

public class VideoNameDialog extends BaseBottomDialog {
    @BindView(R.id.cancel_check_note)
    public TextView mCancelCheckNote;
    @BindView(R.id.submit_check_note)
    public TextView mSubmitCheckNote;
    @BindView(R.id.et_check_note)
    public EditText mEtCheckNote;
    /**
     * When true, the watcher leaves the submit background unchanged. Callers can set it to freeze
     * the button's look while text changes.
     */
    public boolean locked;
    public Context context;

    @SuppressLint("InflateParams")
    public VideoNameDialog(Context context, int dialogType) {
        super(context, dialogType);
        locked = false;
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_video_name, null);
        // 初始化控件
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because the watcher setup dereferences mEtCheckNote.
        // Called before binding, it would throw a NullPointerException.
        setupTextWatcher();
        initContentView(view, 0);

    }

    public VideoNameDialog(Context context) {
        // Defaults the dialog theme to R.style.BottomDialog.
        this(context, R.style.BottomDialog);
    }
    public String getNoteText() {
        // Trimmed, so input made only of spaces comes back as an empty string.
        return mEtCheckNote.getText().toString().trim();
    }
    public final void setupTextWatcher() {
        mEtCheckNote.setHint("请输入名称");
        mEtCheckNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (locked) return;
                // Checks the untrimmed text. For example, "  " counts as non-empty and gets
                // anniu_bg, while getNoteText would return "" for the same input.
                if (TextUtils.isEmpty(s.toString())) {
                    mSubmitCheckNote.setBackgroundResource(R.drawable.anniu_bg1);
                } else {
                    mSubmitCheckNote.setBackgroundResource(R.drawable.anniu_bg);
                }
            }
        });
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCancelCheckNote.setOnClickListener(listener);
    }

    public void setSubmitListener(View.OnClickListener listener) {
        mSubmitCheckNote.setOnClickListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        // The window width is set to the full display width. For example, a 1080-pixel-wide
        // display gives attributes.width = 1080, so the bottom sheet spans edge to edge.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = display.getWidth();
        getWindow().setAttributes(attributes);
    }
}
