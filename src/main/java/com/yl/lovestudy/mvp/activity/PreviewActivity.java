/*
 * Pages through images and videos passed in the launching intent, starting at a requested index. A
 * ViewPager2 holds the pages, and selecting a page puts its number in the title and stops every
 * playing video. After a short delay, the new page starts playing if it holds a video. Pause,
 * resume, destroy and back are forwarded to the GSY video manager so that playback follows the
 * screen's lifecycle and full-screen mode.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.PreviewAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/**
 * 描    述：图片/视频预览
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    public ViewPager2 mViewPager;

    /**预览的媒体数据*/
    public ArrayList<LocalMedia> mediaList;

    /**媒体总数*/
    public int mediaCount;

    public PreviewAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }



    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The list arrives under the key bean; if it is missing or empty, the pager is left
        // without an adapter.
        mediaList = (ArrayList<LocalMedia>) intent.getSerializableExtra("bean");
        if(mediaList == null || mediaList.size() == 0) {
            return;
        }
        mediaCount = mediaList.size();
        // int1 gives the starting page and defaults to the first.
        int position = intent.getIntExtra("int1", 0);
        adapter = new PreviewAdapter(this, mediaList);
        mViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pages are numbered from one, so position 2 of 5 shows 3/5.
                setTitle((position + 1) + "/" + mediaCount);
                /**释放掉视频**/
                GSYVideoManager.releaseAllVideos();
                /** 延迟200毫秒后播放当前页的视频 **/
                mViewPager.postDelayed(() -> playVideo(position), 200);
            }

            /**
             * 播放当前的视频
             * @param position 主界面滑动的position
             */
            private void playVideo(final int position) {
                // ViewPager2 lays out its pages in an internal RecyclerView, its first child,
                // which is where the page's view holder is found.
                RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                // The page may not be laid out yet, and then nothing plays.
                if (null == holder) {
                    return;
                }
                LocalMedia currentDataInfo = mediaList.get(position);
                if (PictureMimeType.isHasVideo(currentDataInfo.getMimeType())) {
                    PreviewAdapter.ViewHolder viewHolder = (PreviewAdapter.ViewHolder) holder;
                    viewHolder.getVideoView().setUp(currentDataInfo.getPath(), true, "");
                    viewHolder.getVideoView().startPlayLogic();
                }
            }
        });
        // The callback is registered first so that the jump to the starting page is reported to
        // it.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {
        // 监听返回键
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
