/*
 * Shows each string of the list as one row's tv_food text, with no click handling.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;

import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SmallFoodAdapter extends CommonAdapter<String> {


    public SmallFoodAdapter(Context context, List<String> list) {
        super(context, R.layout.item_small_food_layout, list);
    }

    @Override
    public void convert(ViewHolder holder, String food, int position) {
        holder.setText(R.id.tv_food, food);
    }
}
