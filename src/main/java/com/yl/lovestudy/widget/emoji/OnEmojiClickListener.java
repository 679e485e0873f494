package com.yl.lovestudy.widget.emoji;

/**
 * A key of the emoji panel was pressed: an emoticon, or the delete key (isDelBtn true, no emoticon).
 */
public interface OnEmojiClickListener {
    void onEmojiClick(Object emoticon, int position, boolean isDelBtn);
}
