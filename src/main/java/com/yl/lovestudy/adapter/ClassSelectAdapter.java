/*
 * Shows ClassSelect items as checkable rows and keeps the choice in each item's own selected flag,
 * so getSelectedList reads the same list the rows toggle. A tap flips an item and redraws every
 * row. In single-select mode, every other item is cleared first.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.yl.lovestudy.bean.ClassSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * The classes to pick, one checkable row each; with multiSelect off a tap picks only that class.
 */
public class ClassSelectAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<ClassSelect> mList;
    private final boolean mMultiSelect;

    public ClassSelectAdapter(Context context, List<ClassSelect> list, boolean multiSelect) {
        mContext = context;
        mList = list;
        mMultiSelect = multiSelect;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ClassSelect getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; any convertView must be a CheckedTextView, like the root
        // of the built-in layout inflated here.
        CheckedTextView row = convertView != null ? (CheckedTextView) convertView
                : (CheckedTextView) View.inflate(mContext, android.R.layout.simple_list_item_multiple_choice, null);
        ClassSelect item = mList.get(position);
        row.setText(item.getName());
        row.setChecked(item.isSelected());
        row.setOnClickListener(v -> {
            // The new state is read before the others are cleared, so tapping the one checked
            // class in single mode unchecks it and leaves none picked.
            boolean selected = !item.isSelected();
            if (!mMultiSelect) {
                for (ClassSelect other : mList) {
                    other.setSelected(false);
                }
            }
            item.setSelected(selected);
            // Redraws every row, since in single mode other rows may have changed too.
            notifyDataSetChanged();
        });
        return row;
    }

    /**
     * The picked classes.
     */
    public ArrayList<ClassSelect> getSelectedList() {
        ArrayList<ClassSelect> selected = new ArrayList<>();
        for (ClassSelect item : mList) {
            if (item.isSelected()) selected.add(item);
        }
        return selected;
    }
}
