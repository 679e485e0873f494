/*
 * Shows one content item in the base web view with its title, like and comment counts, a comment
 * list, a bottom input bar and a floating button for a file preview or activity sign-up. The item
 * arrives as the "bean" extra; initData hands it to the presenter, fills the header and starts
 * loading comments, and the presenter reports back through the update and Clickable callbacks.
 * Like and collect taps disable their view before calling the presenter, and both update callbacks
 * post the item on EventBus. Share results arrive as LoginResultEvent while the activity is
 * registered, from createPresenter to onDestroy.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.tencent.tauth.Tencent;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseWebViewActivity;
import com.yl.lovestudy.bean.NodeContent;

import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.ShareUtils;

import com.yl.lovestudy.widget.ShareDialog;
import com.yl.lovestudy.widget.CommentInputBar;
import com.yl.lovestudy.widget.TipPopup;

import com.yl.lovestudy.mvp.contract.WebViewCommentContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yl.lovestudy.mvp.presenter.WebViewWithCommentPresenter;

import com.yl.lovestudy.event.LoginResultEvent;

public class WebViewWithCommentActivity extends BaseWebViewActivity<WebViewCommentContract.Presenter> implements WebViewCommentContract.View {

    public NodeContent nodeContent;
    @BindView(R.id.ll_root) public FrameLayout mLlRoot;
    @BindView(R.id.ll_like) public LinearLayout mLlLike;
    @BindView(R.id.iv_like) public ImageView mIvLike;
    @BindView(R.id.tv_like_count) public TextView mTvLikeCount;
    @BindView(R.id.tv_title) public TextView mTvTitle;
    @BindView(R.id.floatbtn) public TextView mFloatBtn;
    @BindView(R.id.rv_comment) public RecyclerView mRvComment;
    @BindView(R.id.txtComment) public TextView txtComment;
    @BindView(R.id.txtZan) public TextView txtZan;
    /**
     * Both tips are created on first use in the update callbacks and reused.
     */
    public TipPopup commentTip;
    public TipPopup likeTip;
    public CommentInputBar inputBar;
    public CommentRvAdapter commentAdapter;
    /**
     * Created on the first share and dismissed in onDestroy.
     */
    public ShareDialog shareDialog;

    @Override
    public void createPresenter() {
        // Pairs with the unregister in onDestroy, so onMessageEvent receives events for the whole
        // life of the screen.
        EventBus.getDefault().register(this);
        presenter = new WebViewWithCommentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view_with_comment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(){
        setTitle("详情");
        setMenuIcon(R.mipmap.ic_content_share);
        // Without an item the screen finishes before any view reads nodeContent, which every later
        // handler relies on.
        nodeContent = (NodeContent) getIntent().getSerializableExtra("bean");
        if (nodeContent == null) {
            finish();
            return;
        }

        presenter.setNodeContent(nodeContent);
        int commentCount = nodeContent.getCommentCount();
        txtComment.setText("评论(" + commentCount + ")");
        txtZan.setText("赞(" + nodeContent.getLikeCount() + ")");

        String title = nodeContent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }

        // A non-empty header is prepended to the body, e.g. header "<p>A</p>" and content
        // "<p>B</p>" load as "<p>A</p><p>B</p>".
        String desc = nodeContent.getHeader();
        if (TextUtils.isEmpty(desc)) {
            loadContent(nodeContent.getContent());
        } else {
            loadContent(desc + nodeContent.getContent());
        }

        mIvLike.setImageResource(nodeContent.getLickIcon());

        // Built after the null check because the bar reads the item's collect, like and reward
        // state.
        initInputBar();

        // A file path takes priority: the button shows with its layout label; without one it shows
        // only for the activity type, labelled by sign-up state.
        if (!TextUtils.isEmpty(nodeContent.getFilePath())) {
            mFloatBtn.setVisibility(View.VISIBLE);
        } else {
            if ("活动".equals(nodeContent.getType())) {
                if (nodeContent.isSignedUp()) {
                    mFloatBtn.setText("已报名");
                } else {
                    mFloatBtn.setText("报名");
                }
                mFloatBtn.setVisibility(View.VISIBLE);
            }else{
                mFloatBtn.setVisibility(View.GONE);
            }
        }


        mFloatBtn.setOnClickListener(view -> onFloatBtnClicked(view));
        presenter.loadComments();
    }

    @Override
    public void initView(){
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // Reply taps on a comment prefill the input with an @ mention of that uid.
        commentAdapter = new CommentRvAdapter(mContext, presenter.getComments());
        commentAdapter.setCommentListener((uid, objectId, position) -> {
            onReplyClicked(uid, objectId, position);
        });
        mRvComment.setAdapter(commentAdapter);
    }

    @OnClick(R.id.ll_like)
    public void onLlLikeClicked() {
        // Disabled until the presenter calls likeViewClickable again, so one toggle is in
        // flight at a time.
        likeViewClickable(false);
        presenter.like(nodeContent);

    }

    @OnClick(R.id.ll_report)
    public void onLlReportClicked() {
        JumpUtils.gotoReportActivity(this, nodeContent.getId());
    }

    /**
     * Presenter callback after a collect toggle: the on icon shows the success tip, any other icon
     * the cancel tip, placed 60 dp from the collect view; then the icon is swapped and the item
     * posted on EventBus.
     */
    @Override
    public void updateCollectViewIcon(int iconRes) {
        if (commentTip == null) {
            commentTip = new TipPopup(this);
            commentTip.setOffsetY(DisplayUtils.dip2px(this, 60));
        }

        if (iconRes == R.mipmap.icon_collection_on) {
            commentTip.setContent(getString(R.string.t_collect_succeed), -16874, 12);
        } else {
            commentTip.setContent(getString(R.string.t_collect_cancel_succeed), Color.GRAY, 12);
        }
        commentTip.show(inputBar.getCollectView());
        inputBar.getCollectView().setImageResource(iconRes);

        EventBus.getDefault().post(nodeContent);
    }

    @Override
    public void updateLikeViewStyle(int iconRes, String likeCount) {
        txtZan.setText("赞(" + likeCount + ")");
        if (likeTip == null) {
            likeTip = new TipPopup(this);
            likeTip.setOffsetY(DisplayUtils.dip2px(this, 60));
        }

        if (iconRes == R.mipmap.icon_circledetails_like_on) {
            likeTip.setContent(getString(R.string.t_like_succeed), -16874, 12);
        } else {
            likeTip.setContent(getString(R.string.t_like_cancel_succeed), Color.GRAY, 12);
        }
        likeTip.show(inputBar.getLikeView());
        inputBar.getLikeView().setImageResource(iconRes);

        //更新列表
        EventBus.getDefault().post(nodeContent);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateCommentNum() {
        commentAdapter.notifyDataSetChanged();
        String count = "" + commentAdapter.getDatas().size();
        inputBar.setCommentCount(count);
        txtComment.setText("评论(" + count + ")");
    }

    public void refreshData() {

    }

    public final void initInputBar() {
        WebViewWithCommentActivity activity = this;
        inputBar = CommentInputBar.create(this, mLlRoot);
        inputBar.setOnSendClickListener(view -> sendComment(view));
        inputBar.setOnOutsideClickListener(view ->clearInput(view));
        inputBar.setOnEmojiClickListener(view -> {});

        inputBar.setOnCommentClickListener(view -> activity.onCommentClicked(view));
        inputBar.setOnLikeClickListener(view -> activity.onLikeClicked(view));
        inputBar.getCollectView().setImageResource(nodeContent.getCollectIcon());
        inputBar.getLikeView().setImageResource(nodeContent.getLickIcon());

        inputBar.setRewardVisible(nodeContent.isRewardable());
        inputBar.setOnRewardClickListener(view -> activity.onRewardClicked(view));
    }

    /**
     * Does nothing when both text and picked media are empty; otherwise the bar is cleared before
     * the presenter call, so the input is gone whatever the call's outcome.
     */
    private void sendComment(View view) {
        String text = inputBar.getInputText();

        if (TextUtils.isEmpty(text) && inputBar.getMediaList().size() == 0)
            return;
        String imgUrl = "";
        if (inputBar.getMediaList().size() > 0) {
            LocalMedia image = (LocalMedia) inputBar.getMediaList().get(0);
            imgUrl = image.getAvailablePath();
        }
        inputBar.clear();
        presenter.addComment(nodeContent, text);
    }

    private void clearInput(View view) {
        inputBar.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first handed to the Tencent SDK with a null listener; the request and
        // result codes below then pass the data to ShareUtils' QQ share listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            refreshData();
        } else if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, ShareUtils.getInstance().getShareQQListener());
        }
    }

    @Override
    public void onDestroy() {
        // The share dialog is dismissed and the EventBus registration dropped before the base
        // teardown.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread; code 1 shows the share-succeeded toast and asks the presenter to
     * reload with "3", codes 2 and 3 show failure and cancel toasts, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginResultEvent event){
        if (event.getCode() ==1){
            showToast(R.string.share_succeed);
            presenter.reload("3");
        }else if (event.getCode() ==2){
            showToast(R.string.share_failed);
        }else if (event.getCode() ==3){
            showToast(R.string.share_cancel);
        }
    }

    @Override
    public void onMenuClicked() {
        if (nodeContent != null) {
            showShareDialog();
        }
    }

    /**
     * The dialog is reused across shares; each show refreshes its content with the item's id and
     * title.
     */
    public final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        String resId = nodeContent.getId();
        String title = nodeContent.getTitle();
        String desc = nodeContent.getSummary();
        String webpageUrl = nodeContent.getShareUrl();
        shareDialog.setShareContent(resId, title, null);
        shareDialog.show();
    }


    @Override
    public void collectViewClickable(boolean enable){
        inputBar.getCollectView().setClickable(enable);
    }

    private void onRewardClicked(View view) {
        if (nodeContent.isRewardable()) {
            openActivity(ExceptionalActivity.class);
        } else {
            showToast("此内容不支持打赏功能!");
        }
    }


    /**
     * Same path as the ll_like tap: mLlLike stays disabled until likeViewClickable(true) is
     * called.
     */
    private void onLikeClicked(View view) {
        likeViewClickable(false);
        presenter.like(nodeContent);
    }


    /**
     * Disables the collect view and asks the presenter to toggle collection; it stays disabled
     * until collectViewClickable(true) is called.
     */
    private void onCommentClicked(View view) {
        collectViewClickable(false);
        presenter.collect(nodeContent);
    }

    private void onFloatBtnClicked(View view) {
        // Sign-up only for an activity-type item with no file; otherwise the file path is appended
        // to the base URL and opened in the preview screen.
        if ("活动".equals(nodeContent.getType()) && TextUtils.isEmpty(nodeContent.getFilePath())) {
            presenter.signUp();
        } else {
            FilePreviewActivity.start(mContext, Constant.getBaseUrl()
                    + nodeContent.getFilePath());
        }
    }

    private void onReplyClicked(String uid, String objectId, int position) {
        inputBar.setInputText("@" + uid + "  ");
    }

    @Override
    public void likeViewClickable(boolean enable) {
        mLlLike.setClickable(enable);
    }

    @Override
    public void updateTopInfo(){
        String desc = nodeContent.getHeader();
        if (TextUtils.isEmpty(desc)) {
            loadContent(nodeContent.getContent());
        } else {
            loadContent(desc + nodeContent.getContent());
        }

        if ("活动".equals(nodeContent.getType())) {
            if (nodeContent.isSignedUp()) {
                mFloatBtn.setText("已报名");
            } else {
                mFloatBtn.setText("报名");
            }
            mFloatBtn.setVisibility(View.VISIBLE);
        } else {
            mFloatBtn.setVisibility(View.GONE);
        }

    }


}
