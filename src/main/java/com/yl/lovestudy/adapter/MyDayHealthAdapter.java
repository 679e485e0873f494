/*
 * Renders each daily health question, building its options as radio buttons on every bind. Options
 * whose style is "text" also get a single-line text field. When the record already has an answer
 * id, the matching option is checked and all inputs are locked. Otherwise, checking an option or
 * typing in a text field reports the question position, the option id and an answer text to the
 * listener. Radio button ids are option indexes and text field ids are the option id plus 100,
 * which is how both callbacks find the views again. The shared editText and text fields hold the
 * last value touched in any row.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DayHealthQuestHistory;
import com.yl.lovestudy.widget.MyRadioButton;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyDayHealthAdapter extends CommonAdapter<DayHealthQuestHistory> {

    /**
     * Receives answer changes; while it is null nothing is reported, and typing does not check the
     * option either.
     */
    public DayHealthAdapter.OnAnswerChangeListener listener;

    /**
     * Holds the most recently created or edited text-option field.
     */
    public EditText editText;

    /**
     * Last answer text sent to the listener, shared by all rows.
     */
    public String text = "";

    public MyDayHealthAdapter(Context context, List<DayHealthQuestHistory> mDatas) {
        super(context, R.layout.item_day_health_question, mDatas);
    }

    /**
     * Rebuilds the option views from scratch for each bind, so a recycled row holds only the
     * current question's options.
     */
    @Override
    public void convert(final ViewHolder holder,final DayHealthQuestHistory healthQuestHistory,final int position) {
        holder.setText(R.id.item_question, healthQuestHistory.getQuestion());
        RadioGroup rgOption = holder.getView(R.id.item_rg_option);
        // The listener is detached before clearing and removing views, so resetting a recycled row
        // does not report the old row's state as a new answer.
        rgOption.setOnCheckedChangeListener(null);
        rgOption.clearCheck();
        rgOption.removeAllViews();

        for (int i = 0; i < healthQuestHistory.getOption().size(); i++) {
            View rbView = LayoutInflater.from(mContext).inflate(R.layout.item_day_health_option, null);
            MyRadioButton rb = rbView.findViewById(R.id.item_rb_option);
            // The id equals the option index, so checkedId in the group listener can index
            // getOption() directly; for example, the third option gets id 2.
            rb.setId(i);
            rb.setText(healthQuestHistory.getOption().get(i).getContent());
            if (healthQuestHistory.getOption()
                    .get(i)
                    .getId()
                    .equals(healthQuestHistory.getAnswerId()))
            {
                rb.setChecked(true);
            } else {
                rb.setChecked(false);
            }
            // 填过答案之后设置不可修改
            if (!TextUtils.isEmpty(healthQuestHistory.getAnswerId())) {
                rb.setClickable(false);
            } else {
                rb.setClickable(true);
            }
            rgOption.addView(rb);
            if ("text".equals(healthQuestHistory.getOption().get(i).getOptionStyle())) {
                editText = new EditText(mContext);
                editText.setSingleLine();
                // Example: option id "5" gives text field id 105. getId() must parse as an
                // integer, or Integer.valueOf throws NumberFormatException.
                editText.setId(Integer.valueOf(healthQuestHistory.getOption().get(i).getId()) + 100);
                if (healthQuestHistory.getOption().get(i).getId().equals(healthQuestHistory.getAnswerId())) {
                    // Only the field of the answered option is prefilled with the saved answer
                    // text.
                    editText.setText(healthQuestHistory.getAnswerText());
                }
                // 填过答案之后设置不可修改
                if (!TextUtils.isEmpty(healthQuestHistory.getAnswerId())) {
                    editText.setEnabled(false);
                } else {
                    editText.setEnabled(true);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the gap above the field is 10 px whatever the screen
                // density.
                params.setMargins(0, 10, 0, 0);
                rgOption.addView(editText, params);

                // Copy of the loop index, because the anonymous watcher can only capture an
                // effectively final value.
                final int finalI = i;
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typing checks the matching radio button. If it was not checked already,
                        // that also fires the group listener below, which was attached after the
                        // loop.
                        if ("text".equals(healthQuestHistory.getOption().get(finalI).getOptionStyle())) {
                            if (listener!=null){
                                // Looks the views up again by id inside the group instead of using
                                // the loop locals.
                                editText = rgOption.findViewById(Integer.valueOf(healthQuestHistory.getOption().get(finalI).getId())+100);
                                MyRadioButton rb = rgOption.findViewById(finalI);
                                rb.setChecked(true);
                                text = editText.getText().toString().trim();
                                // Empty or whitespace-only input falls back to the option's label
                                // as the answer, e.g. clearing the field reports the label text.
                                if(TextUtils.isEmpty(text)){
                                    text = healthQuestHistory.getOption().get(finalI).getContent();
                                }

                                listener.onAnswerChanged(position,healthQuestHistory.getOption().get(finalI).getId(),text);
                            }
                        }
                    }
                });

            }
        }

        // Attached only after every option is built and prechecked, so binding a saved answer is
        // not reported as a change.
        rgOption.setOnCheckedChangeListener((group, checkedId) -> {
            if (listener != null) {
                // For a text option the answer is the trimmed typed text, or the label when that
                // is empty; for any other option it is the label.
                if ("text".equals(healthQuestHistory.getOption().get(checkedId).getOptionStyle())){
                  text =  ((EditText) group.findViewById(Integer.valueOf(healthQuestHistory.getOption().get(checkedId).getId()) + 100)).getText().toString().trim();
                  if (TextUtils.isEmpty(text)){
                      text = healthQuestHistory.getOption().get(checkedId).getContent();
                  }

                }else {
                    text = healthQuestHistory.getOption().get(checkedId).getContent();
                }

                listener.onAnswerChanged(position, healthQuestHistory
                        .getOption()
                        .get(checkedId)
                        .getId(),text);
            }
        });

    }

    /**
     * Replaces the receiver of answer callbacks; rows already bound read the field when they fire,
     * so they use the new one too.
     */
    public void setListener(DayHealthAdapter.OnAnswerChangeListener listener) {
        this.listener = listener;
    }
}
