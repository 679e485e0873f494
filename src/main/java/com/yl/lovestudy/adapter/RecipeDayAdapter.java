package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Recipe;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * 一日菜谱数据适配器
 */

public class RecipeDayAdapter extends CommonAdapter<Recipe.Food> {

    public RecipeDayAdapter(Context context, List<Recipe.Food> datas) {
        super(context, R.layout.item_recipe_day, datas);
    }

    @Override
    public void convert(ViewHolder holder, Recipe.Food food, int position) {
        // getFoodUrl() is appended unchanged to Constant.getBaseUrl(), so it must be a path
        // relative to that base rather than a full URL.
        ImageLoaderUtils.getInstance().displayImage(mContext,
                Constant.getBaseUrl()+food.getFoodUrl(),(ImageView) holder.getView(R.id.iv_recipe_day));

        holder.setText(R.id.tv_recipe_day, food.getDisplayName());
    }

}
