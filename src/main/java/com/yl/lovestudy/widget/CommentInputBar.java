package com.yl.lovestudy.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment bar at the bottom of a content page: the text field, the emoji button, two option
 * buttons (like and collect), a tip button for a content that takes tips, and send; a tap outside
 * it closes the input.
 */
public class CommentInputBar {
    private final LinearLayout mBar;
    private final EditText mInput;
    private final ImageView mFirstOption;
    private final ImageView mSecondOption;
    private final ImageView mEmoji;
    private final Button mSend;
    private final ImageView mReward;
    private final List<Object> mMediaList = new ArrayList<>();

    private CommentInputBar(Activity activity) {
        mBar = new LinearLayout(activity);
        mBar.setGravity(Gravity.CENTER_VERTICAL);
        mBar.setBackgroundColor(0xCC000000);
        mInput = new EditText(activity);
        mInput.setHint("写评论...");
        mFirstOption = new ImageView(activity);
        mSecondOption = new ImageView(activity);
        mEmoji = new ImageView(activity);
        mEmoji.setImageResource(android.R.drawable.star_off);
        mSend = new Button(activity);
        mSend.setText("发送");
        mBar.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mBar.addView(mEmoji);
        mBar.addView(mFirstOption);
        mBar.addView(mSecondOption);
        mReward = new ImageView(activity);
        mReward.setImageResource(android.R.drawable.btn_star);
        mReward.setVisibility(View.GONE);
        mBar.addView(mReward);
        mBar.addView(mSend);
    }

    /**
     * A bar at the bottom of the page's root.
     */
    public static CommentInputBar create(Activity activity, ViewGroup root) {
        CommentInputBar bar = new CommentInputBar(activity);
        root.addView(bar.mBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return bar;
    }

    public void setOnSendClickListener(View.OnClickListener listener) {
        mSend.setOnClickListener(listener);
    }

    /**
     * A tap on the bar outside the field and its buttons.
     */
    public void setOnOutsideClickListener(View.OnClickListener listener) {
        mBar.setOnClickListener(listener);
    }

    public View getFirstOptionView() {
        return mFirstOption;
    }

    public View getSecondOptionView() {
        return mSecondOption;
    }

    public void refreshLayout() {
        mBar.requestLayout();
    }

    public String getText() {
        return mInput.getText().toString().trim();
    }

    /**
     * Closes the input: the text is cleared and the field gives up the focus.
     */
    public void dismiss() {
        mInput.setText("");
        mInput.clearFocus();
    }

    /**
     * Opens the input with a text in it (a reply: "@name").
     */
    public void showWithText(String text) {
        mBar.setVisibility(View.VISIBLE);
        mInput.setText(text);
        mInput.setSelection(text.length());
        mInput.requestFocus();
    }

    public void setVisible(boolean visible) {
        mBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnEmojiClickListener(View.OnClickListener listener) {
        mEmoji.setOnClickListener(listener);
    }

    public ImageView getLikeView() {
        return mFirstOption;
    }

    public ImageView getCollectView() {
        return mSecondOption;
    }

    public String getInputText() {
        return getText();
    }

    public void setInputText(String text) {
        showWithText(text);
    }

    public void show() {
        mBar.setVisibility(View.VISIBLE);
    }

    /**
     * The comment screen's bar: shown, the field ready for text.
     */
    public void initInputView() {
        setVisible(true);
        mInput.setSingleLine(true);
    }

    /**
     * The pictures picked for the comment: none is picked on this bar, the option stays hidden.
     */
    public void initPictureView() {
        mFirstOption.setVisibility(View.GONE);
    }

    /**
     * The keyboard's send key sends like the button.
     */
    public void initKeyboard() {
        mInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEND && mSend.performClick());
    }

    /**
     * The second option closes the input.
     */
    public void setOnCloseClickListener(View.OnClickListener listener) {
        mSecondOption.setOnClickListener(listener);
    }

    /**
     * Puts the text in at the cursor (a reply's "@name  ").
     */
    public void insertText(String text) {
        mInput.getText().insert(Math.max(mInput.getSelectionStart(), 0), text);
        mInput.requestFocus();
    }

    public List<Object> getMediaList() {
        return mMediaList;
    }

    /**
     * Empties the field and the picked pictures.
     */
    public void clear() {
        mMediaList.clear();
        dismiss();
    }

    /**
     * The number of comments, shown in the field's hint.
     */
    public void setCommentCount(String count) {
        mInput.setHint("写评论...(" + count + ")");
    }

    public void setOnLikeClickListener(View.OnClickListener listener) {
        mFirstOption.setOnClickListener(listener);
    }

    /**
     * The second option: the collect.
     */
    public void setOnCommentClickListener(View.OnClickListener listener) {
        mSecondOption.setOnClickListener(listener);
    }

    /**
     * The tip (打赏) button, hidden unless the content takes tips.
     */
    public void setRewardVisible(boolean visible) {
        mReward.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnRewardClickListener(View.OnClickListener listener) {
        mReward.setOnClickListener(listener);
    }
}
