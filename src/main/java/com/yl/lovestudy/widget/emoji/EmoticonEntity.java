package com.yl.lovestudy.widget.emoji;

/**
 * One emoticon of the panel: the text it puts into the input.
 */
public class EmoticonEntity {
    public String content;

    public EmoticonEntity(String content) {
        this.content = content;
    }
}
