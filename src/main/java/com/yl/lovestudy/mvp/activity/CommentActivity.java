/*
 * Comment screen with a comment list and an input bar placed in flContainer. When the adapter
 * reports a tapped name, that row becomes replyPosition and an "@name" mention is inserted into
 * the bar. Sending reads the bar's text and picked media and stops if both are empty. Otherwise it
 * clears the bar and asks the presenter to add the comment text.
 */
package com.yl.lovestudy.mvp.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.mvp.contract.CommentContract;
import com.yl.lovestudy.mvp.presenter.CommentPresent;
import com.yl.lovestudy.widget.CommentInputBar;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * 评论界面
 */
public class CommentActivity extends BaseListActivity<CommentContract.Presenter> implements CommentContract.View {

    @BindView(R.id.flContainer) public FrameLayout flContainer;

    public CommentInputBar inputBar;
    /**
     * 回复的位置
     */
    public int replyPosition = -1;

    @Override
    public void initPresenter() {
        presenter = new CommentPresent(this);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter shows the presenter's data list directly, so it sees any change the
        // presenter makes to that list.
        CommentRvAdapter adapter = new CommentRvAdapter(mContext, presenter.getDataList());
        adapter.setCommentListener((name, userId, position) -> insertMention(name, userId, position));
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("评论");
        // The input bar is created before the list, so the adapter's mention callback finds it
        // ready.
        initInputBar();
        initList();
    }

    /**
     * 插入@小标题
     */
    private void insertMention(String userName, String userId, int pos) {
        replyPosition = pos;
        // Two spaces follow the name, so user name "abc" inserts "@abc  ".
        inputBar.insertText("@" + userName + "  ");
    }

    public final void initInputBar() {
        // The bar must exist before its listeners and its input, picture and keyboard parts are
        // set up below.
        inputBar = CommentInputBar.create(this, flContainer);
        //发送btn
        inputBar.setOnSendClickListener(CommentActivity.this::sendComment);
        inputBar.initInputView();
        inputBar.initPictureView();
        inputBar.initKeyboard();
        inputBar.setOnCloseClickListener(CommentActivity.this::clearInput);
    }

    /**
     * 发送评论
     */
    private void sendComment(View v) {
        String content = inputBar.getText();
        //不能都为空
        if (TextUtils.isEmpty(content) && inputBar.getMediaList().size() == 0) {
            return;
        }
        String path = "";
        if (inputBar.getMediaList().size() > 0) {
            path = ((LocalMedia) inputBar.getMediaList().get(0)).getAvailablePath();
        }
        // The bar is cleared before the request, and content still holds the text passed to
        // addComment.
        inputBar.clear();
        presenter.addComment(content);
    }

    private void clearInput(View v) {
        inputBar.clear();
    }

    /**
     * The field starts at -1 before any mention sets it. This setter lets other code set or reset
     * it.
     */
    public void setReplyPosition(int position) {
        replyPosition = position;
    }

    public int getReplyPosition() {
        return replyPosition;
    }
}
