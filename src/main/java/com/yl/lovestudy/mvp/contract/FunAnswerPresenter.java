package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.FunAnswer;

import java.util.List;

/**
 * Loads the quiz's choices and tells whether the chosen one is right.
 */
public abstract class FunAnswerPresenter extends APresenter<FunAnswerView> {

    public FunAnswerPresenter(FunAnswerView view) {
        super(view);
    }

    public abstract void loadData();

    public abstract List<FunAnswer> getAnswerList();

    public abstract void selectAnswer(int position);
}
