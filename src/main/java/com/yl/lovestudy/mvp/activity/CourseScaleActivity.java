/*
 * Plays a course's items in an embedded video player above the list that the parent screen builds,
 * and keeps the list's highlighted row in step with what plays. The presenter calls playResource
 * or playQuestionVideo to start media. When playback ends, the callback either shows a question or
 * answer tip, or advances playIndex and asks the presenter for the next item. For question videos,
 * playMode moves from "quest" to "answer" when the answer button is pressed, and a refresh event
 * from RxBus reloads the data and puts it back to "quest". The RxBus subscription and the player
 * are released in onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.gvideoplayer.InteractionVideo;
import com.yl.lovestudy.adapter.CourseScaleAdapter;
import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseScale;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.CourseScalePresenter;

import com.yl.lovestudy.mvp.dialog.ActionSheetDialog;

import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.rx.RxBus;

import com.yl.lovestudy.mvp.presenter.CourseScalePresenterImpl;

import com.yl.gvideoplayer.VideoCallback;

public class CourseScaleActivity extends CourseScaleHtmlActivity {


    @BindView(R.id.video_item_player)
    public InteractionVideo videoItemPlayer;

    /**
     * Set by playQuestionVideo from its first argument, and used as the third setUp argument when
     * the answer video starts.
     */
    public String uuid; //问答id
    /**
     * Set by playQuestionVideo from its third argument, and played when the answer button is
     * pressed in "quest" mode.
     */
    public String videoUrl; //问答视频地址
    /**
     * Holds "quest" or "answer". playQuestionVideo does not reset it; only onRefreshEvent does,
     * and only for resource type "2".
     */
    public String playMode = "quest";//quest answer
    public Course course; //课程大纲详细
    /**
     * Stays "0" unless the course's goods info has a non-empty trade status, which createAdapter
     * copies here before building the adapter.
     */
    public String payStatus = "0";//0未支付或者申请免费 1已支付

    /**
     * Index of the item now playing. Item clicks set it, and onPlayEnd wraps it: with 3 items it
     * goes 0, 1, 2, 0.
     */
    public int playIndex = 0; //循环播放计数器
    /**
     * Disposed in onDestroy, so refresh events stop reaching this screen once it ends.
     */
    private io.reactivex.disposables.Disposable mRefreshEvents;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_scale;
    }

    @Override
    public void initView() {
        // The parent sets the grid layout, page size and title, so it runs before the player is
        // wired.
        super.initView();
        setupVideoListeners();
        // An answer uploaded from here refreshes the list.
        mRefreshEvents = RxBus.getInstance().toObservable(EventRefresh.class).subscribe(this::onRefreshEvent);
    }

    /**
     * Needs videoItemPlayer already bound, so it runs from initView after binding.
     */
    public final void setupVideoListeners() {
        // 全屏按钮
        videoItemPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClicked);
        
        // 返回按钮
        videoItemPlayer.getBackButton().setOnClickListener(this::onBackClicked);

        videoItemPlayer.setVideoAllCallBack(new VideoCallback() {


            @Override
            public void onAnswerClick() {

                //根据模式切换不同视频url
                if ("quest".equals(playMode)) {
                    // In quest mode the answer video replaces the question: the player is reset,
                    // loaded with videoUrl and titled with uuid, and then the mode flips, so the
                    // next press opens the upload chooser.
                    videoItemPlayer.onVideoReset();
                    videoItemPlayer.setUp(videoUrl, false, uuid);
                    playMode = "answer";
                    videoItemPlayer.setUrlDate(playMode);
                    videoItemPlayer.setTipVisibility(View.INVISIBLE, "");
                } else if ("answer".equals(playMode)) {
                    editClick();
                }

            }

            @Override
            public void onPlayEnd() {

                // For resource type "2" playback stops and a tip matching the mode is shown; every
                // other type moves on through the list.
                if ("2".equals(course.getResourceType())) {
                    if ("quest".equals(playMode)) {
                        videoItemPlayer.setTipVisibility(View.VISIBLE, "quest");
                    } else if ("answer".equals(playMode)) {
                        videoItemPlayer.setTipVisibility(View.VISIBLE, "answer");
                    }
                } else {
                    //自动播放下一个
                    if (mPresenter == null)
                        return;
                    // Wraps to the first item after the last one. On an empty list, size() - 1 is
                    // -1, so playIndex becomes 0.
                    if (playIndex < mPresenter.getDataList().size() - 1) {
                        playIndex++;
                    } else {
                        playIndex = 0;
                    }
                    // The highlight moves before the presenter starts the item.
                    setPlayPosition(playIndex);
                    mPresenter.playItem(playIndex);
                }
            }

            // Offers two upload types that share one intent carrying "uuid" and the tname
            // "media_interact". Each choice starts its screen and then closes the dialog.
            private void editClick() {
                Intent intent = new Intent();
                intent.putExtra("uuid", ((CourseScale) createAdapter().getDatas().get(0)).getUuid());
                intent.putExtra("tname", "media_interact");
                ActionSheetDialog dialog = new ActionSheetDialog(mContext, R.style.ActionSheetDialogStyle);
                dialog.setTitleText("请选择上传答案类型");
                dialog.setFirstItem("图文", () -> startUploadImage(intent, dialog));
                dialog.setSecondItem("视频", () -> startSelectVideo(intent, dialog));
                dialog.show();
            }

            private void startUploadImage(Intent intent, ActionSheetDialog dialog) {
                intent.setClass(mContext, UploadImageActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }

            private void startSelectVideo(Intent intent, ActionSheetDialog dialog) {
                intent.setClass(mContext, SelectVideoActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }


        });

    }

    /**
     * 打开问题答案列表
     */
    private void openAnswerList2(String uuid, String tname) {
        // Opens the answer list for the tapped row, with the uuid and tname the adapter supplies.
        Intent intent = new Intent(mContext, AnswerListActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("tname", tname);
        startActivity(intent);
    }

    private void onFullscreenClicked(View v) {
        videoItemPlayer.startWindowFullscreen(mContext, true, true);
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        mPresenter = new CourseScalePresenterImpl(this, getIntent());

    }


    @Override
    public MultiItemTypeAdapter createAdapter() {

        // The course must come in the "bean" extra and be non-null here. onPlayEnd and
        // onRefreshEvent rely on this field being set.
        course = (Course) getIntent().getSerializableExtra("bean");
        if (course.getGoodsInfo() != null && !TextUtils.isEmpty(course.getGoodsInfo().getTradeStatus())) {
            payStatus = course.getGoodsInfo().getTradeStatus();
        }

        // Reads the presenter's data list, so mPresenter must already be set. payStatus is passed
        // as it stands at this moment.
        CourseScaleAdapter courseScaleAdapter = new CourseScaleAdapter(this, ((CourseScalePresenter) mPresenter).getDataList(), payStatus);
        courseScaleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                mPresenter.playItem(position);
                // Synced with the tapped row, so auto-advance continues from there.
                playIndex = position;

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        courseScaleAdapter.setListener(this::openAnswerList2);

        return courseScaleAdapter;
    }


    public void onRefreshEvent(EventRefresh event) {
        // Asks the presenter to reload the page data. For type "2" it then returns to question
        // mode and hides the tip.
        mPresenter.getPageData(true);
        if ("2".equals(course.getResourceType())) {
            playMode = "quest";
            videoItemPlayer.setTipVisibility(View.GONE, "quest");
        }
    }

    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void setPlayPosition(final int position) {

        ((CourseScaleAdapter) mAdapter).setSelectedPosition(position);
        // Redraws every row, so the old highlight clears as well.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void playResource(String name, String path) {
        // Each new item resets the player before loading the path, with name as the title
        // argument.
        videoItemPlayer.onVideoReset();
        videoItemPlayer.setUp(path, false, name);
        videoItemPlayer.startPlayLogic();


    }

    @Override
    public void playQuestionVideo(String ids, String name, String paths) {
        videoItemPlayer.onVideoReset();
        // The second argument is loaded and played now; the first and third are kept for the
        // answer step in onAnswerClick.
        videoItemPlayer.setUp(name, false, "");
        videoItemPlayer.startPlayLogic();
        uuid = ids;
        videoUrl = paths;
    }


    @Override
    public void onBackPressed() {

        // In fullscreen, back acts as a press of the fullscreen button instead of leaving;
        // finishPage runs only when not fullscreen.
        if (videoItemPlayer.isIfCurrentIsFullscreen()) {
            videoItemPlayer.getFullscreenButton().performClick();
            return;
        }
        finishPage();
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the subscription. The player's callback is cleared
        // before the player itself is released.
        mPresenter.release();
        mRefreshEvents.dispose();
        if (videoItemPlayer != null) {
            videoItemPlayer.setVideoAllCallBack((VideoCallback) null);
            videoItemPlayer.release();
        }
        super.onDestroy();

    }

    @Override
    public void onCreate(Bundle bundle) {
        // The keep-screen-on flag is added to the window before super.onCreate runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(bundle);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoItemPlayer != null) {
            // Playback pauses with the screen and resumes in onResume.
            videoItemPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (videoItemPlayer != null) {
            videoItemPlayer.onVideoResume(true);
        }
    }
}
