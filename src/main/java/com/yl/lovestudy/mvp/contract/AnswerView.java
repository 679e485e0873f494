package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;

/**
 * One tab of answers (AnswerFragment).
 */
public interface AnswerView extends IListView {
}
