package com.yl.lovestudy.mvp.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.utils.ImageManager;

import java.util.List;

/**
 * Browses images one page each: "list" holds their addresses, "describes" (may be absent) a title
 * for each, "int1" the first page shown.
 */
public class PreviewImageActivity extends BaseActivity {
    public TextView mTvIndex;
    public ViewPager mViewPager;
    public TextView mTvTitle;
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
    protected void initView() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mImages = (List<String>) getIntent().getSerializableExtra("list");
        mDescribes = (List<String>) getIntent().getSerializableExtra("describes");
        if (mImages == null || mImages.isEmpty()) {
            finish();
            return;
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                ImageManager.getInstance().loadImage(container.getContext(), mImages.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int index = getIntent().getIntExtra("int1", 0);
        mViewPager.setCurrentItem(index);
        showPage(index);
    }

    private void showPage(int position) {
        mTvIndex.setText((position + 1) + "/" + mImages.size());
        mTvTitle.setText(mDescribes != null && position < mDescribes.size() ? mDescribes.get(position) : "");
    }
}
