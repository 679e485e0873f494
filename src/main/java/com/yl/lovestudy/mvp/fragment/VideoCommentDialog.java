/*
 * Shows a bottom sheet of comments for one NodeContent item, with an input bar for text and one
 * optional picture. comments is the list the adapter was built on; loadComments refills it in
 * place and notifies the adapter. Sending a comment goes through sendComment. On success it
 * records a view and reloads the list, and on failure it puts the text back in the input. Every
 * network call goes through request into one RxManager, which dismiss clears. Closing reports the
 * comment count to a CommentListener.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.CommentRvAdapter;
import com.yl.lovestudy.bean.Comment;
import com.yl.lovestudy.bean.NodeContent;

import com.yl.lovestudy.dialog.BaseBottomDialog;
import com.yl.lovestudy.widget.CommentInputBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxManager;
import com.yl.lovestudy.rx.RxSubscriber;

public class VideoCommentDialog extends BaseBottomDialog {
    public Activity activity;
    public CommentInputBar inputBar;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.ll_bottom)
    public LinearLayout mLLBottom;
    @BindView(R.id.rv)
    public RecyclerView mRv;

    public CommentRvAdapter adapter;
    public List<Comment> comments = new ArrayList<>();
    /**
     * -1 means no reply target. onReplyClicked sets this to a row index in comments.
     */
    public int replyPosition = -1;

    public CommentListener listener;

    public NodeContent content;
    /**
     * This is created on first use by request, and cancelRequests sets it back to null.
     */
    public RxManager requestManager;


    @SuppressLint("InflateParams")
    public VideoCommentDialog(Activity context, int themeResId) {
        super(context, themeResId);
        activity = context;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_video_comment, null);

        // Binding must come first, because initInputBar needs mLLBottom and initRecyclerView needs
        // mRv.
        ButterKnife.bind(this, contentView);
        // Comment input bar
        initInputBar();
        initContentView(contentView, 0);


        //初始化rv
        initRecyclerView();

    }

    public VideoCommentDialog(Activity context, NodeContent content, CommentListener listener) {
        // content and listener are assigned only after the chained constructor runs. loadComments
        // comes last because it reads content.getId() and notifies the adapter built there.
        this(context, R.style.CommentDialog);
        this.content = content;
        this.listener = listener;
        // Init the comment list;
        loadComments();
    }

    private void onSendClicked(View view) {

        String msg = inputBar.getText();

        // Nothing is sent when the text is empty and no media is attached.
        if (TextUtils.isEmpty(msg) && inputBar.getMediaList().size() == 0) {
            return;
        }
        String imagePath = "";
        if (inputBar.getMediaList().size() > 0) {
            // Only the first attached media item is sent.
            LocalMedia file = (LocalMedia) inputBar.getMediaList().get(0);
            imagePath = file.getAvailablePath();
        }
        // The bar is cleared before the request is made. msg holds the text, so an error can
        // restore it through sendComment's _onError.
        inputBar.clear();
        sendComment(msg, imagePath);

    }

    private void onClearClicked(View view) {
        inputBar.clear();
    }

    private void onReplyClicked(String name, String avatar, int position) {
        this.replyPosition = position;
        // The inserted text starts with "@name", which sendComment uses to detect a reply.
        inputBar.setInputText("@" + name + "  ");
    }

    @Override
    public void dismiss() {
        // Pending requests are cancelled before the dialog closes, so their callbacks no longer
        // update the dialog's input bar or list.
        cancelRequests();
        super.dismiss();
    }

    public final void sendComment(String msg, String imagePath) {
        if (content == null) {
            return;
        }
        final String inputText = msg;
        String isRpy = "";
        String replyId = "";
        // A message counts as a reply only if it starts with "@" and a reply row was chosen. For
        // example, "@name  hi" becomes "hi", with isRpy set to that comment's uuid and replyId set
        // to the content's user id.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("@") && (replyPosition > -1)) {
            Comment comment = comments.get(replyPosition);
            msg = msg.replace("@" + comment.getName(), "").trim();
            isRpy = comment.getUuid();
            replyId = content.getUserId();
        }
        request(new RxSubscriber<String>(Api.addComment(msg, content.getId(), imagePath, isRpy, replyId)) {
            @Override
            protected void _onNext(String s) {
                recordView();
                loadComments();
            }

            @Override
            protected void _onError(String s) {
                // Only the text is put back; an attached picture is not restored.
                if (!TextUtils.isEmpty(inputText)) {
                    inputBar.setInputText(inputText);
                }

            }
        });
    }

    public void request(RxSubscriber subscriber) {
        // Creating the manager lazily lets requests start again after cancelRequests has set it to
        // null.
        if (requestManager == null) {
            requestManager = new RxManager();
        }
        requestManager.add(subscriber);
    }

    public final void recordView() {
        if (content == null) {
            return;
        }
        request(new RxSubscriber<String>(Api.addRecord(content.getId(), "5",
                content.getType())) {
            @Override
            protected void _onError(String s) {
            }

            @Override
            protected void _onNext(String s) {

            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClosedClicked() {
        // listener must be set, as it is by the three-argument constructor. The count is the size
        // of the list currently loaded.
        listener.onCloseWithCount(String.valueOf(comments.size()));
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = Objects.requireNonNull(getWindow());
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The window spans the full display width and two thirds of its height, so for example
        // 1920 pixels gives 1280.
        p.width = display.getWidth();
        p.height = display.getHeight() * 2 / 3;
        getWindow().setAttributes(p);
    }

    public final void loadComments() {
        request(new RxSubscriber<List<Comment>>(Api.getComments(content.getId(), "")) {
            @Override
            protected void _onNext(List<Comment> comme) {
                // An empty or null result leaves the previous comments in place. Otherwise the
                // same list object given to the adapter is cleared and refilled rather than
                // replaced.
                if (comme != null && comme.size() > 0) {
                    comments.clear();
                    comments.addAll(comme);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String s) {

            }
        });
    }

    public final void initInputBar() {
        // The input bar is attached inside mLLBottom, so the bound views must already exist.
        inputBar = CommentInputBar.create(activity, mLLBottom);

        inputBar.setOnSendClickListener(this::onSendClicked);
        inputBar.initInputView();
        inputBar.initPictureView();
        inputBar.initKeyboard();
        inputBar.setOnCloseClickListener(this::onClearClicked);
    }

    public interface CommentListener {
        void onCloseWithCount(String count);
    }


    /**
     * This clears all requests started through request, and the next call to request creates a new
     * manager.
     */
    public void cancelRequests() {
        if (requestManager != null) {
            requestManager.clear();
            requestManager = null;
        }
    }

    public final void initRecyclerView() {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is given the comments field itself, which is why loadComments changes that
        // list in place.
        adapter = new CommentRvAdapter(activity, comments);
        mRv.setAdapter(adapter);
        adapter.setCommentListener(this::onReplyClicked);
    }
}
