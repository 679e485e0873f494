/*
 * Lists class growth records in a vertical RecyclerView, filtered by a date option chosen from a
 * picker. The presenter owns the data list, which the adapter and the item-click handler share.
 * Tapping the date row calls the presenter's showDatePicker, and showPickerPopup displays whatever
 * option list it is given. Choosing an option writes it into the date row, remembers its index and
 * asks the presenter to refresh; getDateText exposes the chosen text. Tapping a record opens
 * TeacherGrowthStatisticalActivity with the record's id, name and description, and also stores the
 * record in the Config singleton.
 */
package com.yl.lovestudy.growth.activity;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Config;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopupext.popup.CommonPickerPopup;
import com.yl.lovestudy.R;
import com.yl.lovestudy.base.activity.BaseListActivity;
import com.yl.lovestudy.growth.adapter.ClassGrowthAdapter;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.yl.lovestudy.widget.YLTextViewGroup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;

import com.yl.lovestudy.growth.bean.ClassGrowthItem;

import com.yl.lovestudy.growth.contract.ClassGrowthPresenterInterface;
import com.yl.lovestudy.growth.contract.ClassGrowthView;

import com.lxj.xpopupext.listener.CommonPickerListener;

import com.yl.lovestudy.growth.presenter.ClassGrowthPresenterImpl;

public class ClassGrowthActivity extends BaseListActivity<ClassGrowthPresenterInterface> implements ClassGrowthView {
    @BindView(R.id.growth_date)
    public YLTextViewGroup mDate;

    /**
     * Index of the last chosen picker option. It stays -1 until the user picks one, and in that
     * case the picker opens on the first item.
     */
    public int selectedIndex = -1;

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // The adapter and the click listener read the same presenter list, so adapter positions
        // map directly to items.
        MultiItemTypeAdapter<ClassGrowthItem> mAdapter=new ClassGrowthAdapter(mContext, mPresenter.getDataList());
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ClassGrowthItem item=mPresenter.getDataList().get(position);
                // A null entry at the tapped position is ignored rather than navigated to.
                if(item!=null){
                    navigateToStatistics(item);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void initView() {
        setTitle("E彩成长");
        // Load-more paging is turned off for this list.
        setLoadMoreEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(mContext, R.color.growth_divider), 1, 0, 0));
    }

    @OnClick(R.id.growth_date)
    public void onDateClicked() {
        mPresenter.showDatePicker();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_growth;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClassGrowthPresenterImpl(this);
    }

    @Override
    public void showPickerPopup(ArrayList<String> mYearIndexs) {
        CommonPickerPopup commonPicker = new CommonPickerPopup(this);
        commonPicker.setPickerData(mYearIndexs);
        // Reopening the picker starts at the previous choice. For example, selectedIndex 2
        // preselects the third option.
        if (selectedIndex >= 0) {
            commonPicker.setCurrentItem(selectedIndex);
        } else {
            commonPicker.setCurrentItem(0);
        }
        commonPicker.setCommonPickerListener(new CommonPickerListener() {
            @Override
            public void onItemSelected(int index, String data) {
                ClassGrowthActivity.this.selectedIndex = index;
                mDate.setTextRight(data);
                // The row text is set before refreshData(true), so a refresh that reads
                // getDateText sees the new choice.
                mPresenter.refreshData(true);
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(ClassGrowthActivity.this)
                .asCustom(commonPicker)
                .show();
    }

    public boolean isListMode() {
        return true;
    }

    public final void navigateToStatistics(ClassGrowthItem item) {
        Intent intent = new Intent(mContext, TeacherGrowthStatisticalActivity.class);
        intent.putExtra("String1", item.getId());
        intent.putExtra("String2", item.getName());
        intent.putExtra("String3", item.getDescription());
        // The whole item is also kept in the Config singleton before navigation, alongside the
        // three string extras.
        Config.getInstance().setClassGrowthItem(item);
        startActivity(intent);
    }

    @Override
    public String getDateText() {
        // Returns the date row's right-hand text, which the picker sets to the chosen option.
        return mDate.getTextRight();
    }
}
