/*
 * Lets a user score an estimate item. It shows the item's foods in a horizontal list and its
 * dimensions in a vertical list, next to a free-text comment box. submit hands off to the
 * presenter made in initPresenter. getContent, getNames, getScores and getEstimateId supply the
 * form as plain strings. onEstimateSubmitted then marks the held item as evaluated.
 */
package com.yl.lovestudy.kitchen.fragment;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateDimensionAdapter;
import com.yl.lovestudy.kitchen.adapter.KitchenEstimateFoodAdapter;

import com.yl.lovestudy.kitchen.bean.BillItem;
import com.yl.lovestudy.kitchen.bean.EstimateItem;
import com.yl.lovestudy.kitchen.bean.EstimateStudent;

import java.util.ArrayList;
import java.util.List;

import com.yl.lovestudy.kitchen.contract.EstimateEditContract;
import com.yl.lovestudy.kitchen.contract.EstimateEditPresenter;

import com.yl.lovestudy.kitchen.presenter.EstimateEditPresenterImpl;

public class KitchenEstimateEditFragment extends BaseFragment<EstimateEditPresenter> implements EstimateEditContract {
    @BindView(R.id.rb_bill)
    public RecyclerView rb_bill;
    @BindView(R.id.rb_item)
    public RecyclerView rb_item;
    @BindView(R.id.et_content)
    public EditText etContent;

    public KitchenEstimateFoodAdapter foodAdapter;
    public KitchenEstimateDimensionAdapter dimensionAdapter;
    public EstimateItem estimate;

    public List<BillItem> foodList = new ArrayList<>();
    public List<EstimateStudent> dimensionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estimate_edit;
    }

    @Override
    public void initView() {
        estimate = (EstimateItem) getArguments().getSerializable("bean");
        // Replaces the initial empty list with the item's own list, so the dimension adapter and
        // getNames/getScores all read the same objects the item holds.
        dimensionList = estimate.getDimensionList();
    }

    @Override
    public void initPresenter() {
        presenter = new EstimateEditPresenterImpl(this);
    }

    @Override
    public void initData() {
        foodList.clear();
        // The item's food list must be non-null here; addAll throws on null.
        foodList.addAll(estimate.getFoodList());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rb_bill.setLayoutManager(layoutManager);
        foodAdapter = new KitchenEstimateFoodAdapter(getContext(), foodList);
        rb_bill.setAdapter(foodAdapter);

        // The dimension list scrolls vertically, using the default orientation, while the food
        // strip above is horizontal.
        rb_item.setLayoutManager(new LinearLayoutManager(getContext()));
        dimensionAdapter = new KitchenEstimateDimensionAdapter(getContext(), dimensionList);
        rb_item.setAdapter(dimensionAdapter);
    }

    public void submit() {
        presenter.submit();
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getNames() {
        // Joins names with commas and no trailing separator: "Taste", "Color" gives "Taste,Color".
        // Whether the accumulator is still empty decides the first element, so an empty leading
        // name means the next name starts the string.
        String names = "";
        for (EstimateStudent item : dimensionList) {
            if (TextUtils.isEmpty(names))
                names = item.getName();
            else
                names += "," + item.getName();
        }
        return names;
    }

    @Override
    public String getScores() {
        String scores = "";
        // A flag, not an emptiness test, marks the first element, so every score keeps its
        // position even when blank: "3", "", "5" gives "3,,5".
        boolean first = true;
        for (EstimateStudent item : dimensionList) {
            if (first)
                scores = item.getScore();
            else
                scores += "," + item.getScore();
            first = false;
        }
        return scores;
    }

    @Override
    public void onEstimateSubmitted(String url) {
        // Sets status "y" on the held item, and replaces its url only when a non-empty one comes
        // back.
        if (estimate != null) {
            estimate.setStatus("y");
            if (!TextUtils.isEmpty(url))
                estimate.setUrl(url);
        }
    }

    @Override
    public String getEstimateId() {
        return estimate.getId();
    }
}
