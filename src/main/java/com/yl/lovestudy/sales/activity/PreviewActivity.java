/*
 * Shows a full-screen pager that previews the picture and video banners passed in the starting
 * intent: the list under "bean", the start index under "int1" and vertical paging under
 * "boolean1". On each page change the title becomes "n/total", all videos are released, and 50 ms
 * later the new page's video, if any, starts playing in a loop. Player pause, resume, release and
 * back handling follow the activity lifecycle through GSYVideoManager.
 */
package com.yl.lovestudy.sales.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.SalePreviewAdapter;
import com.yl.lovestudy.sales.bean.SaleBanner;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    public ViewPager2 mViewPager;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    public ArrayList<SaleBanner> banners;
    public SalePreviewAdapter salePreviewAdapter;
    /**
     * The total shown in the "n/total" title.
     */
    public int bannerCount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_preview;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        ivClose.setOnClickListener(view -> closePage());
    }


    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing intent or an empty or missing list returns early, leaving the pager without an
        // adapter.
        if (intent == null)
            return;
        banners = (ArrayList<SaleBanner>) intent.getSerializableExtra("bean");

        if (banners == null || banners.size() == 0)
            return;

        bannerCount = banners.size();
        int selectBannerPosition = intent.getIntExtra("int1", 0);
        boolean isVertical = intent.getBooleanExtra("boolean1", false);
        // Orientation is set before the adapter is attached; false or a missing flag gives
        // horizontal paging.
        salePreviewAdapter = new SalePreviewAdapter(this, banners);
        if (isVertical)
            mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        else
            mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager.setAdapter(salePreviewAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            /**
             * 自动播放视频
             */
            private void playVideo(int position) {
                // The cast relies on the pager's first child being its RecyclerView. A null
                // holder, when the page is not laid out yet, means nothing plays.
                RecyclerView.ViewHolder holder = ((RecyclerView) mViewPager.getChildAt(0)).findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    SaleBanner saleBanner = banners.get(position);
                    if (!saleBanner.isPicture()) {
                        SalePreviewAdapter.ViewHolder viewHolder = (SalePreviewAdapter.ViewHolder) holder;
                        viewHolder.getVideoView().setLooping(true);
                        viewHolder.getVideoView().setUp(saleBanner.getVideoPath(), true, "");
                        viewHolder.getVideoView().startPlayLogic();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The 50 ms delay before playVideo gives the selected page time to be laid out,
                // because playVideo does nothing while its holder is missing.
                super.onPageSelected(position);
                //更新标题
                setTitle((position + 1) + "/" + bannerCount);
                //停止播放已播放的视频
                GSYVideoManager.releaseAllVideos();
                //延时播放
                mViewPager.postDelayed(() -> playVideo(position), 50);
            }
        });

        // Jumps to the requested page without animation; for example, "int1" = 2 with 5 banners
        // gives the title "3/5".
        mViewPager.postDelayed(() -> setCurrentPage(selectBannerPosition), 50);
    }

    /**
     * 设置当前页面
     */
    private void setCurrentPage(int position) {
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void onBackPressed() {
        //播放器已处理返回时不再关闭页面
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pausing and resuming the player follow the activity, and onDestroy releases every video.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
