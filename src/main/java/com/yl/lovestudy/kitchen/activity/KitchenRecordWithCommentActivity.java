/*
 * Shows one kitchen record with its comments, likes and a bottom input bar. The record comes from
 * the intent extra "bean" and is shown either in a looping video player or in the inherited web
 * view, never both. The presenter loads comments, sends new ones and toggles the like. It reports
 * back through refreshComments, updateLikeState and setLikeEnabled, which update the list, the
 * counters and the like icon. Any send or like sets dataChanged, and onDestroy then posts a
 * RecordChangedEvent carrying the updated record.
 */
package com.yl.lovestudy.kitchen.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;

import com.yl.lovestudy.utils.DisplayUtils;

import com.yl.lovestudy.widget.CommentInputBar;
import com.yl.lovestudy.widget.TipPopup;

import com.yl.lovestudy.kitchen.bean.KitchenRecord;

import com.yl.lovestudy.kitchen.contract.KitchenRecordCommentPresenter;
import com.yl.lovestudy.kitchen.contract.KitchenRecordView;

import com.yl.lovestudy.kitchen.event.RecordChangedEvent;

import com.yl.lovestudy.kitchen.presenter.KitchenRecordCommentPresenterImpl;

import org.greenrobot.eventbus.EventBus;

public class KitchenRecordWithCommentActivity extends BaseWebViewActivity<KitchenRecordCommentPresenter> implements KitchenRecordView {
    @BindView(R.id.ll_root)
    public FrameLayout mLlRoot;
    /**
     * Not bound from the layout: initBottomBar creates it inside mLlRoot, and every later method
     * that touches it assumes that has already happened.
     */
    public CommentInputBar bottomBar;
    /**
     * Created lazily on the first like-state update and reused after that, so its width is set
     * only once.
     */
    public TipPopup tipPopup;
    @BindView(R.id.ll_like)
    public LinearLayout mLlLike;
    @BindView(R.id.iv_like)
    public ImageView mIvLike;
    @BindView(R.id.tv_like_count)
    public TextView mTvLikeCount;
    @BindView(R.id.rv_comment)
    public RecyclerView mRvComment;
    @BindView(R.id.txt_comment)
    public TextView txtComment;
    @BindView(R.id.txt_zan)
    public TextView txtZan;
    @BindView(R.id.videoItemPlayer)
    public GeneralVideo videoItemPlayer;
    @BindView(R.id.cl_video)
    public ConstraintLayout cl_video;

    @Override
    public int getLayoutId() {
        return R.layout.kitchen_record_detail_view;

    }

    @Override
    public void initPresenter() {
        presenter = new KitchenRecordCommentPresenterImpl(this);
    }

    /**
     * Read from the intent in initView; if the "bean" extra is missing it stays null and the later
     * uses in initView throw.
     */
    public KitchenRecord record;
    public CommentRvAdapter commentAdapter;
    /**
     * Set by sending a comment, by tapping like and by updateLikeState; it is checked only in
     * onDestroy, where it decides whether the change event is posted.
     */
    public boolean dataChanged = false;

    @Override
    public void initData() {
        presenter.loadData();
    }

    @Override
    public void initView() {
        setTitle("详情");
        // This must run before initBottomBar, because that method reads the like icon from the
        // record.
        record = (KitchenRecord) getIntent().getSerializableExtra("bean");
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        commentAdapter = new CommentRvAdapter(mContext, presenter.getComments());
        // Only the account is used; it becomes an @-mention inserted into the input bar.
        commentAdapter.setCommentListener((String account, String userId, int position) -> {
            replyToComment(account, userId, position);
        });
        mRvComment.setAdapter(commentAdapter);
        // These counts come from the record as it was passed in; refreshComments and
        // updateLikeState overwrite the labels later.
        txtComment.setText("评论("+record.getComments()+")");
        txtZan.setText("赞("+record.getLikes()+")");
        initBottomBar();

        if(record.isVideoType()){
            cl_video.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            String url=record.getVideo().getPlayUrl();
            String title=record.getName();
            // The video loops and starts at once; onPause and onResume pause and resume it, and
            // onDestroy releases it.
            videoItemPlayer.setLooping(true);
            videoItemPlayer.setUp(url, false, title);
            videoItemPlayer.startPlayLogic();
        }
        else{
            cl_video.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            loadUrl(record.getUrl());
        }
    }

