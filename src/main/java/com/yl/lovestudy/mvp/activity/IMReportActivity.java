/*
 * Lets a user report a chat contact. Typing a reason enables submit, tapping the image grid opens
 * a picker, and submit sends userIMID with the trimmed reason to the presenter. Picked images
 * return through onActivityResult to the presenter, which calls refreshImages to redraw the grid.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.ImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.IMReportPresenter;
import com.yl.lovestudy.mvp.contract.IMReportView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yl.lovestudy.mvp.presenter.IMReportPresenterImpl;

import com.yl.lovestudy.utils.ImagePicker;

/**
 * 聊天举报
 */
public class IMReportActivity extends BaseActivity<IMReportPresenter> implements IMReportView {

    @BindView(R.id.et_reason)
    public EditText mEtReason;

    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;

    @BindView(R.id.rv_image)
    public RecyclerView mRvImage;

    public String userIMID = null;
    public ImageAdapter imageAdapter;

    @Override
    public void initPresenter() {
        // Fills userIMID from the "userIMID" intent extra; it stays null if that extra is absent.
        ARouter.getInstance().inject(this);
        presenter = new IMReportPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_report;
    }

    @Override
    public void initView() {
        setTitle("举报");
        mEtReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecking after every edit means that clearing the field disables submit again.
                refreshSubmitState();
            }
        });

        mRvImage.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter gets the same getImages() result that startImagePicker later passes to the
        // picker.
        imageAdapter = new ImageAdapter(this, presenter.getImages());
        imageAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Only taps on an item's iv_picture view open the picker; taps elsewhere in the
                // item do nothing.
                if (R.id.iv_picture == view.getId()) {
                    startImagePicker();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        mRvImage.setAdapter(imageAdapter);
    }

    @Override
    public void initData() {

    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code that startImagePicker passes to ImagePicker.pickImages,
                // so only those results reach the presenter. Cancelled results and a null intent
                // are dropped by the check above.
                case 188:
                    presenter.onImagesSelected(data);
                    break;
            }
        }
    }




    /**
     * 刷新提交按钮的状态
     */
    public final void refreshSubmitState() {
        // Only empty text disables the button. A reason made only of spaces enables it, and is
        // then sent trimmed to an empty string.
        mBtnSubmit.setEnabled(!TextUtils.isEmpty(mEtReason.getText()));
    }

    @SuppressLint("CheckResult")
    public final void startImagePicker() {
        ImagePicker.pickImages(mContext, presenter.getImages(), 8, 188);
    }

    @Override
    public void refreshImages() {
        // Skips the redraw while imageAdapter is still null, which it is until initView runs.
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        presenter.submitReport(userIMID, mEtReason.getText().toString().trim());
    }


}
