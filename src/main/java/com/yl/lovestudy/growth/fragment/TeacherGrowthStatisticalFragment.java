/*
 * Backs its list with TeacherGrowthItemPresenterImpl, built from the fragment arguments. loadData
 * requests the data, and tapping a row goes through dispatchItemClick to openItem. openItem picks
 * the main or the web template activity from isWebTemplate.
 */
package com.yl.lovestudy.growth.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateWebActivity;
import com.yl.lovestudy.growth.adapter.TeacherGrowthStatisticalAdapter;
import com.yl.lovestudy.widget.ItemDecorationVertical;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.growth.bean.TeacherGrowthItem;

import com.yl.lovestudy.growth.contract.TeacherGrowthItemPresenter;
import com.yl.lovestudy.growth.contract.TeacherGrowthItemView;

import com.yl.lovestudy.growth.presenter.TeacherGrowthItemPresenterImpl;

/**
 * Same layout, list setup and click routing as TeacherGrowthStatisticalFinishFragment. Only the
 * presenter differs: here it is TeacherGrowthItemPresenterImpl.
 */
public class TeacherGrowthStatisticalFragment extends BaseListFragment<TeacherGrowthItemPresenter> implements TeacherGrowthItemView {

    @BindView(R.id.rv_content)
    public RecyclerView rv;

    @Override
    public void loadData() {
        presenter.requestData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_growth_statistical;
    }

    @Override
    public void createPresenter() {
        // The presenter gets the fragment arguments and later supplies getExtraId, which is sent
        // as String3.
        presenter = new TeacherGrowthItemPresenterImpl(this, getArguments());
    }

    @Override
    public void initRecyclerView() {
        // Pull-to-refresh is off for this list.
        setRefreshEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new ItemDecorationVertical(ContextCompat.getColor(context, R.color.growth_divider), 1, 15, 15));
    }

    /**
     * Only forwards to openItem, so any change to routing belongs there.
     */
    public static void dispatchItemClick(TeacherGrowthStatisticalFragment frag, TeacherGrowthItem item) {
        frag.openItem(item);
    }

    @Override
    public MultiItemTypeAdapter createAdapter() {

        TeacherGrowthStatisticalAdapter adapter = new TeacherGrowthStatisticalAdapter(context, presenter.getDataList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // Looks the item up by position in the adapter's list and skips null entries.
                TeacherGrowthItem item = adapter.getDatas().get(position);
                if (item != null) {
                    dispatchItemClick(TeacherGrowthStatisticalFragment.this, item);
                }

            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        return adapter;
    }

    public final void openItem(TeacherGrowthItem item) {
        // Non-web items open GrowthTemplateMainActivity with boolean1 false. Web templates open
        // GrowthTemplateWebActivity with boolean1 true.
        if (!item.isWebTemplate()) {
            Intent intent = new Intent(context, GrowthTemplateMainActivity.class);
            intent.putExtra("String1", item.getUuid());
            intent.putExtra("String2", item.getName());
            intent.putExtra("String3", presenter.getExtraId());
            intent.putExtra("boolean1", false);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, GrowthTemplateWebActivity.class);
            // Extras are added in a different order than in the finish fragment. The order has no
            // effect, because an Intent stores extras by key.
            intent.putExtra("bean", item.getTemplateBean());
            intent.putExtra("String1", item.getUuid());
            intent.putExtra("String2", item.getName());
            intent.putExtra("String3", presenter.getExtraId());
            intent.putExtra("int1", 0);
            intent.putExtra("boolean1", true);
            startActivity(intent);
        }
    }

}
