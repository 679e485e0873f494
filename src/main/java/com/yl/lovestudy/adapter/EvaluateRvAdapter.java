/*
 * Renders a numbered questionnaire whose questions are radio, checkbox or free text, keeping each
 * answer in the Evaluate item's result. Option rows are inflated into ll_answer_1 on every bind
 * and styled from each option's selected flag. Taps go through selectOption, which updates the
 * flags and the result and then redraws the whole list. Text answers are written back by
 * AnswerTextWatcher into the item at the bound position, and getAnswers collects the results as
 * maps keyed answer_id and answer.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Evaluate;
import com.yl.lovestudy.bean.EvaluateOptions;
import com.yl.lovestudy.widget.ClearEditViewSingle;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateRvAdapter extends CommonAdapter<Evaluate> {

    /**
     * Style strings compared with Evaluate.getStyle to choose how a question is drawn and
     * answered.
     */
    public String radioT = "radio";
    public String checkboxT = "checkbox";
    public String textT = "text";

    public EvaluateRvAdapter(Context c, List<Evaluate> datas) {
        super(c, R.layout.item_evaluate_rv, datas);
    }

    private void onOptionClick(String answerType,Evaluate evaluate,int optionsIndex,View v){
        selectOption(answerType,evaluate,optionsIndex);
    }

    @Override
    public void convert(final ViewHolder holder, final Evaluate evaluate, final int position) {
        // Numbering is 1-based, e.g. position 0 shows "1、" before the title.
        holder.setText(R.id.tv_title,(position + 1) +"、"+ evaluate.getTitle());
            String answerType = evaluate.getStyle();
            if (radioT.equals(answerType) || checkboxT.equals(answerType)){
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_answer_1);
                // Cleared first because a recycled holder keeps the previous question's option
                // views.
                ll.removeAllViews();
                List<EvaluateOptions> answers = evaluate.getAnswer();
                // With no options the container stays empty and binding stops here.
                if (answers == null)
                    return;
                int answerSize = answers.size();
                for (int i = 0; i < answerSize; i++) {
                    final int optionsIndex = i;
                    EvaluateOptions options = answers.get(i);
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_radio_option,
                            null);
                    TextView tvSortName = view.findViewById(R.id.tv_sort_name);
                    TextView tvOptionItem = view.findViewById(R.id.tv_option_item);
                    tvSortName.setText(options.getOptionsItem());
                    tvOptionItem.setText(options.getOptionsName());
                    // An option's look comes only from its stored selected flag, so the redraw
                    // after selectOption shows the new state.
                    if (options.isSelected()){
                        tvOptionItem.setBackgroundResource(R.drawable.frame_evaluate_radio_box);
                        tvOptionItem.setTextColor(mContext.getResources()
                                .getColor(R.color.white));
                    }else {
                        tvOptionItem.setBackgroundResource(R.color.white);
                        tvOptionItem.setTextColor(mContext.getResources()
                                .getColor(R.color.text_gray_one));
                    }
                    tvOptionItem.setOnClickListener(
                            v -> onOptionClick(answerType,evaluate,optionsIndex,v));
                    ll.addView(view);
                }
            }else if (textT.equals(answerType)){
                LinearLayout ll = (LinearLayout) holder.getView(R.id.ll_answer_1);
                ll.removeAllViews();
                View v = LayoutInflater.from(mContext).inflate(
                        R.layout.view_single_multel_name_edittext,null);
                ClearEditViewSingle multelEdittext = v.findViewById(R.id.multel_edittext);
                multelEdittext.getEditText().setText(evaluate.getResult());
                // Each bind inflates a new view, so each EditText gets exactly one watcher, tied
                // to this position.
                multelEdittext.getEditText().addTextChangedListener(
                        new AnswerTextWatcher(position,multelEdittext.getEditText()));
                ll.addView(v);
            }

    }

    /**
     * On every change, writes the whole text into the result of the Evaluate at the position
     * captured at bind time.
     */
    public class AnswerTextWatcher implements TextWatcher {
        public int position;
        public EditText editText;

        public AnswerTextWatcher(int position,EditText editText) {
            this.position = position;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            getDatas().get(position).setResult(editText.getText().toString());
        }
    }

    /**
     *选择选项操作
     */
    public final void selectOption(String answerType,Evaluate evaluate,int optionsIndex){
        List<EvaluateOptions> options = evaluate.getAnswer();
        // Radio: the tapped option is toggled and all others are cleared; the result becomes that
        // option's id or empty, e.g. tapping the same option twice leaves nothing selected and the
        // result "".
        if (radioT.equals(answerType)){
            EvaluateOptions option;
            for (int i = 0; i < options.size(); i++) {
                option = options.get(i);
                if (optionsIndex == i){
                    boolean isSelected = !option.isSelected();
                    option.setSelected(isSelected);
                    if (isSelected){
                        evaluate.setResult(String.valueOf(option.getId()));
                    }else {
                        evaluate.setResult("");
                    }
                }else{
                    option.setSelected(false);
                }
            }
        }else if (checkboxT.equals(answerType)){
            // Checkbox: only the tapped option is toggled, then the result is rebuilt as the
            // comma-joined ids of all selected options in list order, e.g. ids 3 and 5 selected
            // give "3,5".
            EvaluateOptions option;
            option = options.get(optionsIndex);
            option.setSelected(!option.isSelected());
            String result = "";
            for (int i = 0; i < options.size(); i++) {
                option = options.get(i);
                if (option.isSelected()){
                    if (TextUtils.isEmpty(result)){
                        result = String.valueOf(option.getId());
                    }else {
                        result +=  ("," + option.getId());
                    }
                }
            }
            evaluate.setResult(result);
        }
        // A full redraw so that convert restyles every option from the updated flags.
        notifyDataSetChanged();
    }

    /**
     * Walks the questions in order and stops at the first one with an empty result, so only the
     * answered leading run is returned, e.g. if question 2 of 4 is blank only question 1 is
     * included.
     */
    public List<Map> getAnswers(){
        int total = getDatas().size();
        List<Map> answers = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            Evaluate q = getDatas().get(i);
            String result = q.getResult();
            if (TextUtils.isEmpty(result)){
                break;
            }

            Map map = new HashMap();
            map.put("answer_id",q.getId());
            map.put("answer", result);
            answers.add(map);
        }
        return answers;
    }

}
