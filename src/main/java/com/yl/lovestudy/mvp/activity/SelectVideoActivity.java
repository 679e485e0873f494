/*
 * initData asks MediaStore for the paths of the device's videos, newest first, into mVideos, which
 * the grid shows as thumbnails. A tap calls play, which records mSelected and starts the
 * VideoView. Once the video is prepared, the seek bar's maximum becomes the duration and mTick
 * updates the time and bar every second while playing. Dragging the bar seeks the video. All
 * callbacks run on the main looper, and the pending tick is dropped in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Picks a video of the device to publish: the videos in a grid, the one tapped plays above them.
 * "下一步" opens UploadVideoActivity with the opener's extras and the video's path as "String3".
 */
public class SelectVideoActivity extends BaseActivity {
    public VideoView mVideoView;
    public ImageView mIvPlayPause;
    public TextView mTvTimeCurrent;
    public SeekBar mSeekbar;
    public TextView mTvTimeTotal;
    public RecyclerView mRecyclerView;

    /**
     * Filled in query order, so a grid position is also an index here.
     */
    private final List<String> mVideos = new ArrayList<>();
    /**
     * Stays null until a video is played; the menu and play/pause check it.
     */
    protected String mSelected;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 1000 ms only while playing, so after a pause or the end it makes one
     * last update and stops; resuming posts it again.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTvTimeCurrent.setText(time(mVideoView.getCurrentPosition()));
            // The progress is in milliseconds, matching the maximum set to the duration in
            // onPrepared.
            mSeekbar.setProgress(mVideoView.getCurrentPosition());
            if (mVideoView.isPlaying()) {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video;
    }

    @Override
    protected void initView() {
        setTitle("选择视频");
        setMenuText("下一步");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_select_video, mVideos) {
            @Override
            protected void convert(ViewHolder holder, String path, int position) {
                ImageLoaderUtils.getInstance().display(mContext, path, (ImageView) holder.getView(R.id.iv_video));
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                play(mVideos.get(position));
            }

            @Override
            public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        mVideoView.setOnPreparedListener(this::onPrepared);
        mVideoView.setOnCompletionListener(mp -> mIvPlayPause.setImageResource(android.R.drawable.ic_media_play));
        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // mTick's own setProgress also calls this method with fromUser false; the check
                // keeps those updates from seeking the video to where it already is.
                if (fromUser) {
                    mVideoView.seekTo(progress);
                    mTvTimeCurrent.setText(time(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initData() {
        String[] columns = {MediaStore.Video.Media.DATA};
        // try-with-resources closes the cursor; a null cursor is allowed and the loop condition
        // skips it.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Column 0 is DATA, the only one requested.
                mVideos.add(cursor.getString(0));
            }
        }
        // The adapter was built on mVideos in initView, so initView must run first for this notify
        // to show the rows.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        if (mVideos.isEmpty()) {
            toast("没有找到视频");
        } else {
            // The newest video plays at once, so "下一步" works without a tap.
            play(mVideos.get(0));
        }
    }

    private void play(String path) {
        // mSelected is set before playback is ready, so play/pause and the menu already act on
        // this video.
        mSelected = path;
        mVideoView.setVideoPath(path);
        mVideoView.start();
        mIvPlayPause.setImageResource(android.R.drawable.ic_media_pause);
    }

    private void onPrepared(MediaPlayer player) {
        // The duration is in milliseconds; 125000 shows "02:05".
        mSeekbar.setMax(player.getDuration());
        mTvTimeTotal.setText(time(player.getDuration()));
        // onPrepared fires for each new path, so every chosen video starts its own tick chain.
        mHandler.post(mTick);
    }

    public void onIvPlayPauseClicked() {
        // Before any video was chosen, the button does nothing.
        if (mSelected == null) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mIvPlayPause.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mVideoView.start();
            mIvPlayPause.setImageResource(android.R.drawable.ic_media_pause);
            // The tick stopped during the pause and is started again.
            mHandler.post(mTick);
        }
    }

    @Override
    public void onMenuClicked() {
        if (mSelected == null) {
            toast("请选择视频");
            return;
        }
        // Playback is paused so that it doesn't go on behind the next screen.
        mVideoView.pause();
        // A copy of the opening Intent keeps all of its extras; only the target class changes and
        // "String3" is added.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, UploadVideoActivity.class);
        intent.putExtra("String3", mSelected);
        startActivity(intent);
    }

    /**
     * Leftover milliseconds are dropped and minutes aren't wrapped: 125999 ms gives 125 s and
     * "02:05", while 6000000 ms gives "100:00".
     */
    private static String time(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        // A pending tick would otherwise touch the views after the activity is gone.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
