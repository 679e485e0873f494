/*
 * Lists rules as cards with the rule name, "+ score" and progress "now / over". The card and
 * progress text are blue when both counts are the same non-empty string, and red otherwise.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.SafflowerRules;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StaffLowerRuleRvAdapter extends CommonAdapter<SafflowerRules> {

    public StaffLowerRuleRvAdapter(Context context, List<SafflowerRules> list) {
        super(context, R.layout.item_staff_lower_hand_layout, list);
    }

    @Override
    public void convert(ViewHolder viewHolder, SafflowerRules safflowerRules, int position) {
        String overnum = safflowerRules.getOverNum();
        String nownum = safflowerRules.getNowNum();
        viewHolder.setText(R.id.tv_title, safflowerRules.getRuleName());
        viewHolder.setText(R.id.tv_score, "+ " + safflowerRules.getScore());
        viewHolder.setText(R.id.tv_plan_num, nownum + " / " + overnum);
        // Counts are compared as strings. "3" and "3" turn the card blue, while "3" and "03" or an
        // empty target count stay red.
        if (!TextUtils.isEmpty(overnum) && overnum.equals(nownum)) {
            viewHolder.getView(R.id.rl_item_rl).setBackgroundResource(R.drawable.card_blue_small);
            ((TextView) viewHolder.getView(R.id.tv_plan_num)).setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            // Each branch sets both the background and the text color, so a recycled card never
            // keeps the other state's look.
            viewHolder.getView(R.id.rl_item_rl).setBackgroundResource(R.drawable.card_red_small);
            ((TextView) viewHolder.getView(R.id.tv_plan_num)).setTextColor(mContext.getResources().getColor(R.color.red));
        }

    }
}
