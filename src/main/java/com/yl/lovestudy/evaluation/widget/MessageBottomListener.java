package com.yl.lovestudy.evaluation.widget;

/**
 * What the message bar (MessageBottomLayout) tells its page.
 */
public interface MessageBottomListener {
    /** The advice button (the keyboard closed first). */
    void onInputFocus();

    /** An advice of the open advice list ticked or unticked. */
    void onAdviceCollapse();

    void onImageSelected();

    void onVideoSelected();

    /** A text message of a form ("老师的话"...). */
    void onMessageSend(String type, String content);
}
