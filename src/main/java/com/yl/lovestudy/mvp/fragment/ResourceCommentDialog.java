/*
 * Bottom dialog that lists the comments on a node and posts new ones. resourceType "r" selects the
 * resource endpoints and "t" the topic endpoints; any other value shows "未知异常" (unknown error).
 * Every request goes through a lazily created RxManager, and dismiss clears it. Tapping a comment
 * makes it the reply target and prefills "@…". A successful post records an interaction and
 * reloads the list. Closing reports the comment count through the callback.
 */
package com.yl.lovestudy.mvp.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class ResourceCommentDialog extends BaseBottomDialog
{
    public Activity activity;

    public CommentInputBar commentBar;

    public NodeContent node;

    public CommentRvAdapter adapter;

    /**
     * The adapter receives this same list, so loads clear and refill it in place rather than
     * replacing the reference.
     */
    public List<Comment> comments = new ArrayList<>();

    public String resourceType;

    /**
     * -1 means the user is not replying. Only setReplyTarget changes it, and sendComment uses it
     * as an index into comments.
     */
    public int replyIndex = -1;

    public SubmitCallback callback;

    public RxManager requestManager;

    @BindView(R.id.ll_bottom)
    public LinearLayout mLLBottom;

    @BindView(R.id.rv)
    public RecyclerView mRv;

    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    @SuppressLint("InflateParams")
    public ResourceCommentDialog(Activity context, int themeResId)
    {
        super(context, themeResId);

        activity = context;
        // Binding must happen before initInputBar and initRecyclerView, which use mLLBottom and
        // mRv.
        View root = getLayoutInflater().inflate(R.layout.dialog_video_comment, null);
        ButterKnife.bind(this, root);
        initInputBar();
        initContentView(root, Gravity.NO_GRAVITY);
        initRecyclerView();
    }

    /**
     * The two-argument constructor runs first, so node and type are still null while the bar and
     * list are built. loadComments reads both, so it must come after they are assigned.
     */
    public ResourceCommentDialog(Activity context, NodeContent node, String type, SubmitCallback callback)
    {
        this(context, R.style.CommentDialog);
        this.node = node;
        this.resourceType = type;
        this.callback = callback;
        loadComments();
    }

    private void onSendClick(View v)
    {
        String text = commentBar.getText();
        // Empty text sends nothing. The bar is cleared before sending, and a failed post restores
        // the text.
        if (TextUtils.isEmpty(text))
        {
            return;
        }
        commentBar.clear();
        sendComment(text);
    }

    private void onEmojiClick(View v)
    {
        // The emoji button only empties the input bar.
        commentBar.clear();
    }

    private void setReplyTarget(String postId, String parentId, int index)
    {
        this.replyIndex = index;
        // The prefill is "@", the poster id and two spaces. The caret prefix is what sendComment
        // checks to treat the text as a reply.
        commentBar.setInputText("@" + postId + "  ");
    }

    @Override
    public void dismiss()
    {
        // In-flight requests are cancelled first, so their callbacks do not update a dismissed
        // dialog.
        cancelRequests();
        super.dismiss();
    }

    public final void sendComment(String content)
    {
        if (node == null)
        {
            return;
        }
        // The untouched text, including any "@" prefix, is kept so a failure can put it back in
        // the bar.
        final String input = content;
        String parent = "";
        String parentPerson = "";
        // A reply needs both the "@" prefix and a stored index. "@" plus the target's name is
        // removed and the rest is trimmed, so "@X  hello" becomes "hello". parent takes the
        // target's uuid, and parentPerson the node's author id. Otherwise both stay empty strings.
        if (!TextUtils.isEmpty(content) && content.startsWith("@") && replyIndex > -1)
        {
            Comment comment = comments.get(replyIndex);
            content = content.replace("@" + comment.getName(), "").trim();
            parent = comment.getUuid();
            parentPerson = node.getAuthorId();
        }
        if ("r".equals(resourceType))
        {
            subscribe(new RxSubscriber<String>(Api
                    .addResourceComment(content, node.getId(), parent, parentPerson))
            {

                // On failure the user gets a message, the typed text is put back and the list is
                // not reloaded.
                @Override
                protected void _onError(String msg)
                {
                    commentBar.setInputText(input);
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void _onNext(String result)
                {
                    // After a successful post, the interaction record is sent and the list is
                    // refetched so the new comment appears.
                    reportInteraction();
                    loadComments();
                }
            });
        }
        else if ("t".equals(resourceType))
        {
            subscribe(new RxSubscriber<String>(Api
                    .addTopicComment(content, node.getId(), parent, parentPerson))
            {
                @Override
                protected void _onError(String msg)
                {
                    commentBar.setInputText(input);
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void _onNext(String result)
                {
                    reportInteraction();
                    loadComments();
                }
            });
        }
        else
        {
            Toast.makeText(getContext(), "未知异常", Toast.LENGTH_SHORT).show();
        }
    }

    public void subscribe(RxSubscriber observer)
    {
        // Created lazily. After cancelRequests nulls it, the next subscribe starts a fresh
        // manager.
        if (requestManager == null)
        {
            requestManager = new RxManager();
        }
        requestManager.add(observer);
    }

    public final void reportInteraction()
    {
        // Nothing is recorded without a node. Success and failure of the record request are both
        // ignored.
        if (node == null)
        {
            return;
        }
        subscribe(new RxSubscriber<String>(Api
                .addRecord(node.getId(), "5", node.getOwnerId()))
        {
            @Override
            protected void _onError(String msg)
            {

            }

            @Override
            protected void _onNext(String result)
            {

            }
        });
    }

    @OnClick(2131362680)
    public void onClosedClicked()
    {
        // The callback is dereferenced without a check, so only the four-argument constructor
        // leaves the dialog closable. The count is the current list size as a string.
        callback.onSubmit(String.valueOf(comments.size()));
        dismiss();
    }

    public void cancelRequests()
    {
        if (requestManager != null)
        {
            requestManager.clear();
            requestManager = null;
        }
    }

    public interface SubmitCallback
    {
        void onSubmit(String commentCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Throws a NullPointerException if the dialog has no window, before any window attribute
        // is touched.
        Objects.requireNonNull(getWindow());
        getWindow().setGravity(Gravity.BOTTOM);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();

        // The dialog spans the full display width and two thirds of its height. A 1920-pixel-tall
        // display gives 1280.
        int width = display.getWidth();
        p.width = width;
        p.height = display.getHeight() * 2 / 3;
        getWindow().setAttributes(p);
    }

    public final void loadComments()
    {
        // Unlike sendComment, node is dereferenced here without a null check, so a node is a
        // precondition.
        if ("r".equals(resourceType))
        {
            subscribe(new RxSubscriber<List<Comment>>(Api
                    .getResourceComments(node.getId()))
            {
                @Override
                protected void _onError(String msg)
                {

                }

                @Override
                protected void _onNext(List<Comment> result)
                {
                    // A null or empty result leaves the previously shown comments in place. Load
                    // errors are ignored.
                    if (result != null && result.size() > 0)
                    {
                        comments.clear();
                        comments.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        else if ("t".equals(resourceType))
        {
            subscribe(new RxSubscriber<List<Comment>>(Api
                    .getTopicComments(node.getId()))
            {
                @Override
                protected void _onError(String msg)
                {

                }

                @Override
                protected void _onNext(List<Comment> result)
                {
                    if (result != null && result.size() > 0)
                    {
                        comments.clear();
                        comments.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
        else
        {
            Toast.makeText(getContext(), "未知异常", Toast.LENGTH_SHORT).show();
        }
    }

    public final void initInputBar()
    {
        // The bar is built inside mLLBottom. Its send and emoji buttons route to this dialog, and
        // its first option view is hidden.
        commentBar = CommentInputBar.create(activity, mLLBottom);
        commentBar.setOnSendClickListener(this::onSendClick);
        commentBar.initInputView();
        commentBar.initKeyboard();
        commentBar.initPictureView();
        commentBar.setOnEmojiClickListener(this::onEmojiClick);
        commentBar.getFirstOptionView().setVisibility(View.GONE);
    }

    public final void initRecyclerView()
    {
        mRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentRvAdapter(activity, comments);
        mRv.setAdapter(adapter);
        // Tapping a comment in the adapter calls setReplyTarget with that comment's position.
        adapter.setCommentListener(this::setReplyTarget);
    }

}
