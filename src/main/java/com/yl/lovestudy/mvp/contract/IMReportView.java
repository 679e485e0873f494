package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * The chat report screen: it redraws the pictures picked.
 */
public interface IMReportView extends IView {
    void refreshImages();
}
