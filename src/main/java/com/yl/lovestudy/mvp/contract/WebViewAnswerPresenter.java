/*
 * Declares the presenter of an answer page; its one abstract operation, setAnswer, receives the
 * Answer, and subclasses decide what to do with it.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Answer;

/**
 * Holds the answer that the page shows.
 */
public abstract class WebViewAnswerPresenter extends APresenter<WebViewAnswerView> {

    public WebViewAnswerPresenter(WebViewAnswerView view) {
        super(view);
    }

    public abstract void setAnswer(Answer answer);
}
