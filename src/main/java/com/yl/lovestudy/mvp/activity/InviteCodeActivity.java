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

import util.ImageLoader;

import he.i_2;

import ke.a_2;

import contract.InviteCodePresenter;
import contract.InviteCodeView;

import presenters.InviteCodePresenterImpl;

public class InviteCodeActivity extends BaseActivity<InviteCodePresenter> implements InviteCodeView {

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
        presenter.loadInviteCode();
    }

    @Override
    public void initView() {
        setTitle("邀请码");
    }

    @OnLongClick(R.id.iv_code)
    @SuppressLint("CheckResult")
    public boolean onIvCodeClicked() {
        // Snapshots the whole rl_content layout, not just the code image, so the saved picture
        // holds everything that layout draws.
        mRlContent.setDrawingCacheEnabled(true);
        mRlContent.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mRlContent.getDrawingCache());
        // Returning false leaves the long press unconsumed, so no save is started.
        if (bitmap == null) {
            return false;
        }
        // Disabled while a save is in flight so repeated long presses cannot start parallel saves;
        // the success and error paths both re-enable it.
        mIvCode.setEnabled(false);
        // save the snapshot off the main thread, report the result on the main thread
        i_2.<String>o(emitter -> {
            emitter.a((ImageLoader.getInstance().saveImage(this, bitmap)) ? "保存成功" : "保存失败");
            emitter.onComplete();
        }).R(bf.a_2.b()).G(a_2.a()).O(s -> {
            showToast(s);
            mIvCode.setEnabled(true);
        }, throwable -> {
            showToast("保存失败");
            mIvCode.setEnabled(true);
        });
        // True consumes the long press.
        return true;
    }

    @Override
    public void createPresenter() {
        presenter = new InviteCodePresenterImpl(this);
    }

    @Override
    public void showInviteCode(Bitmap bitmap) {
        // The reminder text appears only once a code image has been delivered.
        mTvRemind.setVisibility(View.VISIBLE);
        mIvCode.setImageBitmap(bitmap);

    }
}
