/*
 * Builds a comment bar from layout_comment_bar, adds it to a given parent and pairs it with a
 * CommentDialog that handles the text entry. Bars come only from delegation, which inflates the
 * layout, adds it to the parent and only then looks up the buttons, so every setter relies on that
 * order having run. Tapping the comment row opens the dialog with cleared text. Commit and cancel
 * listeners go to the dialog, while share, collect and comment-count listeners go straight to the
 * bar's buttons. Comment counts appear as a badge that is created lazily.
 */
package com.yl.lovestudy.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;

import q.rorbin.badgeview.QBadgeView;

public class CommentBar {
    private View mRootView;
    private ViewGroup mParent;
    private ImageButton mCollectView;
    private ImageButton mShareView;
    private TextView mCommentText;
    private ImageButton mCommentNumView;
    private LinearLayout mCommentLayout;
    private FrameLayout mFrameLayout;
    private CommentDialog mCommentDialog;
    private Context mContext;
    /**
     * Null until setCommentNum receives a count that is neither empty nor "0".
     */
    private QBadgeView commentNumView;
    private QBadgeView thumbNumView;

    /**
     * Private, so every bar is built by delegation, which fills the view fields.
     */
    private CommentBar(Context context) {
        this.mContext = context;
    }

    public static CommentBar delegation(Context context, ViewGroup parent) {
        CommentBar bar = new CommentBar(context);
        // attachToRoot is false, so the view is added to the parent explicitly below; the parent
        // is still used to resolve layout params.
        bar.mRootView = LayoutInflater.from(context).inflate(R.layout.layout_comment_bar, parent, false);
        bar.mParent = parent;
        bar.mCommentDialog = new CommentDialog(context);
        bar.mParent.addView(bar.mRootView);
        bar.initView();
        return bar;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden bar takes no space in its parent.
     */
    public void setCommentBarVisibility(boolean isVis) {
        if (isVis) {
            mRootView.setVisibility(View.VISIBLE);
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mCollectView = (ImageButton) mRootView.findViewById(R.id.ib_collect);
        mShareView = (ImageButton) mRootView.findViewById(R.id.ib_share);
        mCommentNumView = (ImageButton) mRootView.findViewById(R.id.ib_commentNum);
        mCommentText = (TextView) mRootView.findViewById(R.id.tv_comment);
        mCommentLayout = (LinearLayout) mRootView.findViewById(R.id.ll_comment);
        // Tapping the whole comment row opens the dialog; performClick triggers the same path from
        // code.
        mCommentLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                show("");
            }
        });
    }

    /**
     * Clears the dialog's edit text before showing it, so text from an earlier draft is not shown
     * again.
     */
    public void show(String hint) {
        mCommentDialog.getEditText().setText("");
        mCommentDialog.show();
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 50);
    }

    public ImageButton getCollectView() {
        return mCollectView;
    }

    public void setShareListener(View.OnClickListener listener) {
        mShareView.setOnClickListener(listener);
    }

    public void setCollectListener(View.OnClickListener listener) {
        mCollectView.setOnClickListener(listener);
    }

    public void setCommentListener(View.OnClickListener listener) {
        mCommentDialog.setCommitListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        mCommentDialog.setCancelListener(listener);
    }

    public void setCommentViewListener(View.OnClickListener listener) {
        mCommentNumView.setOnClickListener(listener);
    }

    public void setCommentHint(String commentHint) {
        mCommentText.setHint(commentHint);
    }

    public void hideShare() {
        mShareView.setVisibility(View.GONE);
    }

    public void hideFav() {
        mCollectView.setVisibility(View.GONE);
    }

    public void hideComment() {
        mCommentNumView.setVisibility(View.GONE);
    }

    /**
     * Hides the dialog instead of dismissing it, then clears its text, so the same dialog instance
     * is ready for the next show.
     */
    public void hideCommentDialog() {
        mCommentDialog.hide();
        mCommentDialog.getEditText().setText("");
    }

    /**
     * Reads the entered text from the dialog, not from mCommentText on the bar.
     */
    public String getCommentText() {
        return mCommentDialog.getCommentText();
    }

    public void performClick() {
        mCommentLayout.performClick();
    }


    /**
     * Null, empty or "0" hides an existing badge. Any other value creates the badge on first use,
     * bound to the comment-count button; later calls make it visible again and update its text.
     * For example, "12", then "0", then "3" gives a badge showing 12, then hidden, then shown with
     * 3.
     */
    public void setCommentNum(String commentNum) {
        if (!TextUtils.isEmpty(commentNum) && !"0".equals(commentNum)) {
            if (commentNumView == null) {
                commentNumView = new QBadgeView(mContext);
                commentNumView.bindTarget(mCommentNumView).setBadgeText(commentNum);
            } else {
                commentNumView.setVisibility(View.VISIBLE);
                commentNumView.setBadgeText(commentNum);
            }
        } else {
            if (commentNumView != null) {
                commentNumView.setVisibility(View.GONE);
            }
        }
    }

    public void setThumbNum(String num) {

    }
}
