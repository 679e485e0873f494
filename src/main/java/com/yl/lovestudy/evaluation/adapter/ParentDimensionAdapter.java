/*
 * Builds a two-level checklist of evaluation dimensions and their sub-dimensions. Each dimension
 * row hosts a nested grid, four per row, backed by a new ChildDimensionAdapter. Toggling the
 * parent box or name sets every sub-dimension through setChildNode. Child changes return through
 * the select callback into setNodeParentChecked. All checked state lives on the Dimension objects,
 * and payload refreshes redraw only the parent check image.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 家长评量--选择评量维度
 */
public class ParentDimensionAdapter extends CommonAdapter<Dimension> {

    public ParentDimensionAdapter(Context context, List<Dimension> datas) {
        super(context, R.layout.item_parents_dimension, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Any payload only re-applies the check image from isChecked; no payload runs the full
        // bind in convert.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            Dimension en = mDatas.get(position);
            ImageView pImg = holder.getView(R.id.pImg);
            if (en.isChecked()) {
                pImg.setSelected(true);
                pImg.setImageResource(R.mipmap.ic_dx_selected);
            } else {
                pImg.setSelected(false);
                pImg.setImageResource(R.mipmap.ic_dx_select);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, final Dimension item, final int position) {
        TvRecyclerView childRv = holder.getView(R.id.childRv);
        ImageView pImg = holder.getView(R.id.pImg);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        final List<Dimension> children = item.getList();
        // Height in dp of one row of sub-dimensions.
        int height = 35;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childRv.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Row count is the ceiling of size/4. For example, 9 sub-dimensions give 2 plus 1, so 3
        // rows, which is dip2px(105). An empty list gives height 0.
        int count = children.size() / 4;
        if (children.size() % 4 != 0) {
            count += 1;
        }
        params.height = DisplayUtils.dip2px(mContext, height * count);
        // The left margin is assigned in raw pixels, not passed through dip2px like the height.
        params.leftMargin = 30;
        childRv.setLayoutParams(params);
        // A new child adapter is created on each full bind, so sub-dimension state must stay in
        // the Dimension objects.
        ChildDimensionAdapter mChildDimensionAdapter = new ChildDimensionAdapter(mContext, children);
        childRv.setAdapter(mChildDimensionAdapter);
        mChildDimensionAdapter.notifyDataSetChanged();
        mChildDimensionAdapter.setParent(item);
        // The callback carries this bind's position so the parent row's image can be refreshed
        // after its flag changes.
        mChildDimensionAdapter.setSelectCall((parent, isSelect) -> setNodeParentChecked(parent, isSelect, position));

        final ImageView selectImg = pImg;
        final ChildDimensionAdapter adapter = mChildDimensionAdapter;
        pImg.setOnClickListener(v -> {
            // The new state inverts the displayed state, which each bind keeps equal to isChecked.
            boolean paterIsSelect = selectImg.isSelected();
            item.setChecked(!paterIsSelect);//取反
            notifyItemChanged(position, "changeBg");
            setChildNode(adapter, !paterIsSelect, item);
        });
        tv_name.setOnClickListener(v -> {
            boolean paterIsSelect = selectImg.isSelected();
            item.setChecked(!paterIsSelect);//取反
            notifyItemChanged(position, "changeBg");
            setChildNode(adapter, !paterIsSelect, item);
        });
        if (item.isChecked()) {
            pImg.setSelected(true);
            pImg.setImageResource(R.mipmap.ic_dx_selected);
        } else {
            pImg.setSelected(false);
            pImg.setImageResource(R.mipmap.ic_dx_select);
        }
    }

    /**
     * 设置孩子全部勾选或者全部取消
     */
    private void setChildNode(ChildDimensionAdapter adapter, boolean isSelect, Dimension item) {
        // Copies the parent's new state onto every sub-dimension and redraws the child grid.
        List<Dimension> children = item.getList();
        for (Dimension c : children) {
            c.setChecked(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置父节点
     */
    private void setNodeParentChecked(Dimension item, boolean isSelect, int position) {
        // The parent becomes checked only when every sub-dimension is checked. With 3 children,
        // the second check leaves it unchanged and the third checks it. Any uncheck clears the
        // parent, and an empty list with isSelect true checks it.
        if (isSelect) {
            List<Dimension> children = item.getList();
            int count = 0;
            for (Dimension c : children) {
                if (c.isChecked()) count++;
            }
            if (count == children.size()) {
                item.setChecked(true);
            }
        } else {
            item.setChecked(false);
        }
        notifyItemChanged(position, "changeBg");
    }

}
