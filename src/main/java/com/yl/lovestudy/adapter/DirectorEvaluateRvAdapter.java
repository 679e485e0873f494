/*
 * Lists evaluation items, each with a title ending in a tips icon and a RadioGroup of answers.
 * Checking a radio button reports the item's id and name, with the button's text, to
 * OnAnswerSelectedListener. Tapping the title opens EvaluateTeacherTipsActivity with the item's
 * name and tips. Checked state is not kept per item, so every bind clears the group.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NormItem;
import com.yl.lovestudy.mvp.activity.EvaluateTeacherTipsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.widget.IconSpan;

import java.util.List;

/**
 *园长评价（可以跳转到教师评价）
 */
public class DirectorEvaluateRvAdapter extends CommonAdapter<NormItem> {

    /**
     *评价选项监听器
     */
    public DirectorEvaluateRvAdapter.OnAnswerSelectedListener listener;
    /**
     * Holds the selected text only for the duration of onRadioChecked and is reset to empty after
     * the listener call.
     */
    public String answerContent = "";

    private void onRadioChecked(ViewHolder holder,RadioGroup group,NormItem item, RadioGroup radioGroup, int checkId) {

        // The checked button is looked up through the holder by the group's checked id; the
        // checkId argument is not used.
        RadioButton rbResult = (RadioButton)holder.getView(group.getCheckedRadioButtonId());
        answerContent = rbResult.getText().toString();
        if (null != listener){
            listener.onAnswerSelected(item.getId(),item.getName(),answerContent);
        }
        answerContent = "";
    }


    public interface OnAnswerSelectedListener{
        /**
         *评价选项监听器
         */
        void onAnswerSelected(String answerId,String answerTitle,String answerContent);
    }

    public DirectorEvaluateRvAdapter(Context c,List<NormItem> datas){
        super(c,R.layout.item_director_evaluate_rv,datas);
    }


    private void openTips(NormItem item,View v){
        //跳转到具体的评分条目注意事项的页面
        String content = item.getTips();
        String title  = item.getName();
        Intent i = new Intent(mContext, EvaluateTeacherTipsActivity.class);
        // Title goes under key String1 and tips content under key String2.
        i.putExtra("String1",title);
        i.putExtra("String2",content);
        mContext.startActivity(i);
    }

    @Override
    public void convert(final ViewHolder holder, final NormItem item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);

        // A left bound of 10 with the right bound at the minimum width narrows the drawn icon by
        // 10 pixels.
        Drawable drawable= mContext.getResources().getDrawable(R.drawable.icon_tips);
        drawable.setBounds(10, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // A trailing space is appended so the IconSpan can cover that last character, e.g.
        // "Safety" becomes "Safety " and the span covers index 6 to 7.
        SpannableString spannableString = new SpannableString(item.getName()+" ");
        int len = spannableString.length();

        spannableString.setSpan(new IconSpan(drawable),len -1,len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvTitle.setText(spannableString);

        final RadioGroup radioGroup = holder.getView(R.id.rg_options);
        // The listener is removed before clearCheck, because otherwise clearing would call
        // onRadioChecked with no checked button; it is attached again for this item right after.
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(
                (group, checkedId) ->
                        onRadioChecked(holder,radioGroup,item,group,checkedId));
        // The whole title is clickable, not only the icon.
        tvTitle.setOnClickListener(v -> openTips(item,v));
    }

    public void setListener(DirectorEvaluateRvAdapter.OnAnswerSelectedListener listener) {
        this.listener = listener;
    }

}
