/*
 * Stores the answer passed in by the view; each setAnswer call replaces the previous one, and
 * passing null clears it.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.Answer;
import com.yl.lovestudy.mvp.contract.WebViewAnswerPresenter;
import com.yl.lovestudy.mvp.contract.WebViewAnswerView;

/**
 * Holds the answer that the page shows.
 */
public class WebViewAnswerPresenterImpl extends WebViewAnswerPresenter {
    private Answer mAnswer;

    public WebViewAnswerPresenterImpl(WebViewAnswerView view) {
        super(view);
    }

    @Override
    public void setAnswer(Answer answer) {
        mAnswer = answer;
    }
}
