package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;

/**
 * An answer shown as a page (WebViewAnswerActivity).
 */
public interface WebViewAnswerView extends IView {
}
