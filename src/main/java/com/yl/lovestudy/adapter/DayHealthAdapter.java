/*
 * Renders each daily health question as a title plus a RadioGroup rebuilt from the question's
 * options, adding an EditText under any option whose style is "text", and reports the chosen
 * option to an OnAnswerChangeListener. convert tears down and rebuilds the group on every bind and
 * attaches the checked-change listener last, so the clearing and rebuilding do not reach the
 * listener. onOptionChecked treats the group's checked id as an index into the options list, and
 * finds the text inputs again by option id plus 100. The answer and textInput fields are shared by
 * all rows and hold whatever was last written.
 */
package com.yl.lovestudy.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.DayHealthQuest;
import com.yl.lovestudy.bean.DayHealthQuestOption;
import com.yl.lovestudy.widget.MyRadioButton;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DayHealthAdapter extends CommonAdapter<DayHealthQuest> {
    /**
     *选项改变监听器
     */
    public OnAnswerChangeListener listener;

    /**
     * Last EditText created in convert or looked up by a watcher; there is one field for the whole
     * adapter, so with several text options it refers to the most recent one.
     */
    public EditText textInput;

    /**
     * Last computed answer text, overwritten both by the checked-change path and by the text
     * watchers.
     */
    public String answer;

    /**
     * Uses checkId directly as an option index, which holds because convert gives each RadioButton
     * its loop index as id. For a text option the trimmed typed text is used, and if that is empty
     * the option's own content is used instead, e.g. typing only spaces falls back to the option
     * label.
     */
    private void onOptionChecked(DayHealthQuest quest,int position, RadioGroup radioGroup, int checkId){
        if (null != listener){
            if ("text".equals(quest.getOptions().get(checkId).getOptionStyle())){
                // The option id is parsed as an integer and offset by 100 to find the EditText
                // convert created, e.g. option id "7" gives view id 107; a non-numeric id throws
                // NumberFormatException.
                answer = ((EditText) radioGroup.findViewById(Integer.valueOf(quest.getOptions().get(checkId).getId()) +100)).getText().toString().trim();
                if (TextUtils.isEmpty(answer))
                    answer = quest.getOptions().get(checkId).getContent();
            }else {
                answer = quest.getOptions().get(checkId).getContent();
            }
            listener.onAnswerChanged(position,quest.getOptions().get(checkId).getId(),answer);
        }
    }


    @Override
    public void convert(final ViewHolder holder, final DayHealthQuest quest, final int position) {
        holder.setText(R.id.tv_title,quest.getQuestion());
        final RadioGroup radioGroup = holder.getView(R.id.rg_options);
        // The listener is detached before clearCheck so that resetting a recycled row does not
        // report a selection.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        // The group is rebuilt from scratch because a recycled holder still carries the previous
        // question's buttons and inputs.
        radioGroup.removeAllViews();
        for (int i  = 0; i < quest.getOptions().size(); i++) {
            RadioButton radioButton = new MyRadioButton(mContext);
            // Ids are plain indices 0 to n-1, which onOptionChecked relies on to index the options
            // list.
            radioButton.setId(i);
            radioButton.setText(quest.getOptions().get(i).getContent());
            radioGroup.addView(radioButton);
            if ("text".equals(quest.getOptions().get(i).getOptionStyle())){
                textInput  = new EditText(mContext);
                // Same id-plus-100 scheme that onOptionChecked and the watcher below use to find
                // this field.
                textInput.setId(Integer.valueOf(quest.getOptions().get(i).getId()) +100);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,100);
                llp.setMargins(0,10,0,0);
                radioGroup.addView(textInput,llp);

                // Copy of the loop index so that the anonymous watcher can capture it.
                final int finalPosition = i;
                //edittext的文字改变监听器
                textInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if ("text".equals(quest.getOptions().get(finalPosition).getOptionStyle())){
                            if (null != listener){
                                // The field is found again through the holder by id instead of
                                // using textInput, because textInput may since have been
                                // reassigned to another option's input.
                                textInput = holder.getView(Integer.valueOf(quest.getOptions().get(finalPosition).getId()) +100);
                                // Only the shared answer field is updated here; the listener is
                                // checked but not called, so the text reaches it the next time an
                                // option is checked.
                                answer = textInput.getText().toString().trim();
                                if (TextUtils.isEmpty(answer))
                                    answer = quest.getOptions().get(finalPosition).getContent();
                            }
                        }
                    }
                });
            }
        }
        // Attached last so that none of the rebuilding above is reported.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onOptionChecked(quest,position,group,checkedId);
        });

    }

    protected DayHealthAdapter(){
        // Passes a null context, layout id 0 and null data to the base adapter.
        super(null,0,null);
    }

    public interface OnAnswerChangeListener{
        /**
         *选项改变监听器
         */
        void onAnswerChanged(int position,String answerId,String answerContent);
    }
}
