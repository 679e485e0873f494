/*
 * Base screen for paging through a growth record. It reads a starting page index and a directory
 * node from the launching intent, sizes a seek bar and an "n/total" counter from the presenter's
 * page count, and then lets the subclass draw the page through loadContent. Page changes go back
 * to the presenter from two sources: releasing the seek bar thumb calls goToPage, and a horizontal
 * fling calls goToPage or goBackToPage. A looping MediaPlayer is created in initView, paused in
 * onPause, and stopped and released in onDestroy, so initView must run before onPause. Clicks on
 * the directory, share and submit controls are forwarded to the presenter.
 */
package com.yl.lovestudy.growth.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.activity.BaseActivity;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

import com.yl.lovestudy.growth.bean.DirectoryNode;
import com.yl.lovestudy.growth.bean.GrowthFileInfo;

import com.yl.lovestudy.growth.contract.BaseGrowthPresenter;

import com.yl.lovestudy.widget.ShareDialog;

/**
 * P is the growth presenter that supplies the page count, page navigation and share data for this
 * screen.
 */
public abstract class BaseGrowthActivity<P extends BaseGrowthPresenter> extends BaseActivity<P> {
    @BindView(R.id.iv_back)
    public ImageView mIvBack;

    @BindView(R.id.tv_title)
    public TextView mMainTitle;

    @BindView(R.id.iv_music)
    public ImageView mIvMusic;

    @BindView(R.id.iv_growthSubject)
    public ImageView mIvGrowthSubject;

    @BindView(R.id.tv_editGrowth)
    public TextView tv_editGrowth;

    @BindView(R.id.updateProgress)
    public SeekBar updateProgress;

    @BindView(R.id.tv_jd)
    public TextView tv_jd;

    /**
     * Nullable because the binding looks this view up as optional, so some layouts leave it null;
     * setDirectoryName checks for that before writing.
     */
    @Nullable
    @BindView(R.id.tv_directoryName)
    public TextView mTvDirectoryName;

    @BindView(R.id.add_btn)
    public TextView addBtn;

    /**
     * Zero-based index of the page shown; the back-fling handler decrements it directly.
     */
    public int currentIndex = 0;
    /**
     * Zero-based index of the final page (page count minus one), also used as the seek bar
     * maximum.
     */
    public int lastIndex = 0;
    public MediaPlayer mediaPlayer;
    public GestureDetector gestureDetector;
    public ShareDialog sharePopup;
    public DirectoryNode bean;
    public Typeface typeface;
    public Intent intent;

    public abstract void loadContent();

