package com.yl.lovestudy.widget;

/**
 * A content that a list shows as a short text.
 */
public interface ContentPreview {
    CharSequence getPreviewText();
}
