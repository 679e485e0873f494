package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.NodeContent;

/**
 * A fun quiz: its question and its choices (FunAnswerActivity).
 */
public interface FunAnswerView extends IView {
    void showContent(NodeContent nodeContent);
}
