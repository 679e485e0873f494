/*
 * Renders one evaluation question per row with a radio group of answers. Each choice is reported
 * to the listener as the question title paired with the chosen button's text. selectedValue holds
 * the text only during that callback and is cleared right after, so it keeps no record of past
 * answers.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeacherEvaluationItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParentsEvaluateRvAdapter extends CommonAdapter<TeacherEvaluationItem> {
    public String selectedValue = "";
    public OnEvaluateSelectedListener listener;

    public ParentsEvaluateRvAdapter(Context context, List<TeacherEvaluationItem> data) {
        super(context, R.layout.item_parents_evaluate, data);
    }

    private void onEvaluationChecked(ViewHolder holder, RadioGroup group, TeacherEvaluationItem item, RadioGroup checkedGroup, int checkedId) {
        // The answer text comes from the button currently checked in the group, looked up through
        // the holder.
        selectedValue = ((RadioButton) holder.getView(group.getCheckedRadioButtonId())).getText().toString();
        if (listener != null) {
            listener.onEvaluateSelected(item.getTitle(), selectedValue);
        }
        // Reset after the listener runs, so code reading the field outside the callback sees an
        // empty string.
        selectedValue = "";
    }

    @Override
    public void convert(ViewHolder holder, final TeacherEvaluationItem item, int position) {
        holder.setText(R.id.tv_eva_title, item.getTitle());

        final RadioGroup group = (RadioGroup) holder.getView(R.id.rg_eva_alternative);
        // A fresh listener is set on every bind, so a reused group reports against the item now in
        // its row.
        group.setOnCheckedChangeListener((radioGroup, i) -> onEvaluationChecked(holder, group, item, radioGroup, i));
    }

    public void setListener(OnEvaluateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnEvaluateSelectedListener {
        void onEvaluateSelected(String title, String alternation);
    }
}
