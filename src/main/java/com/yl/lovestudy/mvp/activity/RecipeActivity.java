/*
 * The week's days are the base list, drawn by mWeekAdapter straight from the presenter's data
 * list. The chosen day's meals go into mFoods, which a 3-column grid shows through mDayAdapter. A
 * click on a day refills mFoods, and updateList repeats that for the still-selected day whenever
 * new data arrives.
 */
package com.yl.lovestudy.mvp.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.RecipeAdapter;
import com.yl.lovestudy.adapter.RecipeDayAdapter;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.mvp.contract.RecipeContract;
import com.yl.lovestudy.mvp.presenter.RecipePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 每周食谱: the days of the week on the left, the chosen day's meals on the right.
 */
public class RecipeActivity extends BaseListActivity<RecipeContract.Presenter> implements RecipeContract.View {
    /**
     * The day adapter reads this list, so it is refilled in place and never replaced.
     */
    private final List<Recipe.Food> mFoods = new ArrayList<>();
    private RecipeAdapter mWeekAdapter;
    private RecipeDayAdapter mDayAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipe;
    }

    @Override
    protected void initMVP() {
        mPresenter = new RecipePresenter(this);
    }

    @Override
    public void setLinearLayoutManager() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected MultiItemTypeAdapter getAdapter() {
        // The adapter gets the presenter's own list, so the presenter's loads appear once the base
        // list is notified.
        mWeekAdapter = new RecipeAdapter(this, mPresenter.getDataList());
        return mWeekAdapter;
    }

    @Override
    protected void initView() {
        setTitle("每周食谱");
        RecyclerView day = $(R.id.rv_day);
        day.setLayoutManager(new GridLayoutManager(this, 3));
        mDayAdapter = new RecipeDayAdapter(this, mFoods);
        day.setAdapter(mDayAdapter);
    }

    /**
     * A day was chosen: its meals show on the right.
     */
    @Override
    protected void jumpItemDetailActivity(int position) {
        // Clearing comes first so that a position past the days, or a day without info, leaves the
        // grid empty; with 7 days, position 7 shows nothing.
        mFoods.clear();
        List<Recipe> days = mPresenter.getDataList();
        if (position < days.size() && days.get(position).getInfo() != null) {
            mFoods.addAll(days.get(position).getInfo());
        }
        mDayAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateList() {
        super.updateList();
        // After a reload the right side is rebuilt for the day still selected, so it matches the
        // new data.
        jumpItemDetailActivity(mWeekAdapter.selectedPosition);
    }
}
