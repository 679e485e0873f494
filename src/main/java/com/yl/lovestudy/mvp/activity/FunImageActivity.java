/*
 * Shows a swipeable pager of photos with a "current/total" counter and a caption for the photo on
 * screen. The presenter is built from the launching intent and supplies the photo list in
 * initData. The activity keeps that list and its size, gives the list to the adapter, and listens
 * to page changes to refresh the counter and caption. A tap on a page goes through the adapter's
 * click listener to onClick, which passes the view's int tag to the presenter. initPresenter must
 * run before initData, because initData reads mPresenter.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.FunImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.FunPhotos;

import java.util.List;

import com.yl.lovestudy.mvp.contract.FunImageContract;
import com.yl.lovestudy.mvp.contract.FunImageView;

import com.yl.lovestudy.mvp.presenter.FunImagePresenter;

/**
 * 有趣——图片查看
 */

public class FunImageActivity extends BaseActivity<FunImageContract>
        implements ViewPager.OnPageChangeListener, View.OnClickListener, FunImageView {
    @BindView(R.id.tv_index)
    public TextView mTvIndex;
    @BindView(R.id.view_pager_images)
    public ViewPager mViewPager;
    @BindView(R.id.tv_photo_name)
    public TextView mTvTitle;

    // 图片浏览的图片列表
    public List<FunPhotos> photos;
    // 图片浏览的图片数量
    public int photoCount = 0;

    @Override
    public void initPresenter() {
        mPresenter = new FunImagePresenter(this, getIntent());
    }

    @Override
    public void initView() {

    }

    /**
     * Shows the caption of the photo at position, or hides the caption when position is at or past
     * photoCount; with 3 photos, position 3 hides it.
     */
    public final void updateTitle(int position) {
        if (position < photoCount) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(photos.get(position).getQuizContent());
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initData() {
        photos = mPresenter.getDataList();
        // With no photos the method returns before the adapter is set, so the pager stays empty
        // and the counter keeps its layout text.
        if (photos == null || photos.size() == 0) {

            return;
        }

        photoCount = photos.size();
        // 初始化ViewPager
        mTvTitle.setVisibility(View.VISIBLE);
        updateTitle(0);
        // 图片适配器
        FunImageAdapter adapter = new FunImageAdapter(this, photos);
        adapter.setOnItemClickListener(this);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);

        // The counter is 1-based: the first page of 5 photos reads "1/5".
        mTvIndex.setText(String.format("%d/%d", 1, photoCount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fun_image;
    }

    @Override
    public void onClick(View v) {
        // The cast expects the adapter to have set an Integer tag on each clickable view.
        int tag = (int) v.getTag();

        mPresenter.onPhotoClicked(tag);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onPageSelected(int position) {
        // ViewPager positions start at 0, so position 2 of 5 photos reads "3/5".
        mTvIndex.setText(String.format("%d/%d", position + 1, photoCount));

        updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public boolean isSwipeEnabled() {
        return true;
    }
}
