/*
 * Shows a read-only view of one estimate item passed in the fragment arguments under "bean": a
 * horizontal strip of its food entries, a radar chart of its dimension scores, and its description
 * text. initView reads the item, and initData must run after it because it dereferences that item
 * to fill foodList, attach the food adapter and build the radar adapter.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.widget.RadarView;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateFoodAdapter;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.EstimateItem;
import com.yl.lovestudy.kitchen.bean.EstimateStudent;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.evaluation.widget.RadarAdapter;

public class KitchenEstimateDetailFragment extends BaseFragment {
    @BindView(R.id.radarChart)
    public RadarView radarChart;
    @BindView(R.id.rb_bill)
    public RecyclerView rb_bill;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    public KitchenEstimateFoodAdapter foodAdapter;
    public EstimateItem estimate;

    /**
     * Owned by the fragment and handed to the adapter, so it is refilled in place rather than
     * reassigned, keeping the adapter pointed at the same list.
     */
    public List<BillItem> foodList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estimate_detail;
    }

    @Override
    public void initView() {
        estimate = (EstimateItem) getArguments().getSerializable("bean");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        // Cleared first so a repeated initData does not duplicate entries; a null or empty food
        // list on the item leaves the strip empty.
        foodList.clear();
        if (estimate.getFoodList() != null && estimate.getFoodList().size() > 0)
            foodList.addAll(estimate.getFoodList());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rb_bill.setLayoutManager(layoutManager);
        foodAdapter = new KitchenEstimateFoodAdapter(getContext(), foodList);
        rb_bill.setAdapter(foodAdapter);

        initRadarChart();
        tv_desc.setText(estimate.getDesc());
    }

    public final void initRadarChart() {
        final List<EstimateStudent> dimensions = estimate.getDimensionList();
        // Counted once when the adapter is built; a null dimension list gives a count of zero.
        final int count = dimensions != null ? dimensions.size() : 0;

        radarChart.setAdapter(new RadarAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public int getValue(int position) {
                // Each score string is parsed as a double, truncated toward zero, then capped at
                // getMaxValue: "4.7" gives 4 and "7" gives 5. A null or non-numeric score makes
                // parseDouble throw.
                int value = (int) Double.parseDouble(dimensions.get(position).getScore());
                return value > getMaxValue() ? getMaxValue() : value;
            }

            @Override
            public String getLabel(int position) {
                String label = "";
                if (position < count) {
                    label = dimensions.get(position).getName();
                    // Names longer than five characters are cut to their first four plus "...": a
                    // six-character name "ABCDEF" becomes "ABCD...". A five-character name stays
                    // whole.
                    if (!TextUtils.isEmpty(label) && label.length() > 5) {
                        label = label.substring(0, 4) + "...";
                    }
                }
                return label;
            }

            @Override
            public int getMaxValue() {
                // The top of the chart's scale, also used as the clamp in getValue.
                return 5;
            }
        });
    }
}