    public final void initBottomBar() {
        bottomBar = CommentInputBar.create(this, mLlRoot);
        // The bar starts hidden; send and close both dismiss it again.
        bottomBar.setVisible(false);

        bottomBar.setOnSendClickListener(v -> sendComment(v));
        bottomBar.setOnCloseClickListener(v -> cancelInput(v));

        ImageView likeView = bottomBar.getLikeView();
        likeView.setImageResource(record.getLikeIcon());
        likeView.setOnClickListener(v->likeRecord(v));
    }

    /**
     * Blank or null input returns early and leaves the bar open. Otherwise the bar closes and the
     * text goes to the presenter. dataChanged is set before any result comes back, so a failed
     * send still triggers the change event.
     */
    private void sendComment(View view) {
        String content = bottomBar.getInputText();
        if(TextUtils.isEmpty(content)){
            return;
        }
        bottomBar.dismiss();
        presenter.sendComment(content);
        dataChanged=true;
    }

    private void cancelInput(View view) {
        bottomBar.dismiss();
    }
    private void likeRecord(View view) {
        // The like view is made unclickable before the request so repeated taps cannot queue more
        // toggles; it stays that way until setLikeEnabled(true) is called.
        setLikeEnabled(false);
        presenter.like();
        dataChanged=true;
    }

    @Override
    public void setLikeEnabled(boolean enable) {
        bottomBar.getLikeView().setClickable(enable);
    }

    @Override
    public void updateLikeState(int iconResId, String count) {
        txtZan.setText("赞("+count+")");
        if (this.tipPopup==null) {
            tipPopup = new TipPopup(this);
            // The width is 60dp converted to pixels for this screen's density.
            tipPopup.setWidth(DisplayUtils.dp2px(this, 60.0F));
        }
        if (iconResId == R.mipmap.ic_kitchen_liked){
            tipPopup.setContent(getString(R.string.t_like_succeed),0xFFFFBE16, 12);
        }
        else{
            tipPopup.setContent(getString(R.string.t_like_cancel_succeed),0xFF888888, 12);
        }
        tipPopup.show(bottomBar.getLikeView());

        ImageView likeView = bottomBar.getLikeView();
        likeView.setImageResource(iconResId);

        dataChanged=true;
    }

    private void replyToComment(String account, String userId, int position) {
        // The mention is followed by two spaces and inserted through insertText, so it does not
        // clear what the user has already typed.
        bottomBar.insertText("@" + account+"  ");
    }


    @Override
    public void refreshComments() {
        commentAdapter.notifyDataSetChanged();

        String commentCount=commentAdapter.getDatas().size()+"";
        bottomBar.setCommentCount(commentCount);
        record.setComments(commentCount);
        txtComment.setText("评论("+commentCount+")");
    }

    @Override
    public KitchenRecord getRecord() {
        return record;
    }
    @Override
    public String getRecordId(){
        return record.getId();
    }

    @Override
    public void onDestroy() {
        // The event is posted before the player is released and before super.onDestroy, so it goes
        // out while the record still reflects every change made on this screen.
        if(dataChanged){
            EventBus.getDefault().post(new RecordChangedEvent(record));
        }
        if (videoItemPlayer != null) {
            videoItemPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoItemPlayer!= null) {
            videoItemPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoItemPlayer!= null) {
            videoItemPlayer.onVideoResume(true);
        }
    }
}
