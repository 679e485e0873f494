/*
 * Shows an invite code picture fetched through the presenter and lets the user save it by
 * long-pressing it. initData asks the presenter for the code. The presenter answers through
 * setInviteCode with an image address that is loaded into the image view, or through
 * showInviteCode with a ready bitmap. Both callbacks also reveal the reminder text. A long press
 * snapshots the whole content layout, not just the image, writes it to storage on an IO thread,
 * and reports the outcome as a toast on the main thread.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import com.yl.lovestudy.mvp.contract.InviteCodeContract;
import com.yl.lovestudy.mvp.presenter.InviteCodePresenter;


public class InviteCodeActivity extends BaseActivity<InviteCodeContract.Presenter> implements InviteCodeContract.View {

    @BindView(R.id.rl_content)
    public RelativeLayout mRlContent;
    @BindView(R.id.iv_code)
    public ImageView mIvCode;
    @BindView(R.id.tv_remind)
    public TextView mTvRemind;


    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void initData() {
        presenter.getInviteCode();
    }

    @Override
    public void initView() {
        setTitle("邀请码");
    }

    @OnLongClick(R.id.iv_code)
    @SuppressLint("CheckResult")
    public boolean onIvCodeClicked() {
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mRlContent.getDrawingCache());
        if (bitmap == null) {
            return false;
        }
        // Disabling the image blocks further long presses until the save finishes. Both the
        // success branch and the error branch re-enable it, so neither outcome leaves the image
        // stuck disabled.
        mIvCode.setEnabled(false);
        // save the snapshot off the main thread, report the result on the main thread
        Observable.<String>create(emitter -> {
            emitter.onNext((ImageLoaderUtils.getInstance().saveImage(this, bitmap)) ? "保存成功" : "保存失败");
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            showToast(s);
            mIvCode.setEnabled(true);
        }, throwable -> {
            showToast("保存失败");
            mIvCode.setEnabled(true);
        });
        // Returning true marks the long press as consumed.
        return true;
    }

    @Override
    public void createPresenter() {
        // initData dereferences presenter, so the presenter must be created before initData runs.
        presenter = new InviteCodePresenter(this);
    }

    public void showInviteCode(Bitmap bitmap) {
        mTvRemind.setVisibility(View.VISIBLE);
        mIvCode.setImageBitmap(bitmap);

    }

    /**
     * The presenter gives the address of the code's picture.
     */
    @Override
    public void setInviteCode(String code) {
        mTvRemind.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().loadImage(this, code, mIvCode);
    }
}
