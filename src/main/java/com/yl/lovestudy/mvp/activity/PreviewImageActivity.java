/*
 * Reads the picture paths and their descriptions from the Intent in initView and gives the paths
 * to the ViewPager's adapter. initData then jumps to the start page and fills the counter and
 * caption. Every later page change refreshes both through showPage, which is the only place those
 * two texts are set.
 */
package com.yl.lovestudy.mvp.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.PreviewImageAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through pictures ("list"), from the one at "int1", each under its description
 * ("describes", none without it) and with its place among them.
 */
public class PreviewImageActivity extends BaseActivity {
    protected TextView mTvIndex;
    protected ViewPager mViewPager;
    protected TextView mTvTitle;

    private List<String> mImages;
    private List<String> mDescribes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initMVP() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        mImages = (List<String>) getIntent().getSerializableExtra("list");
        mDescribes = (List<String>) getIntent().getSerializableExtra("describes");
        // A missing list becomes empty so that the adapter and the counter never see null; the
        // counter would then read "1/0".
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        mViewPager.setAdapter(new PreviewImageAdapter(this, mImages));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    @Override
    protected void initData() {
        int index = getIntent().getIntExtra("int1", 0);
        // When the start index is already the current page, no selection event fires, so showPage
        // is called directly with the page the pager actually shows.
        mViewPager.setCurrentItem(index, false);
        showPage(mViewPager.getCurrentItem());
    }

    private void showPage(int position) {
        // The position counts from zero, so page 2 of 5 pictures reads "3/5".
        mTvIndex.setText((position + 1) + "/" + mImages.size());
        // The descriptions may be missing or fewer than the pictures; with 3 descriptions and 5
        // pictures, pages 3 and 4 get an empty title.
        mTvTitle.setText(mDescribes != null && position < mDescribes.size() ? mDescribes.get(position) : "");
    }
}
