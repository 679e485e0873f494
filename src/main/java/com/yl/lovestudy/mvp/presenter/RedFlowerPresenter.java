/*
 * Shows a red-flower total and its reward rules. getRedRuleData fetches one result, and updateData
 * splits it into a count shown with the 朵 suffix and a rule list that feeds the RecyclerView
 * adapter. initRecyclerView has to run before rules arrive, because updateRuleListView notifies
 * the adapter it creates. The rule list is held here and shared by reference with that adapter.
 */
package com.yl.lovestudy.mvp.presenter;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.StaffLowerRuleRvAdapter;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.SafflowerRules;
import com.yl.lovestudy.mvp.contract.RedFlowerContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.ItemDecorationVertical;

import java.util.ArrayList;
import java.util.List;

public class RedFlowerPresenter extends RedFlowerContract.Presenter {

    private StaffLowerRuleRvAdapter mStaAdapter;
    /**
     * This list is handed to the adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    private List<SafflowerRules> mSafflowerRulesList = new ArrayList<>();

    public RedFlowerPresenter(RedFlowerContract.View view) {
        super(view);
        // The view is cast to Activity, so it must be one; that context supplies resources and
        // builds the adapter.
        this.mContext = (Activity) view;
    }

    @Override
    public void getRedRuleData() {
        addRx2Destroy(new RxSubscriber<RedFlowerResult>(Api.getRedFlowerRule()) {
            @Override
            protected void _onNext(RedFlowerResult redFlowerResult) {
                updateData(redFlowerResult);
            }

            // Failures are ignored, so the screen keeps whatever it already shows.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    @Override
    public void initRecyclerView(RecyclerView recyclerView) {
        // The list margin dimension, truncated to int, is passed twice to the divider decoration.
        int mVerLine = (int) mContext.getResources().getDimension(R.dimen.list_horizontal_margin);
        ItemDecorationVertical verItemd = new ItemDecorationVertical(
                mContext.getResources().getColor(R.color.devide_line), 1, mVerLine, mVerLine);
        recyclerView.addItemDecoration(verItemd);//添加分隔线
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mStaAdapter = new StaffLowerRuleRvAdapter(mContext, mSafflowerRulesList);
        recyclerView.setAdapter(mStaAdapter);
    }

    /**
     * 更新红花总数
     */
    @Override
    public void updateRedFlowerNum(String redFlowerNumber) {
        // A null or empty total becomes "0朵"; otherwise the unit is appended, so "12" becomes
        // "12朵".
        if (TextUtils.isEmpty(redFlowerNumber)) {
            redFlowerNumber = "0朵";
        } else {
            redFlowerNumber += "朵";
        }
        mView.updateRedFlowerNum(redFlowerNumber);
    }

    /**
     * 更新奖励规则RecyclerView
     */
    @Override
    public void updateRuleListView(List<SafflowerRules> mRedFlowerRules) {
        mSafflowerRulesList.clear();
        // The list is always cleared first, so a null or empty rule set leaves it empty. The
        // adapter is notified only when new rules were added.
        if (mRedFlowerRules != null && mRedFlowerRules.size() > 0) {
            mSafflowerRulesList.addAll(mRedFlowerRules);
            mStaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新所有数据 控件
     */
    @Override
    public void updateData(RedFlowerResult redFlowerResult) {
        if (redFlowerResult != null) {
            updateRedFlowerNum(redFlowerResult.getTotal());
            updateRuleListView(redFlowerResult.getTask());
        }
    }
}
