/*
 * Runs a daily health questionnaire: initView reads the "type" and "uuid" extras and asks
 * DayHealthPresenter to load questions, which come back through showQuestions and fill a vertical
 * list. Each choice made in MyDayHealthAdapter goes to saveAnswer, which keeps at most one answer
 * per question id. The submit button sends the answers as a JSON string with type and uuid, only
 * once every question has one. Whether the submit button or the finished label shows depends on
 * whether the first question already has an answer.
 */
package com.yl.lovestudy.mvp.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yl.R;
import com.yl.lovestudy.adapter.MyDayHealthAdapter;
import com.yl.lovestudy.base.activity.BaseActivity;
import com.yl.lovestudy.bean.DayHealthAnswer;
import com.yl.lovestudy.bean.DayHealthQuestHistory;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.mvp.contract.DayHealthContract;

import com.yl.lovestudy.mvp.presenter.DayHealthPresenter;

public class MyEveryDayHealthActivity extends BaseActivity<DayHealthContract.Presenter> implements DayHealthContract.View{




    public LinearLayoutManager layoutManager;
    @BindView(R.id.rv_monitor)
    public RecyclerView mRecyclerView;
    @BindView(R.id.btn_sure)
    public Button btnSure;
    @BindView(R.id.tvFinish)
    public TextView textFinish;
    /**
     * Replaced from the intent in initView, and null there when the extra is absent.
     */
    public String uuid="";

    public DayHealthAnswer currentAnswer;
    public List<DayHealthQuestHistory> questions;
    public List<DayHealthAnswer> answers;
    public Intent intent;

    public String type = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_every_day_health;
    }

    @Override
    public void initView() {
        setTitle("每日健康");
        answers = new ArrayList<>();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        intent=getIntent();


            type = intent.getStringExtra("type");
            uuid=intent.getStringExtra("uuid");
        presenter.loadQuestions(type,uuid);

        btnSure.setOnClickListener(v -> {
            final String data = JSON.toJSONString(answers);

            // Before questions arrive a tap does nothing; afterwards, for example, 5 questions
            // with 4 answers shows the unfinished toast, while 5 answers submits.
            if(questions!=null){
                if (answers.size()<questions.size()){
                    Toast.makeText(mContext, "尚有题目未完成", Toast.LENGTH_SHORT).show();
                }else {
                    presenter.submitAnswers(data,type,uuid);

                }

            }

        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        presenter = new DayHealthPresenter(this);
    }

    @Override
    public void showQuestions(final List<DayHealthQuestHistory> questions) {
        this.questions=questions;
        MyDayHealthAdapter adapter = new MyDayHealthAdapter(mContext, questions);
        // The listener captures the list passed in here and turns each choice into a saveAnswer
        // call for that position.
        adapter.setListener((position, answerId, answerText) -> saveAnswer(questions,position, answerId, answerText));
        mRecyclerView.setAdapter(adapter);
        // An empty list or a null first question leaves the button and the label as they were.
        if(!questions.isEmpty()){
            if(questions.get(0)!=null){
                if(TextUtils.isEmpty(questions.get(0).getAnswerId())){
                    textFinish.setVisibility(View.GONE);
                    btnSure.setVisibility(View.VISIBLE);
                }else {
                    textFinish.setVisibility(View.VISIBLE);
                    btnSure.setVisibility(View.GONE);
                }
            }

        }


    }

    private void saveAnswer(List<DayHealthQuestHistory> questions,int questionIndex, String id, String text) {
        currentAnswer = new DayHealthAnswer();
        currentAnswer.setId(questions.get(questionIndex).getId());
        currentAnswer.setAnswerId(id);
        currentAnswer.setAnswerText(text);

        // an answer to the same question replaces the earlier one
        if(answers.size()>0){
            // Since each question id holds at most one stored answer, at most one entry is
            // removed; re-answering question x therefore leaves answers.size() unchanged, and that
            // size is what the submit check compares with the question count.
            for (int i = 0; i <answers.size() ; i++) {
                if(currentAnswer.getId().equals(answers.get(i).getId())){
                    answers.remove(i);
                }
            }
            answers.add(currentAnswer);
        }else {
            answers.add(currentAnswer);
        }
    }

    /**
     * Clicks on the root view reach here through the view binding and are forwarded to onSubmit.
     */
    @Override
    @OnClick
    public void onMenuClicked() {
        onSubmit();
    }
    public final void onSubmit() {



    }

}