    @Override
    public void initData() {
        mPresenter.loadData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        initGesture();
        // Loaded once here and stored for subclasses; this class itself never applies it.
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/growth_font.ttf");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(true);
        tv_editGrowth.setVisibility(View.INVISIBLE);
        addBtn.setVisibility(View.GONE);
        intent = getIntent();
        // The starting page comes from the intent's "int1" extra and defaults to the first page
        // (0).
        currentIndex = intent.getIntExtra("int1", 0);
        // For example, a presenter reporting 5 pages gives lastIndex 4, a seek bar range of 0..4
        // and a counter of "1/5".
        lastIndex = mPresenter.getPageCount() - 1;
        updateProgress.setMax(lastIndex);
        tv_jd.setText("1/" + (lastIndex + 1));
        updateProgress.setProgress(0);
        // The "bean" extra may be absent, so the cover is loaded only when the node exists and has
        // a non-empty image path, which is appended to the base URL.
        bean = (DirectoryNode) intent.getSerializableExtra("bean");
        if (bean != null && !TextUtils.isEmpty(bean.getImagePath())) {
            //封面加载
            loadSubjectImage(Constant.getBaseUrl() + bean.getImagePath());
        }
        // These calls overwrite the "1/..." defaults set above with the intent's page. For
        // example, int1 = 2 with 5 pages gives progress 2 and "3/5".
        updateProgress.setProgress(currentIndex);
        tv_jd.setText((currentIndex + 1) + "/" + (lastIndex + 1));
        // Subclass content loads only after currentIndex, lastIndex and bean are set.
        loadContent();
        // The listener is attached after the setProgress calls above, so the initial positioning
        // does not reach the presenter.
        updateProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The counter follows the thumb as it moves (progress 0 shows "1/total"), but the
                // presenter is told only when the drag ends.
                tv_jd.setText((progress + 1) + "/" + (lastIndex + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar != null) {
                    mPresenter.goToPage(seekBar.getProgress());
                }
            }
        });
        // The presenter is notified last, once every view and listener above is in place.
        mPresenter.onViewReady();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to the detector before normal dispatch, so a fling is recognised
        // even over child views that consume the touch. The detector's return value is ignored.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public final void initGesture() {
        //滑动
        gestureDetector = new GestureDetector(this, new GestureDetector.OnGestureListener() {

            public boolean onDown(MotionEvent e) {
                return false;
            }


            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling that drifts more than 250 px vertically is not treated as a page swipe.
                if (Math.abs(e1.getY() - e2.getY()) > 250) {
                    return false;
                }

                // A right-to-left swipe longer than 180 px with horizontal speed above 200 px/s
                // requests the next page. This branch does not change currentIndex.
                if (e1.getX() - e2.getX() > 180 && Math.abs(velocityX) > 200) {
                    mPresenter.goToPage(currentIndex + 1);
                    return true;
                } else if (e2.getX() - e1.getX() > 180 && Math.abs(velocityX) > 200) {
                    if (currentIndex == 0) {
                        return true;
                    }
                    // The index is decremented before the call. For example, 3 becomes 2 and
                    // goBackToPage(2) is called.
                    currentIndex--;
                    mPresenter.goBackToPage(currentIndex);
                    return true;
                }
                return false;
            }


            public void onLongPress(MotionEvent e) {
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }


            public void onShowPress(MotionEvent e) {
            }


            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
    }

    public void setMainTitle(String mainTitle) {
        mMainTitle.setText(mainTitle);
    }

    public void setProgressEnabled(boolean enabled) {
        updateProgress.setEnabled(enabled);
    }

    @SuppressLint("SetTextI18n")
    public void setTotalPages(int pages) {
        // For example, pages = 8 gives lastIndex 7, a seek bar max of 7 and a counter of "1/8".
        // The counter text restarts at page 1 whatever the current position.
        lastIndex = pages - 1;
        tv_jd.setText("1/" + (lastIndex + 1));
        updateProgress.setMax(lastIndex);
    }

    public final void loadSubjectImage(String url) {
        ImageLoaderUtils.getInstance().loadImage(mContext, url, mIvGrowthSubject);
    }

    @OnClick(R.id.iv_music)
    public void onMusicClicked() {

    }

    @OnClick(R.id.tv_editGrowth)
    public void onSubmitGrowthDataClicked() {
        mPresenter.submitGrowthData();
    }

    @OnClick({R.id.tv_ml, R.id.iv_ml})
    public void onShowDirectoryClicked() {
        mPresenter.showDirectory();
    }

    @OnClick(R.id.btn_share)
    public void onShareClicked() {
        share();
    }

    public void setDirectoryName(String name) {
        if (mTvDirectoryName != null) {
            mTvDirectoryName.setText(name);
        }
    }

    public void setGrowthItems(List<GrowthFileInfo> lists) {

    }

    private void share() {
        // The dialog is created on first use and reused afterwards. Its title is fixed, while the
        // body and link are fetched from the presenter on every share.
        if (this.sharePopup == null) {
            this.sharePopup = new ShareDialog(this);
        }
        this.sharePopup.setShareContent("\u772f\u5e7c\u6210\u957f\u5f55", mPresenter.getShareContent(), mPresenter.getShareUrl());
        this.sharePopup.show();
    }

    @Override
    public void onBackPressed() {
        // The back key and the back button both close the screen.
        finishActivity();
    }

    @OnClick(R.id.iv_back)
    public void onMainBackClicked() {
        finishActivity();
    }

    /**
     * Paged growth screens report false here.
     */
    public boolean isListMode() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the looping track when the screen leaves the foreground; onResume does not
        // restart it.
        mediaPlayer.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The null checks cover a share dialog that was never opened. The dialog and player are
        // released before the parent's onDestroy runs.
        if (this.sharePopup != null) {
            this.sharePopup.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
