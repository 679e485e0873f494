/*
 * Lists the child dimensions under one parent Dimension, each with a checkbox image. Tapping the
 * checkbox or the name flips the item's checked flag, asks for a payload rebind of that row, and
 * reports the parent and the new state to SelectCall. A payload rebind redraws only the checkbox.
 * A full bind goes through convert and also sets the text and click listeners. Until setParent is
 * called, the callback receives null as the parent.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChildDimensionAdapter extends CommonAdapter<Dimension> {

    private SelectCall selectCall;
    /**
     * Shared by every row and passed unchanged to the callback.
     */
    private Dimension parent;

    public void setParent(Dimension parent) {
        this.parent = parent;
    }

    public void setSelectCall(SelectCall selectCall) {
        this.selectCall = selectCall;
    }

    public interface SelectCall {
        void selectCall(Dimension parent, boolean isChecked);
    }

    public ChildDimensionAdapter(Context context, List<Dimension> mDatas) {
        super(context, R.layout.item_child_dimension, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, Dimension dimension, int position) {
        ImageView checkbox = holder.getView(R.id.img);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(dimension.getName());
        checkbox.setOnClickListener(v -> {
            // The view's selected state is set from dimension.isChecked() at bind time below, so
            // it serves as the current value here.
            boolean isChecked = checkbox.isSelected();
            dimension.setChecked(!isChecked);
            // Any non-empty payload takes the partial path in onBindViewHolder, which redraws just
            // the icon instead of the whole row.
            notifyItemChanged(position, "changeBg");
            if (selectCall != null) {
                selectCall.selectCall(parent, !isChecked);
            }
        });

        tvName.setOnClickListener(v -> {
            boolean isChecked = checkbox.isSelected();
            dimension.setChecked(!isChecked);
            notifyItemChanged(position, "changeBg");
            if (selectCall != null) {
                selectCall.selectCall(parent, !isChecked);
            }
        });

        if (dimension.isChecked()) {
            // setSelected keeps the view state in step with the data so the click handlers can
            // read it back.
            checkbox.setSelected(true);
            checkbox.setImageResource(R.mipmap.ic_dx_selected);
        } else {
            checkbox.setSelected(false);
            checkbox.setImageResource(R.mipmap.ic_dx_select);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Redraws from the data list and ignores the payload content. A null or empty payload list
        // falls back to the library's full bind, which calls convert.
        if (payloads != null && payloads.size() != 0) {
            Dimension bean = getDatas().get(position);
            ImageView checkbox = holder.getView(R.id.img);
            if (bean.isChecked()) {
                checkbox.setSelected(true);
                checkbox.setImageResource(R.mipmap.ic_dx_selected);
            } else {
                checkbox.setSelected(false);
                checkbox.setImageResource(R.mipmap.ic_dx_select);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
