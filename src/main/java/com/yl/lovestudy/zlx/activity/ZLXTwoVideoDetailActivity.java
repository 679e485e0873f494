/*
 * Shows a two-level video browser: a list of groups, a list of the selected group's videos, and a
 * player with the chosen video's name, duration and QR code. The presenter is built from the
 * launch intent, holds the group list, and is asked for data in initData. updateOneRvView then
 * selects the first group, which refills mTwoList, selects that group's first video and calls
 * playVideo. oldFocusViewId, written by the global focus listener, lets each list's focus callback
 * decide whether to pull focus onto its selected row. Playback pauses in onPause, and clicks on
 * the video area and back presses move in and out of fullscreen.
 */
package com.yl.lovestudy.zlx.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.owen.focus.AbsFocusBorder;
import com.owen.focus.ColorFocusBorder;
import com.owen.focus.FocusBorder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.yl.gvideoplayer.TvVideoPlayer;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.SystemUtils;
import com.yl.lovestudy.zlx.adapter.ZlxGroupOneAdapter;
import com.yl.lovestudy.zlx.adapter.ZlxGroupTwoAdapter;
import com.yl.lovestudy.zlx.bean.ZLXGroupContent;
import com.yl.lovestudy.zlx.contract.ZlxTwoVideoDetailContract;
import com.yl.lovestudy.zlx.presenter.ZlxTwoVideoDetailPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZLXTwoVideoDetailActivity extends BaseActivity<ZlxTwoVideoDetailContract.Presenter> implements ZlxTwoVideoDetailContract.View {

    @BindView(R.id.video)
    protected TvVideoPlayer mTvVideoPlayer;
    @BindView(R.id.rv_oneNode)
    protected RecyclerView rv_oneNode;
    @BindView(R.id.rv_twoNode)
    protected RecyclerView rv_twoNode;
    @BindView(R.id.tv_duration)
    protected TextView tvDuration;
    @BindView(R.id.tv_name)
    protected TextView tvName;
    @BindView(R.id.iv_qrCode)
    protected ImageView iv_qrCode;

    private ZlxGroupOneAdapter mOneAdapter;
    private ZlxGroupTwoAdapter mTwoAdapter;
    /**
     * The same list object is handed to the second adapter; onOneItemClicked refills it in place
     * and then notifies that adapter.
     */
    private List<Video> mTwoList = new ArrayList<>();
    private String mCurPlayVideoPath;
    /**
     * Id of the view that last lost focus. It stays -1 until a focus change in which both the old
     * and new views are non-null, and both lists' focus callbacks read it.
     */
    private int oldFocusViewId = -1;


    @Override
    public void boundGlobalFocusListener() {
        // Only the player gets a visible border, with width 5 and scale 1.01. Any other target, or
        // a null new focus, hides the border and returns null. The old focus id is recorded before
        // that check, so it is updated on every move between two known views.
        mColorFocusBorder.boundGlobalFocusListener((oldFocus, newFocus) -> {
            if (newFocus!=null){
                int id = newFocus.getId();
                if (oldFocus!=null)oldFocusViewId = oldFocus.getId();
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
        // Builds the colored border that boundGlobalFocusListener uses, so that call must come
        // after mColorFocusBorder is assigned.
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
    protected int getLayoutId() {
        return R.layout.zlx_activity_two_video_detail;
    }

    @Override
    protected void initMVP() {
        mPresenter = new ZlxTwoVideoDetailPresenter(this,getIntent());
    }

    @Override
    protected void initData() {
        mPresenter.getMainData();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTvVideoPlayer!=null){
            mTvVideoPlayer.onVideoPause();
        }
    }


    @Override
    protected void initView() {
        initFocusBorder();
        mTvVideoPlayer.setIsTouchWiget(true);
        mTvVideoPlayer.setLockLand(true);
        mTvVideoPlayer.setRotateViewAuto(false);
        mTvVideoPlayer.setOnlyRotateLand(true);

        // Reads the group list from mPresenter, so initMVP must already have set it.
        mOneAdapter = new ZlxGroupOneAdapter(mContext, mPresenter.getGroupNodeContentList());
        rv_oneNode.setLayoutManager(new LinearLayoutManager(mContext));
        rv_oneNode.setAdapter(mOneAdapter);
        mOneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onOneItemClicked(position);
                // Moves focus onto the clicked row, including in touch mode.
                view.requestFocus();
                view.requestFocusFromTouch();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // When focus enters list one from the view with id tv_nameTwo, it is redirected to the
        // selected group row. If that row is not laid out, findViewByPosition gives null and focus
        // stays where it landed.
        mOneAdapter.setOnFocusChangeCall(hasFocus -> {
            if (hasFocus && oldFocusViewId == R.id.tv_nameTwo){
                View view = rv_oneNode.getLayoutManager().findViewByPosition(mOneAdapter.getCurSelectPosition());
                if (view!=null){
                    view.requestFocus();
                    view.requestFocusFromTouch();
                }
            }

        });
        mTwoAdapter = new ZlxGroupTwoAdapter(mContext, mTwoList);
        rv_twoNode.setLayoutManager(new LinearLayoutManager(mContext));
        rv_twoNode.setAdapter(mTwoAdapter);
        mTwoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                onTwoItemClicked(position);
                view.requestFocus();
                view.requestFocusFromTouch();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Coming from the player, its container or tv_nameOne, focus is redirected to the selected
        // video row. Other origins keep the default target.
        mTwoAdapter.setOnFocusChangeCall(hasFocus -> {
            if (hasFocus && (oldFocusViewId == R.id.video || oldFocusViewId==R.id.ll_video || oldFocusViewId == R.id.tv_nameOne)){
                View view = rv_twoNode.getLayoutManager().findViewByPosition(mTwoAdapter.getCurSelectPosition());
                if (view!=null){
                    view.requestFocus();
                    view.requestFocusFromTouch();
                }
            }
        });

    }

    @Override
    public void updateOneRvView() {
        // Refreshes list one and selects group 0 at once, which loads its videos and starts the
        // first one. Focus moves into list one only 200 ms later, after the new rows have had a
        // chance to lay out. Nothing happens if initView has not created the adapter yet.
        if (mOneAdapter != null) {
            mOneAdapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                rv_oneNode.requestFocus();
                rv_oneNode.requestFocusFromTouch();
            },200);
            onOneItemClicked(0);
        }
    }

    private void onTwoItemClicked(int position) {
        try {
            // An out-of-range index, as with an empty group, throws here and is caught, leaving
            // the previous name, duration, QR code and playback unchanged. A video with an empty
            // play URL is ignored entirely.
            Video video = mTwoList.get(position);
            if (!TextUtils.isEmpty(video.getPlayUrl())){
                tvName.setText(video.getFullVideoName());
                // The duration is multiplied by 1000 before mm:ss formatting; a duration of 125
                // passes 125000.
                tvDuration.setText("视频时长：" + SystemUtils.formatTime("mm:ss",video.getDuration()*1000));
                // The QR image path is appended to Constant.getBaseUrl().
                ImageManager.getInstance().loadImage(mContext,Constant.getBaseUrl() + video.getQrcode(),iv_qrCode);

                mTwoAdapter.setSelectItemPosition(position);
                playVideo(video.getPlayUrl(),video.getFullVideoName());
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void playVideo(String playUrl,String videoName){
        // Picking the URL that is already set up does nothing. mCurPlayVideoPath changes as soon
        // as the player is set up, and a pending start runs only if its URL is still the current
        // one.
        if (!TextUtils.isEmpty(playUrl) && !playUrl.equals(mCurPlayVideoPath)){
            // onVideoReset clears the previous source before setUp loads the new one; the actual
            // start waits 1000 ms.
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

    private void onOneItemClicked(int position) {
        try {
            // A bad position throws here, before mTwoList is cleared, so the old video list
            // survives.
            ZLXGroupContent content = mPresenter.getGroupNodeContentList().get(position);
            mTwoList.clear();
            mTwoList.addAll(content.getVideo_list());
            mOneAdapter.setSelectItemPosition(position);
            mTwoAdapter.notifyDataSetChanged();
            // Auto-selects the first video of the new group, which also starts playing it.
            onTwoItemClicked(0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @OnClick({ R.id.video,  R.id.ll_video})
    public void onVideoClicked() {
        mTvVideoPlayer.setFocusable(true);
        mTvVideoPlayer.setFocusableInTouchMode(true);
        // Enters fullscreen only while a video is playing and not already fullscreen; otherwise
        // the click only makes the player focusable.
        boolean isFull = GSYVideoManager.isFullState(this);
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
