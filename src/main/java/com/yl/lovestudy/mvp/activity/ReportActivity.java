/*
 * A report form shown as a full-width window. The user picks reasons from a two-column grid and/or
 * types text. The submit button is enabled only while at least one reason is checked or the text
 * is non-empty. initData needs a "String1" target id and finishes without one; submit sends that
 * id and the trimmed text to ReportPresenter. After a successful report, or when the item was
 * already reported, the form is locked.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ReportAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.mvp.contract.ReportContract;
import com.yl.lovestudy.mvp.presenter.ReportPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ReportActivity extends BaseActivity<ReportContract.Presenter> implements ReportContract.View {

    /**
     * The id of the item being reported, taken from the "String1" extra; the screen closes if it
     * is null or empty.
     */
    public String targetId;
    public ReportAdapter adapter;

    @Override
    public void initData() {
        Intent i = getIntent();
        // A missing intent finishes the screen before getStringExtra could be called on null.
        if (i == null) {
            finish();
            return;
        }

        targetId = i.getStringExtra("String1");
        if (TextUtils.isEmpty(targetId)) {
            finish();
        }
    }

    @BindView(R.id.report_reason_rv)
    public RecyclerView mRvReportReason;
    @BindView(R.id.report_reason_et)
    public EditText mEtReason;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;

    @Override
    public void initView() {
        Window window = getWindow();
        // Zero decor padding, together with MATCH_PARENT width and WRAP_CONTENT height, makes the
        // window span the screen width while being only as tall as its content.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        // Only afterTextChanged does work, so the button state is rechecked after every edit,
        // including a clear.
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled();
            }
        });


        mRvReportReason.setLayoutManager(new GridLayoutManager(this, 2));
        // The reason options come from the presenter; the adapter keeps track of which ones are
        // checked, which updateSubmitEnabled reads through getCheckedCount.
        adapter = new ReportAdapter(this, R.layout.report_reason_item, presenter.getReportReason());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A tap can check or uncheck a reason, so the button state is recomputed after
                // each one.
                updateSubmitEnabled();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRvReportReason.setAdapter(adapter);
    }

    /**
     * Returns nothing and sets the button directly. For example, 0 checked reasons with empty text
     * gives a disabled button; 1 checked reason with empty text, or 0 checked reasons with "x"
     * typed, gives an enabled one.
     */
    public final void updateSubmitEnabled() {
        boolean shouldEnable = adapter.getCheckedCount() > 0
                || !TextUtils.isEmpty(mEtReason.getText());

        mBtnSubmit.setEnabled(shouldEnable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_propose;
    }

    @Override
    public void createPresenter() {
        presenter = new ReportPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        presenter.report(targetId, mEtReason.getText().toString().trim());
    }

    @Override
    public void reportSuccess() {
        // Removing the listener stops later taps from calling updateSubmitEnabled, which could
        // re-enable the button.
        adapter.setOnItemClickListener(null);
        adapter.disableSelection();
        // Clearing the text fires afterTextChanged, which calls updateSubmitEnabled and may enable
        // the button if reasons are checked. That is why the button is disabled only on the
        // following lines.
        mEtReason.setText("");
        mEtReason.setEnabled(false);
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setText("举报成功");
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    /**
     * The user reported this content before: the form is locked as after a report.
     */
    @Override
    public void alreadyReport() {
        reportSuccess();
    }
}
