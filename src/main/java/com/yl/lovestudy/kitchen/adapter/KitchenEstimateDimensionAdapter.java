/*
 * Binds one row per EstimateStudent with its name and a three-button RadioGroup, keeping the
 * item's score string in step with the checked button. Checking a button writes that button's tag
 * into the item through onRadioChecked.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.kitchen.bean.EstimateStudent;

import java.util.List;

/**
 * 评估维度的适配器
 */
public class KitchenEstimateDimensionAdapter extends CommonAdapter<EstimateStudent> {

    public KitchenEstimateDimensionAdapter(Context context, List<EstimateStudent> datas) {
        super(context, R.layout.item_kitchen_estimate_dimension, datas);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void convert(ViewHolder holder, EstimateStudent item, int position) {
        holder.setText(R.id.tv_name,item.getName());
        RadioGroup rgValue = holder.getView(R.id.rg_value);
        RadioButton rbValueMiddle = holder.getView(R.id.rb_value_middle);
        RadioButton rbValueBad = holder.getView(R.id.rb_value_bad);
        RadioButton rbValueVeryBad = holder.getView(R.id.rb_value_very_bad);

        // The listener is attached before setChecked below. The initial check therefore fires it
        // at once and writes the button's tag back into this item. Replacing the listener on each
        // bind also stops a recycled row from writing into its previous item.
        rgValue.setOnCheckedChangeListener((group, checkedId) -> onRadioChecked(holder,item,group,checkedId));

        // 按分数选中对应的 RadioButton，默认选中第一个
        String value = item.getScore();
        // "1" checks the very-bad button and "3" checks the bad button. Any other value, null
        // included, checks the middle button.
        if("1".equals(value)){
            rbValueVeryBad.setChecked(true);
        }else if("3".equals(value)){
            rbValueBad.setChecked(true);
        }else{
            rbValueMiddle.setChecked(true);
        }

    }

    /**
     * RadioGroup 的选中事件
     */
    public static void onRadioChecked(ViewHolder holder, EstimateStudent item, RadioGroup group, int checkedId){
        // 获取选中的按钮
        RadioButton rbButton = holder.getView(group.getCheckedRadioButtonId());

        // 赋值，未选中时为 "5"
        String value = "5";
        if(rbButton!=null){
            // Each button's tag holds its score string, so every button in the layout needs a tag.
            value = rbButton.getTag().toString();
        }
        item.setScore(value);
    }
}
