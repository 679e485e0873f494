/*
 * Shows a downloaded file inside a TBS reader view embedded in a scroll view, with a comment list
 * and an input bar underneath unless the open mode is "f". Callers launch it through start, which
 * packs the NodeContent and open mode into the Intent. initView reads them back, hands the node to
 * the presenter, and builds the reader and the comment adapter over the presenter's comment list.
 * The presenter answers through the view interface: setTitleFromNode and then showFile or
 * showOpenError after loading, and refreshComments after the comments change. Touches on the
 * reader switch whether the outer scroll view may intercept them, so the document can scroll by
 * itself.
 */
package com.yl.lovestudy.mvp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.tencent.smtt.sdk.TbsReaderView;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.widget.EmptyView;
import com.yl.lovestudy.widget.MyScrollView;
import com.yl.lovestudy.widget.MyTbsReaderView;

import com.yl.lovestudy.widget.CommentInputBar;

import java.io.File;

import com.yl.lovestudy.mvp.contract.FilePreviewPresenter;
import com.yl.lovestudy.mvp.contract.FilePreviewView;

import com.yl.lovestudy.mvp.presenter.FilePreviewPresenterImpl;

/**
 * @Description 文件预览
 **/
public class FilePreviewWithCommonActivity extends BaseActivity<FilePreviewPresenter> implements FilePreviewView, TbsReaderView.ReaderCallback {

    @BindView(R.id.fl_root)
    public FrameLayout mLlRoot;
    @BindView(R.id.view_scroll)
    public MyScrollView mScrollView;

    public Intent intent;
    /**
     * Created in initView, added to mFrameLayout to fill it, and stopped in onDestroy.
     */
    public MyTbsReaderView mTbsReaderView;
    public CommentRvAdapter commentAdapter;
    public CommentInputBar commentBar;
    @BindView(R.id.file_show_view)
    public FrameLayout mFrameLayout;
    @BindView(R.id.common_empty_view)
    public EmptyView mEmptyView;
    @BindView(R.id.tv_comment)
    public TextView txtComment;
    @BindView(R.id.rv_comment)
    public RecyclerView mRvComment;

    /**
     * Read from the "bean" extra in initView; initData dereferences it to build the download
     * address, so a launch without that extra fails there.
     */
    public NodeContent nodeContent;
    public String openMode;

    /**
     * The extra keys "bean" and "String1" must match the ones initView reads, and the node is read
     * back with getSerializableExtra.
     */
    public static void start(Context context, NodeContent map, String openMode) {
        Intent intent = new Intent(context, FilePreviewWithCommonActivity.class);
        intent.putExtra("bean", map);
        intent.putExtra("String1", openMode);
        context.startActivity(intent);
    }

    @Override
    public void createPresenter() {
        presenter = new FilePreviewPresenterImpl(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_preview2;
    }

    @Override
    public void initData() {
        // The node's file URL is joined directly onto Constant.getBaseUrl(), with no separator
        // inserted between them.
        presenter.loadFile(Constant.getBaseUrl() + nodeContent.getFileUrl());
    }

    @Override
    public void initView() {
        // The comment bar is created first because the open-mode branch below calls setVisible or
        // show on it, which would fail on a null field.
        initCommentBar();
        mEmptyView.setText("正在打开文件");
        intent = getIntent();
        nodeContent = (NodeContent) intent.getSerializableExtra("bean");
        openMode = intent.getStringExtra("String1");
        presenter.setNodeContent(nodeContent);
        mTbsReaderView = new MyTbsReaderView(this, this);
        mFrameLayout.addView(mTbsReaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given presenter.getCommentList(); refreshComments later only notifies it
        // and reads its size, and no new list is passed in.
        commentAdapter = new CommentRvAdapter(mContext, presenter.getCommentList());
        commentAdapter.setCommentListener((id, pid, pName) -> onReplyClick(id, pid, pName));
        mRvComment.setAdapter(commentAdapter);
        // "f" hides the comment header, list and bar and skips loading comments; any other value,
        // including null, loads comments for that mode and shows the bar.
        if ("f".equals(openMode)) {
            txtComment.setVisibility(View.GONE);
            mRvComment.setVisibility(View.GONE);
            commentBar.setVisible(false);
        } else {
            presenter.loadComments(openMode);
            commentBar.show();
        }
    }

    @Override
    public void setTitleFromNode(String fileExtName) {
        // Uses the node title when it is non-empty; otherwise falls back to the extension string
        // that the presenter passes in.
        String title = nodeContent.getTitle();
        if (TextUtils.isEmpty(title)) {
            setTitle(fileExtName);
        } else {
            setTitle(title);
        }
    }

    /**
     * Attaches the bar to the root frame, routes send and emoji taps to the handlers below, and
     * hides the like and collect buttons.
     */
    public final void initCommentBar() {
        commentBar = CommentInputBar.create(this, mLlRoot);
        commentBar.setOnSendClickListener(v -> onCommentSubmit(v));
        commentBar.setOnEmojiClickListener(v -> onEmojiClick(v));
        commentBar.getLikeView().setVisibility(View.GONE);
        commentBar.getCollectView().setVisibility(View.GONE);
    }

    private void onCommentSubmit(View view) {
        // Empty input is ignored; otherwise the bar is dismissed before the presenter submits the
        // text with the node and the open mode.
        String commentText = commentBar.getInputText();
        if (TextUtils.isEmpty(commentText))
            return;
        commentBar.dismiss();
        presenter.submitComment(nodeContent, commentText, openMode);
    }

    private void onEmojiClick(View view) {
        commentBar.dismiss();
    }

    private void onReplyClick(String id, String pid, int pName) {
        // Prefills the input with "@", the id and two spaces, replacing any text the user has
        // already typed.
        commentBar.setInputText("@" + id + "  ");
    }

    @Override
    public void showOpenError() {
        mEmptyView.setText("打开文件失败");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showFile(String filePath, String fileExtName) {
        // openFile reads the document path and a scratch folder named temp under external storage
        // from this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + File.separator + "temp");
        // preOpen receives only the extension, for example "pdf" for "report.final.pdf". On false,
        // the reader is hidden and the empty view stays up with its current text.
        boolean result = mTbsReaderView.preOpen(getFileExtension(fileExtName), false);
        Log.d("print", "查看文档---" + result);
        if (result) {
            mEmptyView.setVisibility(View.GONE);
            mTbsReaderView.setVisibility(View.VISIBLE);
            mTbsReaderView.openFile(bundle);
            mTbsReaderView.getRootView().setOnTouchListener(this::onReaderTouch);
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mTbsReaderView.setVisibility(View.GONE);
        }
    }

    /**
     * While a gesture is in progress the scroll view is told not to intercept, so the reader gets
     * the moves; on ACTION_UP interception is allowed again. The listener returns false, so the
     * reader still handles every event.
     */
    private boolean onReaderTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mScrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            mScrollView.requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }

    @Override
    public void refreshComments() {
        commentAdapter.notifyDataSetChanged();
        // The header shows the adapter's item count, e.g. three comments give "评论(3)".
        String cmtSize = commentAdapter.getDatas().size() + "";
        txtComment.setText("评论(" + cmtSize + ")");
    }

    /**
     * Returns the text after the last dot: "a.b.docx" gives "docx". Null, empty, no dot ("readme")
     * or a trailing dot ("file.") all give "".
     */
    public final String getFileExtension(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return "";
        int index = filePath.lastIndexOf(".");
        if (index > -1) {
            return filePath.substring(index + 1);
        }
        return "";
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reader is stopped after the base teardown has run.
        mTbsReaderView.onStop();
    }
}
