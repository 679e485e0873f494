/*
 * Plays a list of videos with a player above a single scrolling list, showing the selected video's
 * name and duration. The presenter is built from the launch intent and supplies both the list and
 * the starting position. 200 ms after setup that position is selected, which scrolls to the row,
 * focuses it and calls playVideo. When a video completes, nextPlayVideo advances by one with
 * wrap-around and playback continues fullscreen. The player pauses in onPause and is released in
 * onDestroy.
 */
package com.yl.lovestudy.zlx.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.focus.AbsFocusBorder;
import com.owen.focus.ColorFocusBorder;
import com.owen.focus.FocusBorder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.utils.SystemUtils;
import com.yl.lovestudy.widget.FocusKeepRecyclerView;
import com.yl.lovestudy.zlx.adapter.ZlxVideoContentAdapter;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.yl.lovestudy.zlx.contract.ZlxVideoDetailContract;
import com.yl.lovestudy.zlx.presenter.ZlxVideoDetailPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

public class ZLXVideoDetailActivity extends BaseActivity<ZlxVideoDetailContract.Presenter> implements ZlxVideoDetailContract.View{

    @BindView(R.id.video)
    protected TvVideoPlayer mTvVideoPlayer;
    @BindView(R.id.rv_content)
    protected FocusKeepRecyclerView rvContent;
    @BindView(R.id.tv_duration)
    protected TextView tvDuration;
    @BindView(R.id.tv_name)
    protected TextView tvName;

    private ZlxVideoContentAdapter mContentAdapter;
    private LinearLayoutManager linearLayoutManager;

