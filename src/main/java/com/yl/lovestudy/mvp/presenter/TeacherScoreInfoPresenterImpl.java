/*
 * The evaluation screen works in three steps: loadData fills the inherited item list and has the
 * view draw it, saveEvaluation records one answer per item id, and submitEvaluation serializes
 * what has been saved and closes the screen on success. refreshEvaluation drops the saved answers
 * but keeps the items.
 */
package com.yl.lovestudy.mvp.presenter;

import com.google.gson.Gson;
import com.yl.lovestudy.bean.NormItem;
import com.yl.lovestudy.mvp.contract.TeacherScoreInfoPresenter;
import com.yl.lovestudy.mvp.contract.TeacherScoreInfoView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the norm items, keeps the last answer of each item and sends them as JSON
 * ([{"id","name","content"}]) for the teacher the screen shows.
 */
public class TeacherScoreInfoPresenterImpl extends TeacherScoreInfoPresenter {
    /**
     * Keyed by item id, so saving an item again replaces its answer. LinkedHashMap keeps
     * first-save order, which becomes the JSON array's order: saving A, B, then A again yields A,
     * B with A's latest content.
     */
    private final Map<String, Map<String, String>> mAnswers = new LinkedHashMap<>();

    public TeacherScoreInfoPresenterImpl(TeacherScoreInfoView view) {
        super(view);
    }

    @Override
    public void loadData() {
        addRx2Destroy(new RxSubscriber<List<NormItem>>(Api.getTeacherNormItems()) {
            @Override
            protected void _onNext(List<NormItem> items) {
                // A null item list is accepted; clearing first means it leaves an empty list
                // rather than the previous items.
                mEvaluationItems.clear();
                if (items != null) mEvaluationItems.addAll(items);
                mView.showEvaluationList();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void refreshEvaluation() {
        // Only the answers are dropped; the item list stays, and redrawing lets the view reflect
        // the cleared answers.
        mAnswers.clear();
        mView.showEvaluationList();
    }

    @Override
    public void saveEvaluation(String itemId, String itemName, String answer) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("id", itemId);
        item.put("name", itemName);
        item.put("content", answer);
        mAnswers.put(itemId, item);
    }

    @Override
    public void submitEvaluation() {
        // Serialized before the request starts, so answers saved while it is in flight are not
        // sent; with nothing saved Gson produces the empty array [].
        String json = new Gson().toJson(new ArrayList<>(mAnswers.values()));
        mView.showDialog();
        // The teacher uuid is read from the view at submit time. The dialog is dismissed in both
        // branches, and a failure leaves the screen open for another try.
        addRx2Destroy(new RxSubscriber<String>(Api.addTeacherEvaluation(mView.getTeacherUuid(), json)) {
            @Override
            protected void _onNext(String msg) {
                mView.dismissDialog();
                mView.showToast("评价成功");
                mView.closeActivity();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.toast(errorMsg);
            }
        });
    }
}
