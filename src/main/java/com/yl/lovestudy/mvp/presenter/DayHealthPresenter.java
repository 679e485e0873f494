/*
 * Loads a daily health questionnaire for a type and uuid, and submits the answers for the same
 * pair. Both requests hand mView to RxSubscriber along with the call.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.DayHealthQuestHistory;
import com.yl.lovestudy.mvp.contract.DayHealthContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class DayHealthPresenter extends DayHealthContract.Presenter {

    public DayHealthPresenter(DayHealthContract.View view) {
        super(view);
    }

    @Override
    public void loadQuestions(String type, String uuid) {
        addRx2Destroy(new RxSubscriber<List<DayHealthQuestHistory>>(Api.getDayHealthQuestions(type, uuid), mView) {
            @Override
            protected void _onNext(List<DayHealthQuestHistory> questions) {
                mView.showQuestions(questions);
            }
        });
    }

    @Override
    public void submitAnswers(String answers, String type, String uuid) {
        addRx2Destroy(new RxSubscriber<String>(Api.submitDayHealth(answers, type, uuid), mView) {
            // finishActivity is called only from a successful answer.
            @Override
            protected void _onNext(String s) {
                mView.toast("提交成功");
                mView.finishActivity();
            }
        });
    }
}
