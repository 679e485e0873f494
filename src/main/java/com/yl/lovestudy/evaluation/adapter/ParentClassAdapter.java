/*
 * Builds a two-level checklist of classes and their students for choosing whom a parent evaluation
 * covers. Each class row hosts a nested TvRecyclerView backed by a new ChildStudentAdapter.
 * Checking the class box or name sets every child through setChildNode. Child changes come back
 * through the select callback into setNodeParentChecked, which keeps the class flag in step with
 * its children. The checked flags live on the ClassStudent and ChildrenBean objects, so they
 * outlast view recycling. Payload refreshes redraw only the class check image.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 家长评量--选择学生
 */
public class ParentClassAdapter extends CommonAdapter<ClassStudent> {
    /**
     * When true, convert lays the children out in one horizontal row of fixed height; otherwise it
     * uses a six-column grid sized to its row count. It is read only during a full bind.
     */
    private boolean isMuMax;

    public boolean isMuMax() {
        return isMuMax;
    }

    public void setMuMax(boolean muMax) {
        isMuMax = muMax;
    }

    public ParentClassAdapter(Context context, List<ClassStudent> datas) {
        super(context, R.layout.item_parents_class, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The payload path re-reads getChecked from the data item, so it reflects whatever the
        // click handlers or the child callback last stored there.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            ClassStudent en = mDatas.get(position);
            ImageView pImg = holder.getView(R.id.pImg);
            if (en.getChecked()) {
                pImg.setSelected(true);
                pImg.setImageResource(R.mipmap.ic_dx_selected);
            } else {
                pImg.setSelected(false);
                pImg.setImageResource(R.mipmap.ic_dx_select);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, final ClassStudent item, final int position) {
        TvRecyclerView childRv = holder.getView(R.id.childRv);
        ImageView pImg = holder.getView(R.id.pImg);
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(item.getText());
        final List<ClassStudent.ChildrenBean> children = item.getChildren();
        ChildStudentAdapter mChildStudentAdapter;
        // Height in dp of one row of children; it is converted to pixels below.
        int height = 90;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childRv.getLayoutParams();
        if (isMuMax) {
            //调整子节点布局摆列方式  横向
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
            layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
            childRv.setLayoutManager(layoutManager1);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = DisplayUtils.dip2px(mContext, height);
        } else {
            //调整子节点布局摆列方式  分格
            childRv.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Row count is the ceiling of children/6. For example, 13 children give 13/6 = 2 plus
            // 1 for the remainder, so 3 rows, and the height is dip2px(270). An empty list gives
            // height 0.
            int count = children.size() / 6;
            if (children.size() % 6 != 0) {
                count += 1;
            }
            params.height = DisplayUtils.dip2px(mContext, height * count);
        }
        childRv.setLayoutParams(params);
        // A fresh child adapter is made on every full bind, so child selection must be kept in the
        // ChildrenBean objects and not in the adapter.
        mChildStudentAdapter = new ChildStudentAdapter(mContext, children);
        childRv.setAdapter(mChildStudentAdapter);
        mChildStudentAdapter.notifyDataSetChanged();
        mChildStudentAdapter.setParent(item);
        // The callback captures this bind's position, and setNodeParentChecked refreshes that
        // row's check image after updating the parent flag.
        mChildStudentAdapter.setSelectCall((parent, isSelect) -> setNodeParentChecked(parent, isSelect, position));

        final ImageView selectImg = pImg;
        final ChildStudentAdapter adapter = mChildStudentAdapter;
        pImg.setOnClickListener(v -> {
            // The new state is the inverse of what the image currently shows. It matches the data
            // flag because every bind sets both the image and the selected flag from getChecked.
            boolean paterIsSelect = selectImg.isSelected();
            item.setChecked(!paterIsSelect);//取反
            notifyItemChanged(position, "changeBg");
            setChildNode(adapter, !paterIsSelect, item);
        });
        pImg.setOnClickListener(v -> {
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
        // Full bind mirrors the payload path so the selected flag and the image agree with
        // getChecked.
        if (item.getChecked()) {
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
    private void setChildNode(ChildStudentAdapter adapter, boolean isSelect, ClassStudent item) {
        // Sets every child to the parent's new state, then redraws the whole child list so each
        // child checkbox updates.
        List<ClassStudent.ChildrenBean> children = item.getChildren();
        for (ClassStudent.ChildrenBean c : children) {
            c.setSelected(isSelect);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 设置父节点
     */
    private void setNodeParentChecked(ClassStudent item, boolean isSelect, int position) {
        // Selecting a child marks the parent only once all of its children are selected. With 4
        // children, the third selection leaves the parent unchanged and the fourth checks it.
        // Deselecting any child clears the parent. An empty list with isSelect true counts 0 == 0
        // and checks the parent.
        if (isSelect) {
            List<ClassStudent.ChildrenBean> children = item.getChildren();
            int count = 0;
            for (ClassStudent.ChildrenBean c : children) {
                if (c.isSelected()) count++;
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
