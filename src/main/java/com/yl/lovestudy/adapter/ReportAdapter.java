/*
 * Binds Category items to check boxes whose state lives on each item, counts check changes while a
 * click listener is set, and can lock every box or force the first one on.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.yl.lovestudy.bean.Category;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReportAdapter extends CommonAdapter<Category> {

    // 状态控制
    public boolean selectable = true;
    public boolean firstChecked = false;
    /**
     * Changed only by onItemChecked: +1 per check and -1 per uncheck, and only while
     * mOnItemClickListener is non-null.
     */
    public int checkedCount = 0;

    public ReportAdapter(Context context, int layoutResId, List<Category> categories) {
        super(context, layoutResId, categories);
    }

    @Override
    public void convert(ViewHolder holder, Category item, int position) {
        // The row view itself is cast to a CheckBox, so the layout passed in needs a CheckBox as
        // its root.
        CheckBox checkBox = (CheckBox) holder.itemView;

        checkBox.setText(item.getName());

        // 条件化设置
        if (selectable) {
            // A reused row first shows its own item's state, without reporting it.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isSelected());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                    onItemChecked(item, position, buttonView, isChecked));
        } else {
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(null);
        }

        checkBox.setEnabled(selectable);

        // 默认勾选第一项
        if (position == 0 && firstChecked) {
            // This runs after the listener is attached, so if row 0 was unchecked and selection is
            // on, it also goes through onItemChecked, which marks the item and counts it.
            checkBox.setChecked(true);
        }
    }

    private void onItemChecked(Category item, int position,
                               CompoundButton buttonView, boolean isChecked) {
        // The item is updated even without a listener; the listener gets null views and only the
        // position.
        item.setChecked(isChecked);
        if (mOnItemClickListener != null) {
            checkedCount += isChecked ? 1 : -1;
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    // Getter/Setter
    public int getCheckedCount() { return checkedCount; }
    public void disableSelection() {
        selectable = false;
        notifyDataSetChanged();
    }
    public void setFirstChecked(boolean firstChecked) {
        this.firstChecked = firstChecked;
    }
}
