/*
 * Shows a quiz item and its answers. The constructor takes the NodeContent from the "bean" extra,
 * and loadData fetches its choices into a list that the view reads. selectAnswer then toasts
 * whether the chosen choice is right.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.FunAnswer;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.FunAnswerPresenter;
import com.yl.lovestudy.mvp.contract.FunAnswerView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz sent as the "bean" extra: its choices come from the server, and a chosen one is told
 * right or wrong.
 */
public class FunAnswerPresenterImpl extends FunAnswerPresenter {
    private final NodeContent mContent;
    private final List<FunAnswer> mAnswers = new ArrayList<>();

    public FunAnswerPresenterImpl(FunAnswerView view, Intent intent) {
        super(view);
        // The Intent must carry a NodeContent under "bean", because loadData reads its id.
        mContent = (NodeContent) intent.getSerializableExtra("bean");
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<FunAnswer>>(Api.getFunAnswer(mContent.getId())) {
            @Override
            protected void _onNext(List<FunAnswer> answers) {
                mAnswers.clear();
                mAnswers.addAll(answers);
                mView.showContent(mContent);
            }

            @Override
            protected void _onError(String errorMsg) {
                // The content still shows when the choices fail to load, with the answer list left
                // as it was.
                mView.showContent(mContent);
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public List<FunAnswer> getAnswerList() {
        return mAnswers;
    }

    @Override
    public void selectAnswer(int position) {
        // position indexes mAnswers, so it must be below the size from the last load.
        mView.toast(mAnswers.get(position).isRight() ? "回答正确" : "回答错误");
    }
}
