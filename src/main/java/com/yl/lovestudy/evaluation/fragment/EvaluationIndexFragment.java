/*
 * Shows the EvaluationIndex passed in the fragment arguments as two lists: a horizontal strip of
 * EvaluationIndexItem entries, and the StairIndex entries of whichever item is tapped. initView
 * must run before initData, because initData fills mItemList and notifies the adapter that
 * initView creates. initData then selects the first item so the second list is filled without a
 * tap. Each tap copies that item's StairIndex list into mDataList and attaches a new adapter to
 * mRv.
 */
package com.yl.lovestudy.evaluation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.base.fragment.BaseFragment;
import com.yl.lovestudy.evaluation.adapter.EvaluationIndexItemAdapter;
import com.yl.lovestudy.evaluation.bean.EvaluationIndex;
import com.yl.lovestudy.evaluation.bean.EvaluationIndexItem;
import com.yl.lovestudy.evaluation.bean.StairIndex;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationIndexFragment extends BaseFragment {
    @BindView(R.id.rv)
    protected RecyclerView mRv;
    @BindView(R.id.rv_item)
    protected RecyclerView rvItem;
    /**
     * A new instance replaces this one on each tap that has entries, and each new instance wraps
     * the same mDataList.
     */
    private com.yl.lovestudy.evaluation.adapter.EvaluationIndexAdapter mIndexAdapter;
    /**
     * Backing list for evaluationIndexItemAdapter, filled once in initData.
     */
    private List<EvaluationIndexItem> mItemList = new ArrayList<>();
    private List<StairIndex> mDataList = new ArrayList<>();
    private EvaluationIndexItemAdapter evaluationIndexItemAdapter;

    @Override
    protected void initMVP() {
    }

    @Override
    protected void initView() {
        evaluationIndexItemAdapter = new EvaluationIndexItemAdapter(mActivity,mItemList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvItem.setLayoutManager(manager);
        rvItem.setAdapter(evaluationIndexItemAdapter);
        evaluationIndexItemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                onEvaluationIndexItemClicked(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    /**
     * A null or empty sublist leaves mRv showing the previous item's entries, because mDataList is
     * cleared only when the new list has items. An out-of-range position throws inside the try,
     * and the exception is only printed.
     */
    private void onEvaluationIndexItemClicked(int position) {
        try {
            EvaluationIndexItem evaluationIndexItem = mItemList.get(position);
            List<StairIndex> list = evaluationIndexItem.getList();
            if(list!=null && list.size()>0){
                mDataList.clear();
                mDataList.addAll(list);
                mIndexAdapter = new com.yl.lovestudy.evaluation.adapter.EvaluationIndexAdapter(mActivity, mDataList);
                mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRv.setAdapter(mIndexAdapter);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Requires arguments that hold a Serializable EvaluationIndex under the key "bean". A
        // missing bundle or key makes the next lines throw NullPointerException.
        EvaluationIndex evaluationIndex = (EvaluationIndex) arguments.getSerializable("bean");
        List<EvaluationIndexItem> list = evaluationIndex.getList();
        if(list!=null && list.size()>0) {
            mItemList.addAll(list);
            evaluationIndexItemAdapter.notifyDataSetChanged();
            // Gives rvItem focus, including in touch mode, before the first item's entries are
            // shown.
            rvItem.requestFocus();
            rvItem.requestFocusFromTouch();
            // Fills mRv with the first item's StairIndex entries so the screen does not open half
            // empty.
            onEvaluationIndexItemClicked(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluation_index;
    }

}
