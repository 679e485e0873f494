/*
 * Shows evaluations grouped by norm item: a horizontal strip of norm items sits above the base
 * class's list of evaluations, and both adapters draw from lists the presenter holds. Picking a
 * norm item stores its id in the presenter and reloads the evaluation list from the first page.
 * Tapping an evaluation opens a teacher detail screen with that teacher's details as extras.
 * initData starts the base loading and then asks the presenter for the norm items, which the view
 * later shows through refreshAdapter.
 */
package com.yl.lovestudy.mvp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.adapter.DETAdapter;
import com.yl.lovestudy.adapter.NormalItemAdapter;
import com.yl.lovestudy.base.fragment.BaseListFragment;
import com.yl.lovestudy.bean.DirectorEvaluation;
import com.yl.lovestudy.bean.NormItem;
import com.yl.lovestudy.mvp.activity.TeacherDDActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import com.yl.lovestudy.mvp.contract.DEvaluationListPresenter;
import com.yl.lovestudy.mvp.contract.DEvaluationListView;

import com.yl.lovestudy.mvp.presenter.DEvaluationListPresenterImpl;

public class DEvaluationListFragment extends BaseListFragment<DEvaluationListPresenter> implements DEvaluationListView {
    @BindView(R.id.rv_normal_item)
    public RecyclerView mRvNormalItem;
    public NormalItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_devaluationlsit;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // A horizontal layout turns the norm items into a side-scrolling strip rather than a
        // second vertical list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvNormalItem.setLayoutManager(manager);
        // The adapter is handed the presenter's norm item list, so later changes to that list show
        // up once refreshAdapter notifies it.
        adapter = new NormalItemAdapter(mActivity, presenter.getNormItems());
        mRvNormalItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes the presenter's list directly, so the adapter's
                // items must stay in the same order as that list.
                NormItem normItem = presenter.getNormItems().get(position);
                if (normItem != null) {
                    presenter.setNormItemId(normItem.getId());
                    // Passing true asks for a fresh load, so the list is replaced by the chosen
                    // norm item's evaluations instead of adding to the old page.
                    presenter.loadData(true);
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public MultiItemTypeAdapter createAdapter() {
        // This local adapter hides the field of the same name, so refreshAdapter never touches the
        // evaluation list adapter.
        MultiItemTypeAdapter adapter = new DETAdapter(getContext(), presenter.getList());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                DirectorEvaluation evaluation = presenter.getList().get(position);
                if (evaluation != null) {
                    Intent it = new Intent(getActivity(), TeacherDDActivity.class);
                    // The receiving activity reads the teacher's uuid, name, picture and class
                    // name back under these four keys, so the key names must match on both sides.
                    it.putExtra("String1", evaluation.getTeacherUuid());
                    it.putExtra("String2", evaluation.getTeacherName());
                    it.putExtra("String3", evaluation.getTeacherPic());
                    it.putExtra("String4", evaluation.getClassName());
                    startActivity(it);
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    public void initPresenter() {
        presenter = new DEvaluationListPresenterImpl(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Norm items are requested after the base data setup, and they reach the strip through
        // refreshAdapter.
        presenter.loadNormItems();
    }

    @Override
    public void refreshAdapter() {
        // The null check covers a call that arrives before initView has built the norm item
        // adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
