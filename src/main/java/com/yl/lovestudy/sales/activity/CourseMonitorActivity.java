/*
 * Plays course video feeds in an ExoPlayer and lists the available feeds in a grid beneath it.
 * initData reads the course id and title from the intent and asks the presenter to load the feeds;
 * the presenter answers through refreshList, which fills the adapter and starts the first feed.
 * Tapping a feed plays it, either straight from its stored URL or by having the presenter fetch
 * one and hand it back through playUrl. The player and adapter are created in initView and used by
 * every later playback call, and the player is released in onDestroy. A MonitorRefreshMessage on
 * the EventBus reloads the same course.
 */
package com.yl.lovestudy.sales.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yl.lovestudy.sales.contract.CourseMonitorPresenter;
import com.yl.lovestudy.sales.contract.CourseMonitorView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.yl.R;
import com.yl.gvideoplayer.ZoomableTextureView;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.sales.adapter.CourseMonitorAdapter;

import com.yl.lovestudy.sales.presenter.CourseMonitorPresenterImpl;

import com.yl.lovestudy.sales.event.MonitorRefreshMessage;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public class CourseMonitorActivity extends BaseActivity<CourseMonitorPresenter> implements CourseMonitorView {


    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.video_view)
    public ZoomableTextureView mPlayerView;
    @BindView(R.id.mLProgressBar)
    public ProgressBar mLProgressBar;
    @BindView(R.id.backImg)
    public ImageView backImg;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * Shows the presenter's feed list; refreshList copies getMonitorItems() into it, and playItem
     * indexes its data by position.
     */
    public CourseMonitorAdapter monitorAdapter;

    /**
     * Stays null until initView builds it; playItem, playUrl and onDestroy dereference it
     * unchecked, so they need initView to have run.
     */
    public ExoPlayer player = null;

    /**
     * Kept so that onMessageEvent can reload the same course that initData first requested.
     */
    public String courseId;

    @Override
    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_monitor;
    }

    @Override
    public void initPresenter() {
        // Paired with the unregister in onDestroy; without that call this activity keeps
        // receiving onMessageEvent after it is gone.
        EventBus.getDefault().register(this);
        presenter = new CourseMonitorPresenterImpl(this);
    }

    @Override
    public void initData() {
        // Extra "String2" carries the title and "String1" carries the course id; the caller must
        // supply both under these keys.
        String courseTitle = getIntent().getStringExtra("String2");
        tvTitle.setText(courseTitle);
        courseId = getIntent().getStringExtra("String1");
        presenter.loadMonitorList(courseId);
    }

    @Override
    public void initView() {

        // build the player, attach it to the texture view and start playing once prepared
        player = new ExoPlayer.Builder(this).build();
        player.setVideoTextureView(mPlayerView);
        player.setPlayWhenReady(true);

        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // The view binding's unbind sets mLProgressBar to null, so player callbacks
                // arriving after that would otherwise throw.
                if (null != mLProgressBar) {
                    mLProgressBar.setVisibility(View.VISIBLE);
                }
                // Recovers from a playback error by preparing the current media item again with
                // the spinner shown; any exception from that retry is only logged, so the page
                // stays open.
                try {
                    if (null != CourseMonitorActivity.this.player)
                        CourseMonitorActivity.this.player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Buffering shows the spinner and ready hides it; idle and ended leave it as it
                // was.
                if (Player.STATE_BUFFERING == playbackState) {
                    if (null != mLProgressBar) mLProgressBar.setVisibility(View.VISIBLE);
                } else if (Player.STATE_READY == playbackState) {
                    if (null != mLProgressBar) mLProgressBar.setVisibility(View.GONE);
                }
            }

        });


        monitorAdapter = new CourseMonitorAdapter();

        // Four vertical spans.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL));

        mRecyclerView.setAdapter(monitorAdapter);

        monitorAdapter.setOnItemClickListener(this::onItemClick);

        backImg.setOnClickListener(this::onBackClick);


    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        playItem(position);
    }

    private void onBackClick(View view){
        closePage();
    }

    /**
     * Expects pos to be a valid index into the adapter's data. When the item has no URL, the
     * presenter is asked for one and the reply arrives through playUrl; either way playback starts
     * without a play call because playWhenReady was set in initView.
     */
    public final void playItem(int pos) {

        mLProgressBar.setVisibility(View.VISIBLE);
        String videUrl = monitorAdapter.getData().get(pos).getVideoUrl();
        if (TextUtils.isEmpty(videUrl)) {
            presenter.requestPlayUrl(pos);
        } else {
            player.setMediaItem(MediaItem.fromUri(videUrl));
            player.prepare();
        }

    }

    /**
     * setMediaItem replaces whatever feed was loaded, so each new URL switches the single player
     * to that feed.
     */
    @Override
    public void playUrl(String url) {
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregisters first so no refresh event reaches a released player; the player must not be
        // used after release.
        player.release();

        super.onDestroy();
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so the reload and the list update that
     * follows touch views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MonitorRefreshMessage event) {
        presenter.loadMonitorList(courseId);
    }


    @Override
    public void refreshList() {
        // The grid is shown only when there are at least two feeds: with 1 feed it is hidden and
        // that feed just plays, and with 3 feeds it is visible.
        if (presenter.getMonitorItems().size() > 1) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        monitorAdapter.setList(presenter.getMonitorItems());

        // Starts the first feed and expects the list to be non-empty, because playItem reads index
        // 0 directly.
        playItem(0);
    }

    @Override
    public void showNoCourseView(boolean show) {
        // Shows the toast and closes the page without checking the flag.
        showToast("没有课程的相关画面，请联系上课老师");
        closePage();
    }
}
