/*
 * A PlayerActivity variant that turns the share button into a publish button. After the base
 * initData runs, it reads an optional list position from "int1" and swaps the button's icon.
 * Tapping the button publishes the current videoOption through ReleasePresenter. onPublishSuccess
 * then returns the position to the caller as RESULT_OK and finishes.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.R;

import com.yl.lovestudy.mvp.contract.IReleasePresenter;
import com.yl.lovestudy.mvp.contract.IReleaseView;

import com.yl.lovestudy.mvp.presenter.ReleasePresenter;

public class ReleaseVideoActivity extends PlayerActivity<IReleasePresenter> implements IReleaseView {

    public int position = -1;

    @Override
    public void createPresenter() {
        presenter = new ReleasePresenter(this);
    }

    @Override
    public void initData() {
        // The base initData runs first, so its setup is complete before the position is read and
        // the icon is replaced.
        super.initData();
        Intent i = getIntent();
        position = i.getIntExtra("int1", -1);

        mIvShare.setImageResource(R.mipmap.btn_release);
    }

    @Override
    public void onPublishSuccess() {
        showToast("发布成功");
        // A position of -1 means none was passed; in that case no result is set before finishing.
        if (position != -1) {
            Intent i = new Intent();
            i.putExtra("int1", position);
            setResult(RESULT_OK, i);
        }
        finish();
    }

    @Override
    public void onIvShareClicked() {
        // Both guards make a tap do nothing until a video option with a non-empty id exists, so
        // release is never called with a null or empty id.
        if (videoOption == null) {
            return;
        }
        if (TextUtils.isEmpty(videoOption.getId())) {
            return;
        }
        presenter.release(videoOption.getId());
    }
}
