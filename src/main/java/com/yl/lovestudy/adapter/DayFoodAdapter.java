/*
 * Binds each Recipe.Food to a row with its picture, title and a nested list of dish names. The
 * names come from one display string split on commas, and SmallFoodAdapter renders them one per
 * line.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class DayFoodAdapter extends CommonAdapter<Recipe.Food> {

    public DayFoodAdapter(Context context, List<Recipe.Food> datas) {
        super(context, com.netease.nim.yl.R.layout.item_day_food, datas);
    }

    @Override
    public void convert(ViewHolder holder, Recipe.Food bean, int position) {
        ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + bean.getFoodUrl(), (ImageView) holder.getView(com.netease.nim.yl.R.id.iv_food));
        holder.setText(R.id.title, bean.getTitle());

        String displayName = bean.getDisplayName();
        RecyclerView recyclerView = (RecyclerView) holder.getView(com.netease.nim.yl.R.id.rv_food);

        if (!TextUtils.isEmpty(displayName)) {
            // Full-width commas become ASCII commas first so both separators split; for example,
            // A，B,C gives three names. Empty pieces between adjacent commas are kept, while
            // trailing empty pieces are dropped by split.
            String normalizedName = displayName.replace("，", ",");
            List<String> names = Arrays.asList(normalizedName.split(","));
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(new SmallFoodAdapter(mContext, names));
        } else {
            // Hidden when there is no display string, so a recycled row does not show the previous
            // food's names.
            recyclerView.setVisibility(View.GONE);
        }

    }
}
