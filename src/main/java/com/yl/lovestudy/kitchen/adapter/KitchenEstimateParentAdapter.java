/*
 * Binds one collapsible card per KitchenEstimateGroup. Each card shows the group's name and
 * summary, a RadarView built from its scored dimensions, and a nested horizontal
 * KitchenEstimateFoodAdapter listing its food images. Every bind builds a fresh RadarAdapter,
 * nested adapter and layout manager for the row, and collapses the expandable section. The arrow
 * toggles the section through toggleLayout, swapping between arrow_down and arrow_up.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.evaluation.widget.RadarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.EstimateStudent;
import com.yl.lovestudy.kitchen.bean.KitchenEstimateGroup;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.evaluation.widget.RadarAdapter;

/**
 * 用餐评估的分组列表 Adapter
 * - setupRadar: 雷达图的设置
 * - setupFoodList: 图片列表的设置
 */
public class KitchenEstimateParentAdapter extends CommonAdapter<KitchenEstimateGroup> {

    public KitchenEstimateParentAdapter(Context context, List<KitchenEstimateGroup> datas) {
        super(context, R.layout.item_kitchen_estimate_parent, datas);
    }

    @Override
    public void convert(ViewHolder holder, KitchenEstimateGroup item, int position) {
        // 绑定组件
        LinearLayout llExpand = holder.getView(R.id.ll_expand);
        RadarView radarView = holder.getView(R.id.radar_view);
        RecyclerView recyclerView = holder.getView(R.id.rv_layout_group);

        // 设置组件
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_summary, item.getSummary());

        // 设置雷达图和图片列表
        setupRadar(item.getDimensions(), radarView);
        setupFoodList(item, recyclerView);

        // 展开/收起按钮
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        // Every bind collapses the section, so expansion is not kept when a row is recycled or
        // rebound.
        llExpand.setVisibility(View.GONE);
        ivArrow.setImageResource(R.drawable.arrow_down);
        ivArrow.setOnClickListener(v -> toggleLayout(llExpand, ivArrow, v));
    }

    /**
     * 切换子项布局的显示/隐藏
     */
    public static void toggleLayout(LinearLayout llExpand, ImageView ivArrow, View v) {
        // A section that is INVISIBLE matches neither branch and is left unchanged.
        if (llExpand.getVisibility() == View.VISIBLE) {
            // 如果当前可见，则隐藏它
            ivArrow.setImageResource(R.drawable.arrow_down);
            llExpand.setVisibility(View.GONE);
        } else if (llExpand.getVisibility() == View.GONE) {
            // 如果当前隐藏，则显示它
            ivArrow.setImageResource(R.drawable.arrow_up);
            llExpand.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置雷达图
     */
    public final void setupRadar(List<EstimateStudent> dimensions, RadarView view) {
        // 维度数量
        int count = (dimensions!=null)?dimensions.size():0;

        // A null list gives a count of 0, so the radar asks for no values or labels. The anonymous
        // adapter captures count and dimensions as they are at this bind.
        view.setAdapter(new RadarAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public int getValue(int position) {
                EstimateStudent estimateStudent = dimensions.get(position);

                // 分数取整，不超过最大值
                double score = Double.parseDouble(estimateStudent.getScore());
                // The cast truncates toward zero, and values above getMaxValue() are clamped:
                // "4.7" gives 4 and "7" gives 5. Scores must parse as numbers, because parseDouble
                // throws on null or non-numeric text.
                int value = (int) score;
                if (value > getMaxValue()) {
                    value = getMaxValue();
                }
                return value;
            }

            @Override
            public String getLabel(int position) {
                // 如果标签过长，做个截取
                String title = "";
                if(position < count){
                    title = dimensions.get(position).getName();
                    // Names longer than five characters are cut to their first four plus "...". A
                    // six-character name becomes four characters and the ellipsis, while a
                    // five-character name is kept whole.
                    if(!TextUtils.isEmpty(title) && title.length() > 5){
                        title = title.substring(0,4) + "...";
                    }
                }
                return title;
            }

            @Override
            public int getMaxValue() {
                return 5;
            }
        });

    }

    /**
     * 设置图片列表
     */
    public final void setupFoodList(KitchenEstimateGroup item, RecyclerView view) {
        // 获取食物图片列表
        List<String> imageUrls = item.getFoodImages();
        // getFoodImages() must not return null. Each URL is wrapped in a BillItem so the nested
        // adapter can load it.
        List<BillItem> billItems = new ArrayList<>();
        for(String url : imageUrls){
            BillItem billItem = new BillItem(url);
            billItems.add(billItem);
        }
        // 使用 LinearLayoutManager，并设置方向为 HORIZONTAL
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        KitchenEstimateFoodAdapter mAdapter = new KitchenEstimateFoodAdapter(mContext, billItems);
        // A new LayoutManager and adapter replace whatever the recycled RecyclerView held from an
        // earlier group.
        view.setLayoutManager(layoutManager);
        view.setAdapter(mAdapter);
    }
}