    private String mCurPlayVideoPath;
    /**
     * Index of the last selected item that had a non-empty path; nextPlayVideo counts from it.
     */
    private int mCurPlayVideoPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.zlx_activity_video_detail;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ZlxVideoDetailPresenter(this,getIntent());
    }

    /**
     * Left empty; initView reads the list from the presenter directly.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvVideoPlayer!=null){
            mTvVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        if (mTvVideoPlayer!=null)mTvVideoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void boundGlobalFocusListener() {
        // Only the player shows the border; every other focus target, or none, hides it. No
        // previous focus is tracked on this screen.
        mColorFocusBorder.boundGlobalFocusListener((oldFocus, newFocus) -> {
            if (newFocus!=null){
                int id = newFocus.getId();
                if (id== R.id.video){
                    return createColorBorderOptions(5,1.01f);
                }
            }
            mColorFocusBorder.setVisible(false,true);
            return null;
        });
    }

    @Override
    protected void initFocusBorder() {
        ColorFocusBorder.Builder builder = new FocusBorder.Builder().asColor();
        builder.shadowWidth(1,18f);
        builder.shadowColor(Color.parseColor("#333333"));
        builder.borderWidth(1,3);
        builder.borderColor(Color.parseColor("#FFFFFF"));
        builder.animDuration(300L);
        builder.shimmerColor(Color.parseColor("#333333"));
        builder.shimmerDuration(1000L);
        builder.breathingDuration(3000L);
        builder.animMode(AbsFocusBorder.Mode.SEQUENTIALLY);
        mColorFocusBorder = builder.build(this);
        boundGlobalFocusListener();
    }

    @Override
    protected void initView() {
        initFocusBorder();
        linearLayoutManager = new LinearLayoutManager(mContext);
        rvContent.setLayoutManager(linearLayoutManager);
        // The adapter gets the presenter's list, and onItemClicked reads items back through
        // getDatas().
        mContentAdapter = new ZlxVideoContentAdapter(this,mPresenter.getNodeContentList());

        mTvVideoPlayer.setIsTouchWiget(true);
        mTvVideoPlayer.setLockLand(true);
        mTvVideoPlayer.setRotateViewAuto(false);

        mContentAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rvContent.setAdapter(mContentAdapter);

        mTvVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack(){
            @Override
            public void onAutoComplete(String url, Object... objects) {
                if (GSYVideoManager.isFullState(mContext)){
                    GSYVideoManager.backFromWindowFull(mContext);
                }
                nextPlayVideo();
                mTvVideoPlayer.startWindowFullscreen(mContext,false,false);
                mTvVideoPlayer.onVideoResume(true);
            }
        });

        // The first selection is posted 200 ms later, after the list has its adapter, using the
        // presenter's starting position.
        new Handler().postDelayed(() -> onItemClicked(mPresenter.getCurPosition()),200);

    }

    private void onItemClicked(int position) {
        try {
            // Out-of-range positions throw and are caught, leaving the display unchanged. Items
            // with an empty play path are skipped without updating anything.
            ZLXContent content = mContentAdapter.getDatas().get(position);
            if (!TextUtils.isEmpty(content.getPlayVideoPath())){
                tvName.setText(content.getFullVideoName());
                // The duration from the item's vod info is multiplied by 1000 before mm:ss
                // formatting.
                tvDuration.setText("视频时长：" + SystemUtils.formatTime("mm:ss",content.getVod_info().getDuration()*1000));

                mCurPlayVideoPosition = position;
                // Puts the row at the top of the list. The focus request waits 100 ms because the
                // row's view may not exist until the scroll is laid out, and findViewByPosition
                // returns null until then.
                linearLayoutManager.scrollToPositionWithOffset(position,0);
                rvContent.scrollToPosition(mCurPlayVideoPosition);
                rvContent.postDelayed(() -> {
                    // mCurPlayVideoPosition is read when the task runs, so a newer selection made
                    // within the 100 ms wins.
                    View view = rvContent.getLayoutManager().findViewByPosition(mCurPlayVideoPosition);
                    if (view!=null){
                        view.setFocusable(true);
                        view.requestFocus();
                        view.requestFocusFromTouch();
                    }
                },100);

                playVideo(content.getPlayVideoPath(),content.getFullVideoName());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playVideo(String playUrl,String videoName){
        // mCurPlayVideoPath changes as soon as the player is set up, and a pending start runs only
        // if its URL is still the current one.
        if (!TextUtils.isEmpty(playUrl) && !playUrl.equals(mCurPlayVideoPath)){
            if (mTvVideoPlayer!=null){
                mTvVideoPlayer.onVideoReset();
                mTvVideoPlayer.setUp(playUrl,false,videoName);
            }
            mCurPlayVideoPath = playUrl;
            mTvVideoPlayer.postDelayed(() -> {
                if (mTvVideoPlayer!=null && playUrl.equals(mCurPlayVideoPath)){
                    mTvVideoPlayer.startPlayLogic();
                }
            }, 1000);
        }
    }

    private void nextPlayVideo() {
        try {
            // Wraps to 0 past the end: with 5 items and current index 4, next is 5, which is >= 5,
            // so item 0 plays. An empty list plays nothing.
            int nextPosition = mCurPlayVideoPosition + 1;
            int listSize = mPresenter.getNodeContentList().size();
            if (listSize > 0) {
                onItemClicked(nextPosition >= listSize ? 0 : nextPosition);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({ R.id.video,  R.id.ll_video})
    public void onVideoClicked() {
        mTvVideoPlayer.setFocusable(true);
        mTvVideoPlayer.setFocusableInTouchMode(true);
        boolean isFull = GSYVideoManager.isFullState(this);
        // Enters fullscreen only while playing and not already fullscreen; otherwise the click
        // only makes the player focusable.
        if (mTvVideoPlayer.isInPlayingState() && !isFull) {
            mTvVideoPlayer.startWindowFullscreen(this, false,  false);
            mTvVideoPlayer.onVideoResume(true);
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            mTvVideoPlayer.setFocusable(true);
            mTvVideoPlayer.setFocusableInTouchMode(true);
            return;
        }
        super.onBackPressed();
    }


}
