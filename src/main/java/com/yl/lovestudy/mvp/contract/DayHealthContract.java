package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.DayHealthQuestHistory;

import java.util.List;

/**
 * The daily health questionnaire of a person (type and uuid): its questions, with the answers
 * given today, and the answers sent.
 */
public interface DayHealthContract {

    interface View extends IView {
        void showQuestions(List<DayHealthQuestHistory> questions);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadQuestions(String type, String uuid);

        /**
         * The answers as JSON: [{id, answer_id, answer_text}].
         */
        public abstract void submitAnswers(String answers, String type, String uuid);
    }
}
