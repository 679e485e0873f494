/*
 * Shows one content item passed in the intent: its HTML body in a WebView, an optional looping
 * video player, an attachment menu entry and, unless the mode is "f", a comment list with an input
 * bar. initView reads the NodeContent from the "bean" extra and the mode from "String1", then asks
 * the presenter to load the details and, where allowed, the comments. The comment adapter shares
 * the list returned by presenter.getComments(), so refreshComments only has to notify it and
 * recount. The player is paused, resumed and released along with the activity lifecycle.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.gvideoplayer.GeneralVideo;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.VideoPath;

import com.yl.lovestudy.widget.CommentInputBar;

import com.yl.lovestudy.mvp.contract.VideoDetailPresenter;
import com.yl.lovestudy.mvp.contract.VideoDetailView;

import com.yl.lovestudy.mvp.presenter.VideoDetailPresenterImpl;

import com.yl.lovestudy.mvp.web.JsImageListener;

import com.yl.lovestudy.Constant;

/**
 * 视频详情
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailView {
    @BindView(R.id.mWebView)
    public WebView mWebView;
    @BindView(R.id.player)
    public GeneralVideo mGeneralVideo;
    @BindView(R.id.ll_container)
    public FrameLayout flContent;
    @BindView(R.id.tv_comment)
    public TextView txtComment;
    @BindView(R.id.rv_comment)
    public RecyclerView mRvComment;
    @BindView(R.id.ll_root)
    public FrameLayout mLlRoot;
    /**
     * Created in initBottomBar and attached to mLlRoot; it is used both for new comments and for
     * replies.
     */
    public CommentInputBar bottomBar;
    public CommentRvAdapter commentAdapter;
    public Intent intent;
    /**
     * Set from the "bean" extra in initView; the title, content, video, attachment and every
     * comment send read it, so the extra must hold a NodeContent.
     */
    public NodeContent node;
    public String mode;

    /**
     * Null or empty text is ignored; otherwise the bar is hidden first and the text is handed to
     * the presenter together with node and mode.
     */
    private void onSendClicked(View view) {
        String content = bottomBar.getText();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        bottomBar.dismiss();
        presenter.sendComment(node, content, mode);
    }

    /**
     * A tap outside the input bar only hides it; the typed text is not sent.
     */
    private void onCommentInputClicked(View view) {
        bottomBar.dismiss();
    }

    /**
     * 点击回复评论
     */
    private void onReplyClicked(String parentId, String commenterId, int position) {
        // Only parentId is used: the bar opens prefilled with "@", the id and two spaces, e.g.
        // parentId "42" gives "@42  ". commenterId and position are ignored.
        bottomBar.showWithText("@" + parentId + "  ");
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    @Override
    public void initPresenter() {
        // The presenter receives the activity's intent as well as the view.
        presenter = new VideoDetailPresenterImpl(this, getIntent());
    }

    @Override
    public void initView() {
        initBottomBar();
        //初始化评论数据
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // presenter.getComments() needs the presenter already built by initPresenter; the adapter
        // keeps that list rather than a copy of the data.
        commentAdapter = new CommentRvAdapter(mContext, presenter.getComments());
        commentAdapter.setCommentListener(this::onReplyClicked);
        mRvComment.setAdapter(commentAdapter);
        //请求服务器 获取详情
        intent = getIntent();
        node = (NodeContent) intent.getSerializableExtra("bean");
        mode = intent.getStringExtra("String1");
        // Details are requested before the title is set; node must be non-null from here on.
        presenter.loadDetail(node);
        //设置标题
        setTitle(node.getTitle());
        //显示附件下载
        if (!TextUtils.isEmpty(node.getAttachmentUrl())) {
            // The menu text appears only when the item has an attachment, which onMenuClicked then
            // turns into a download URL.
            setMenuText("附件");
        }
        //设置js交互
        mWebView.setClickable(false);
        mWebView.setFocusable(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        // The name "imagelistener" must match window.imagelistener in the script written by
        // loadContent, or tapping an image does nothing.
        mWebView.addJavascriptInterface(new JsImageListener(mContext), "imagelistener");
        WebSettings settings = mWebView.getSettings();
        settings.setDefaultFontSize(16);
        // JavaScript must be on for the injected imageOnclick script and the image listener to
        // run.
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);//设置出现缩放工具是否可见
        settings.setAllowFileAccess(true);
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);//设置视频播放
        //加载内容
        loadContent(node.getContent());

        //init player
        VideoPath videoPath = node.getVideoPath();
        if (videoPath != null) {
            String videoRawUrl = videoPath.getUrl();
            // Only URLs beginning with "http", which includes "https", are played; anything else,
            // including an empty URL, hides the player.
            if (!TextUtils.isEmpty(videoRawUrl) && videoRawUrl.startsWith("http")) {
                mGeneralVideo.setUp(videoRawUrl, false, "");
                mGeneralVideo.setLooping(true);
                mGeneralVideo.startPlayLogic();
            } else {
                mGeneralVideo.setVisibility(View.GONE);
            }
            // Clicking the fullscreen button opens the player's fullscreen window from this
            // activity.
            mGeneralVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGeneralVideo.startWindowFullscreen(getActivity(VideoDetailActivity.this), true, true);
                }
            });
            mGeneralVideo.getBackButton().setOnClickListener(this::onBackButtonClicked);
        }else {
            mGeneralVideo.setVisibility(View.GONE);
        }

        // Mode "f" hides the comment header, the list and the input bar, and comments are never
        // requested.
        if ("f".equals(mode)) {
            txtComment.setVisibility(View.GONE);
            mRvComment.setVisibility(View.GONE);
            bottomBar.setVisible(false);
        } else {
            //获取评论
            presenter.loadComments(mode);
        }
    }

    public final void initBottomBar() {
        bottomBar = CommentInputBar.create(this, mLlRoot);
        bottomBar.setOnSendClickListener(this::onSendClicked);
        bottomBar.setOnOutsideClickListener(this::onCommentInputClicked);
        bottomBar.getFirstOptionView().setVisibility(View.GONE);
        bottomBar.getSecondOptionView().setVisibility(View.GONE);
        bottomBar.refreshLayout();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshComments() {
        commentAdapter.notifyDataSetChanged();
        // The count comes from the adapter's data, e.g. three comments give "评论(3)".
        String commentCount = "" + commentAdapter.getDatas().size();
        txtComment.setText("评论(" + commentCount + ")");
    }

    @Override
    public void onBackPressed() {
        // While the player is fullscreen, back clicks the fullscreen button and the activity stays
        // open; only otherwise does it close.
        if (mGeneralVideo.isIfCurrentIsFullscreen()) {
            mGeneralVideo.getFullscreenButton().performClick();
            return;
        }
        closeActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag is added to the window before super.onCreate and keeps the
        // screen awake while the activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The player is released before the base teardown runs.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onMenuClicked() {
        super.onMenuClicked();
        // The attachment path is appended to Constant.getBaseUrl(), so it must be relative to that
        // base.
        FilePreviewActivity.start(mContext, Constant.getBaseUrl() + node.getAttachmentUrl());
    }

    @Override
    public void initData() {
    }

    /**
     * 获取当前activity
     */
    public static Activity getActivity(VideoDetailActivity context) {
        // Returns the base class's mContext, whose type must be assignable to Activity; the
        // fullscreen window is opened from it.
        return context.mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGeneralVideo != null) {
            mGeneralVideo.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mGeneralVideo != null) {
            mGeneralVideo.onVideoResume(true);
        }
    }

    /**
     * Does nothing when the player view is not bound.
     */
    public final void releasePlayer() {
        if (mGeneralVideo != null) {
            mGeneralVideo.release();
        }
    }

    public void loadContent(String content) {
        // Wraps the content in a page whose CSS stretches images and progress bars to full width.
        // On load, the script gives each img its index and on tap calls imagelistener.openImage
        // with that image's src, the src list of all images in page order and the index; e.g.
        // tapping the second of three images passes index 1. content is placed as-is inside the
        // body, so it must already be HTML.
        String html = "<html><head><style type=\"text/css\">" +
                "progress" +
                "{" +
                "width:100%;" +
                "height:1.2rem;" +
                "border-radius:10px;" +
                "overflow:hidden;" +
                "}" +

                " progress::-webkit-progress-bar" +
                " { " +
                "background: #c2c2c2;" +
                "}" +

                "  progress::-webkit-progress-value" +
                " {" +
                "background: #13B5B1;" +
                "}" +

                "  img" +
                "{" +
                "width:100%;" +
                "height:auto" +
                "}" +

                " body{line-height:1.7;color:#585858}</style> <script type=\"text/javascript\"> function imageOnclick(){ var objs = document.getElementsByTagName(\"img\");var array=new Array(); for(var j=0;j<objs.length;j++){ array[j]=objs[j].src;} for(var i=0;i<objs.length;i++){ objs[i].i=i;objs[i].onclick=function(){window.imagelistener.openImage(this.src,array,this.i);}}} window.onload = function(){ imageOnclick();}</script></head><body style=\"margin:10;\">"
                + content + "</body></html>";
        // The page is built from the string with no base URL and no history URL rather than being
        // fetched.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

}
