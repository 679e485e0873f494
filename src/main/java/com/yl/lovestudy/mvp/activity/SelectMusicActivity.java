/*
 * Shows the device's local music in a four-column grid and plays the tapped entry in a VideoView,
 * with a play/pause button, elapsed and total time, and a seek bar. It hands the chosen path back
 * as "String1". The flow runs from initData through the storage permission check to an io-thread
 * load. The loaded list arrives on the main thread and fills musicList, or shows the empty view
 * instead. playMusic, onPrepared, onCompletion, onError and the play/pause methods all share
 * selectedPath and paused. A one-second timer reads both. A result for request code 301 adds
 * pendingVideoFile to the top of the list and plays it.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.MusicAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.LocalMusic;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.utils.DateUtils2;
import com.yl.lovestudy.utils.LocalMusicLoader;
import com.yl.lovestudy.utils.PermissionCodes;
import com.yl.lovestudy.widget.EmptyView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import com.yl.lovestudy.permissions.PermissionHelper;
import com.yl.lovestudy.permissions.PermissionRequest;
import com.yl.lovestudy.permissions.PermissionResult;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

public class SelectMusicActivity extends BaseActivity implements MultiItemTypeAdapter.OnItemClickListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.mVideoView)
    public VideoView mVideoView;
    @BindView(R.id.mIvPlayPause)
    public ImageView mIvPlayPause;
    @BindView(R.id.mTvTimeCurrent)
    public TextView mTvTimeCurrent;
    @BindView(R.id.mSeekbar)
    public SeekBar mSeekbar;
    @BindView(R.id.mTvTimeTotal)
    public TextView mTvTimeTotal;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    /**
     * File whose result comes back under request code 301; it is cleared only after it has been
     * added to the list.
     */
    public File pendingVideoFile;
    public String inputName;
    public String inputPath;
    public Disposable progressTimer;
    /**
     * Starts true; the progress timer changes the time labels and seek bar only while this is
     * false.
     */
    public boolean paused = true;
    /**
     * Entries shown in the grid; onItemClick and onMenuClicked index into it, so positions match
     * list order.
     */
    public List<LocalMusic> musicList = new ArrayList<>();
    public MusicAdapter musicAdapter;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Path of the current track, or null before anything is played; onMenuClicked returns it,
     * falling back to the first entry when it is null.
     */
    public String selectedPath;

    @Override
    public int getLayoutId() {
        // The keep-screen-on flag is added as a side effect each time the base class asks for the
        // layout id.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_select_music;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are null when the starting intent does not carry them.
            inputPath = intent.getStringExtra("String1");
            inputName = intent.getStringExtra("String2");
        }
        checkPermissionsAndLoad();
    }

    @Override
    public void initView() {
        setTitle("选择音乐");
        setMenuText("下一步");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        musicAdapter = new MusicAdapter(this, musicList);
        musicAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(musicAdapter);

        //播放器
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
    }

    @Override
    public void createPresenter() {

    }

    @SuppressLint("CheckResult")
    public final void checkPermissionsAndLoad() {
        // With the storage permission already held, loading starts at once; otherwise the
        // request's outcome goes to onPermissionResult and its errors are dropped.
        if (PermissionHelper.getInstance().hasPermissions(this, PermissionCodes.PERMISSION_READ_STORAGE)) {
            requestMusicList();
        } else {
            new PermissionRequest(this, PermissionCodes.PERMISSION_DIALOG)
                    .request(PermissionCodes.PERMISSION_READ_STORAGE)
                    .subscribe((PermissionResult result) -> onPermissionResult(result),
                            (Throwable e) -> ignoreThrowable(e));
        }
    }


    public final void requestMusicList() {
        // LocalMusicLoader runs on an io thread and its single emitted list is delivered on the
        // main thread; keeping the subscription in disposables lets onDestroy cancel a pending
        // load.
        disposables.add(Observable.<List<LocalMusic>>create(emitter -> loadLocalMusic(emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                (List<LocalMusic> list) -> onMusicLoaded(list),
                (Throwable throwable) -> onLoadError(throwable))
        );
    }

    private void loadLocalMusic(ObservableEmitter emitter) throws Exception {
        emitter.onNext(LocalMusicLoader.load(this));
    }

    private void onMusicLoaded(List musicList) throws Exception {
        // A null or empty result shows the empty view and leaves any existing entries in place;
        // otherwise the list contents are replaced.
        if (musicList == null || musicList.size() == 0) {
            showEmptyView();
        } else {
            this.musicList.clear();
            this.musicList.addAll(musicList);
            musicAdapter.notifyDataSetChanged();
            refreshView();
        }
    }

    private void onLoadError(Throwable throwable) throws Exception {
        showEmptyView();
    }

    private void onPermissionResult(PermissionResult result) throws Exception {
        // Granted loads the list, a rationale case opens the settings dialog, and an outright
        // refusal shows a toast and closes the screen.
        if (result.granted) {
            requestMusicList();
        } else if (result.shouldShowRationale) {
            PermissionHelper.getInstance().showSettingsDialog(this, PermissionCodes.PERMISSION_DIALOG);
        } else {
            showToast(R.string.permission_read_storage_refused);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The file is played first, then its duration is read; the retriever is released in
            // finally even if setDataSource throws.
            if (requestCode == 301 && pendingVideoFile != null) {
                try {
                    playMusic(pendingVideoFile.getPath());
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String ds;
                    try {
                        retriever.setDataSource(pendingVideoFile.getPath());
                        ds = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    } finally {
                        retriever.release();
                    }

                    // The duration is parsed only if it is all digits, e.g. "183000" gives 183000,
                    // while null or text gives 0.
                    long duration = !TextUtils.isEmpty(ds) && TextUtils.isDigitsOnly(ds) ? Long.parseLong(ds) : 0;
                    // Inserting at index 0 shifts all existing positions by one, and the adapter's
                    // selection is cleared to match.
                    musicList.add(0, new LocalMusic(pendingVideoFile.getName(),
                            pendingVideoFile.getAbsolutePath(), duration, 0));
                    musicAdapter.clearSelection();
                    refreshView();
                    // Cleared so a later 301 result cannot add the same file again.
                    pendingVideoFile = null;
                    return;

                } catch (Exception e) {
                    // On failure the exception is only printed, and pendingVideoFile stays set.
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Coming back from the settings screen rechecks the permission and loads the list only if
        // it is now held.
        if (resultCode == RESULT_CANCELED && PermissionHelper.SETTINGS_REQUEST_CODE == requestCode) {
            if (PermissionHelper.getInstance().hasPermissions(this, PermissionCodes.PERMISSION_RETRY)) {
                requestMusicList();
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The seek bar is pinned at 10000, the full scale updateProgress uses, and the elapsed
        // label copies the total; paused stops further timer updates.
        paused = true;
        mSeekbar.setProgress(10000);
        mTvTimeCurrent.setText(mTvTimeTotal.getText());
        mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
    }

    @Override
    public void onDestroy() {
        // Playback is paused and stopped, then the timer and any pending load are disposed, all
        // before the base class tears down.
        if (mVideoView.isPlaying()) {
            pausePlayback();
        }
        mVideoView.stopPlayback();
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        paused = true;
        // Returning true marks the error as handled, so the player does not go on to call
        // onCompletion.
        return true;
    }

    @OnClick(R.id.mIvPlayPause)
    public void onIvPlayPauseClicked() {
        if (mVideoView.isPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    @Override
    public void onMenuClicked() {
        String path = selectedPath;
        // Nothing is returned when the list is empty and nothing has been selected.
        if (path == null) {
            // With nothing selected and no entries, the screen stays open and nothing is returned.
            if (musicList.isEmpty()) {
                return;
            }
            path = musicList.get(0).getPath();
        }
        Intent intent = new Intent();
        intent.putExtra("String1", path);
        setResult(RESULT_OK, intent);
        closeActivity();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts only once the player is prepared, and the progress timer starts with it.
        paused = false;
        mVideoView.start();
        startProgressTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoView.isPlaying()) {
            pausePlayback();
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        playMusic(musicList.get(position).getPath());
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    public final void playMusic(String path) {
        // Tapping the track that is already selected does nothing, so playback is not restarted
        // from the beginning.
        if (path.equals(selectedPath)) {
            return;
        }
        try {
            // selectedPath is set before loading, so it names the path even if setVideoPath then
            // throws.
            selectedPath = path;
            mVideoView.pause();
            mVideoView.setVideoPath(path);
            mVideoView.start();
            mIvPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public final void pausePlayback() {
        mVideoView.pause();
        mIvPlayPause.setImageResource(R.drawable.nemediacontroller_pause);
        paused = true;
    }

    public final void resumePlayback() {
        // Without a selected track there is nothing to resume.
        if (TextUtils.isEmpty(selectedPath)) {
            return;
        }
        mVideoView.start();
        mIvPlayPause.setImageResource(R.drawable.nemediacontroller_play);
        paused = false;
        startProgressTimer();
    }

    public final void startProgressTimer() {
        // Only one timer is ever created; later calls reuse it, and it keeps ticking until
        // onDestroy disposes it.
        if (progressTimer == null) {
            // Ticks arrive every 1000 ms, are handled on the main thread, and are ignored while
            // paused is true.
            progressTimer = Observable
                    .interval(1000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Long tick) -> updateProgress(tick), (Throwable e) -> ignoreTimerError(e));
        }
    }

    private void updateProgress(Long tick) throws Exception {
        if (!paused) {
            int position = mVideoView.getCurrentPosition();
            int total = mVideoView.getDuration();
            mTvTimeCurrent.setText(DateUtils2.formatDuration(position));
            mTvTimeTotal.setText(DateUtils2.formatDuration(total));
            // Progress is scaled to 0–10000, e.g. position 30000 of total 120000 gives
            // floor(2500.0) = 2500.
            mSeekbar.setProgress((int) Math.floor(10000.0 * (double) position / (double) total));
        }
    }

    /**
     * No music on the device: the empty view shows.
     */
    private void showEmptyView() {
        ((EmptyView) findViewById(R.id.emptyView)).showEmpty();
    }

    /**
     * The musics are listed: the empty view goes.
     */
    private void refreshView() {
        ((EmptyView) findViewById(R.id.emptyView)).hide();
    }

    /**
     * An empty error handler here means a failed request does not reach RxJava's default error
     * handling.
     */
    public static void ignoreThrowable(Throwable e) throws Exception {
    }

    public static void ignoreTimerError(Throwable e) throws Exception {
    }
}
