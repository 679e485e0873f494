/*
 * Base of the student evaluation presenter: subclasses load the student and fill mEvaluateItems,
 * which getEvaluateItems hands to the view's list.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.Evaluate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A student evaluated: the student, the questions, the answers sent.
 */
public abstract class EvaluatePresenter extends APresenter<EvaluateView> {
    /**
     * Final and created once, so the list handed out stays the same object and must be filled in
     * place.
     */
    protected final List<Evaluate> mEvaluateItems = new ArrayList<>();

    public EvaluatePresenter(EvaluateView view) {
        super(view);
    }

    public abstract void loadStudentInfo();

    public abstract void loadEvaluateItems();

    public abstract void submitEvaluate(List<Map> answers);

    public List<Evaluate> getEvaluateItems() {
        return mEvaluateItems;
    }
}
