/*
 * Items shown in a marquee supply their scrolling text through getText().
 */
package com.yl.lovestudy.bean;

/**
 * Intro: 跑马灯（走马灯）效果
 */

public interface IMarqueeViewData {
    String getText();
}
