/*
 * Shows one gardener's avatar and introduction, both taken from the Gardener in the intent's
 * "bean" extra. initData closes the screen when the intent or the bean is missing. It hides the
 * avatar row when there is no picture path; otherwise it loads the picture from the base URL
 * joined with that path. It then shows the introduction HTML as styled text, after removing the
 * img tags.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Gardener;
import com.yl.lovestudy.widget.RatioImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;

/**
 * 园丁风采 详细介绍页面
 */

public class GardenerDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    public RatioImageView mIvAvatar;
    @BindView(R.id.ll_avatar)
    public LinearLayout mLlAvatar;
    @BindView(R.id.tv_details)
    public TextView mTvDetails;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle("园丁风采");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gardener_details;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        // 教师的标题和简介
        Gardener gardener = (Gardener) intent.getSerializableExtra("bean");
        if (gardener == null) {
            finish();
            return;
        }

        // 加载头像
        String avatarUrl = gardener.getPic();
        if (avatarUrl == null) {
            mLlAvatar.setVisibility(View.GONE);
        } else {
            // The picture path is appended straight to the base URL, with no separator added
            // between them.
            ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + avatarUrl, mIvAvatar);
        }

        String details = gardener.getInfos();
        // 没有介绍
        if (TextUtils.isEmpty(details)) {
            // With no introduction, the text view keeps the text from the layout.
            return;
        }
        // Each "<img" tag up to its first '>' is removed, so "a<img src=x>b" becomes "ab" and no
        // image placeholders appear in the text.
        Spanned spanned = Html.fromHtml(details.replaceAll("<img[^>]*>", ""));
        mTvDetails.setText(spanned);
    }
}
