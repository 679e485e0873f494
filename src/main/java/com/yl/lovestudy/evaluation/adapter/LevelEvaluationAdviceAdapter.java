/*
 * Each advice group row rebuilds its option views inside ll_container from the model on every
 * bind. An option's selected flag is drawn as the image view's selected state. Tapping an option
 * toggles it when editable is true and otherwise shows a toast. Options toggle independently, so a
 * group can hold several selected options. After a toggle every row is rebound and then onChanged
 * is fired.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.AdviceOption;

public class LevelEvaluationAdviceAdapter extends CommonAdapter<AdviceGroup> {

    public OnOptionChangedListener listener;
    /**
     * Set at construction; it gates every option tap in onOptionClick.
     */
    public boolean editable = false;

    public LevelEvaluationAdviceAdapter(Context context,List<AdviceGroup> datas,boolean editable) {
        super(context, R.layout.item_level_advice,datas);
        this.editable = editable;
    }

    @Override
    public void convert(ViewHolder holder, AdviceGroup item, int position) {
        List<AdviceOption> options = item.getOptions();
        // Null options count as zero, leaving the container empty.
        int size = options != null ? options.size() : 0;

        LinearLayout llContainer = holder.getView(R.id.ll_container);
        // Recycled rows would otherwise keep the previous group's option views and grow with each
        // bind.
        llContainer.removeAllViews();

        for (int i = 0; i < size; i++){
            final AdviceOption option = options.get(i);
            View optionView = LayoutInflater.from(mContext).inflate(R.layout.view_suggestion_option_content,null);

            TextView txt = optionView.findViewById(R.id.txt_advise_content);
            ImageView rbItem = optionView.findViewById(R.id.rb_item);

            txt.setText(option.getContent());

            if (option.isSelected()){
                rbItem.setSelected(true);
            }else {
                rbItem.setSelected(false);
            }

            optionView.setOnClickListener(v -> onOptionClick(option,v));

            llContainer.addView(optionView);

        }

        llContainer.measure(0,0);

    }

    private void onOptionClick(AdviceOption option,View v) {
        if (editable){
            toggleOption(option);
        }else {
            Toast.makeText(mContext,"\u6ca1\u6709\u64cd\u4f5c\u6743\u9650\uff01",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The model flag is flipped first, notifyDataSetChanged rebuilds all rows from it, and
     * onChanged runs last, so the listener sees the new state. Example: an unselected option
     * becomes selected.
     */
    public final void toggleOption(AdviceOption option) {
        boolean selected = option.isSelected();
        option.setSelected(!selected);
        notifyDataSetChanged();
        if (listener != null){
            listener.onChanged();
        }
    }

    public void setListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    public interface OnOptionChangedListener{
        void onChanged();
    }
}
