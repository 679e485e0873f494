/*
 * Shows a daily health questionnaire, collects one answer per question and submits them as JSON.
 * initView reads type and uuid from the arguments and asks the presenter for questions.
 * showQuestions builds the list and routes each choice to recordAnswer. Going by the first
 * question, it then shows either the submit button or a finished label. Submitting is refused
 * until the number of recorded answers reaches the number of questions.
 */
package com.yl.lovestudy.mvp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.MyDayHealthAdapter;
import com.yl.lovestudy.bean.DayHealthAnswer;
import com.yl.lovestudy.bean.DayHealthQuestHistory;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.DayHealthContract;

import com.yl.lovestudy.mvp.presenter.DayHealthPresenter;

/**
 * 查看每日健康信息
 */

public class MyEveryDayHealthFragment extends com.yl.lovestudy.base.fragment.BaseFragment<DayHealthContract.Presenter> implements DayHealthContract.View{

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.btn_sure)
    public Button btnSure;

    @BindView(R.id.text_finish)
    public TextView textFinish;


    public LinearLayoutManager layoutManager;
    /**
     * Questions from the last showQuestions call; it stays null until then, and submit does
     * nothing while it is null.
     */
    public List<DayHealthQuestHistory> questionHistory;
    /**
     * Holds at most one answer per question id, and its size is what submit compares with the
     * question count.
     */
    public List<DayHealthAnswer> answers;
    public DayHealthAnswer currentAnswer;

    public String type = "";
    public String uuid = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_every_day_health;
    }

    @Override
    public void initPresenter() {
        mPresenter = new DayHealthPresenter(this);
    }

    @Override
    public void showQuestions(List<DayHealthQuestHistory> data) {
        questionHistory = data;
        MyDayHealthAdapter adapter = new MyDayHealthAdapter(mActivity, data);
        adapter.setListener(((position, answerId, answerText) -> recordAnswer(data, position, answerId, answerText)));
        mRecyclerView.setAdapter(adapter);
        // Only the first question decides: an answer id on it means the form was already answered,
        // so the submit button is swapped for the finished text.
        if (data.get(0) != null) {
            if (TextUtils.isEmpty(data.get(0).getAnswerId())) {
                textFinish.setVisibility(View.GONE);
                btnSure.setVisibility(View.VISIBLE);
            } else {
                btnSure.setVisibility(View.GONE);
                textFinish.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onNoData() {

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            // A missing key replaces the empty default with null.
            type = bundle.getString("type");
            uuid = bundle.getString("uuid");
        }
        answers = new ArrayList<>();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(layoutManager);
        mPresenter.loadQuestions(type,uuid);
        btnSure.setOnClickListener(this::onSubmitClicked);
    }

    private void recordAnswer(List questionHistory, int position, String answerId, String answText) {
        currentAnswer = new DayHealthAnswer();
        currentAnswer.setId(((DayHealthQuestHistory) questionHistory.get(position)).getId());
        currentAnswer.setAnswerId(answerId);
        currentAnswer.setAnswerText(answText);
        // Any earlier answer to the same question is removed before the new one is appended. For
        // example, answering q1, then q2, then q1 again leaves [q2, new q1].
        if (answers.size() > 0) {
            for (int i = 0; i < answers.size(); i++) {
                if (currentAnswer.getId().equals(answers.get(i).getId())) {
                    answers.remove(i);
                }
            }
            answers.add(currentAnswer);
        } else {
            answers.add(currentAnswer);
        }
    }

    private void onSubmitClicked(View v) {
        // Serialised before the checks, so the JSON holds the answers as they stand at the moment
        // of the tap.
        String answerStr = JSON.toJSONString(answers);
        if (questionHistory != null) {
            // The count comparison works because answers never holds two entries for one question.
            if (answers.size() < questionHistory.size()) {
                Toast.makeText(mActivity, "尚有题目未完成", Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.submitAnswers(answerStr,type,uuid);
            }
        }
    }
}
