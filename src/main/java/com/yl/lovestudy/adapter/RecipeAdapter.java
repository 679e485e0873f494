/*
 * Lists the week days of a menu with one selected row: the selected row gets a white background
 * and the others a grey one. Tapping a row moves the selection first and then passes the position
 * to the base class item click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;

import com.just.agentweb.R;
import com.yl.lovestudy.bean.Recipe;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecipeAdapter extends CommonAdapter<Recipe> {
    /**
     * Starts at 0, so the first row shows as selected before any tap. A value of -1 is skipped
     * when the old row is refreshed.
     */
    public int selectedPosition = 0;

    public RecipeAdapter(Context context, List<Recipe> data) {
        super(context, R.layout.item_food_week_rv, data);
    }

    /**
     * Selection is updated before the item click listener is called with the position.
     */
    private void onItemClick(int position, View view) {
        setSelectedPosition(position);
        if (mOnItemClickListener != null)
            mOnItemClickListener.onItemClick(null, null, position);
    }

    public void setSelectedPosition(int position) {
        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;
        // Both rows are refreshed so the old one turns grey and the new one white. For example,
        // moving from 2 to 5 notifies row 5 and then row 2.
        notifyItemChanged(position, "changeBg");
        if (lastSelectedPosition != -1) {
            notifyItemChanged(lastSelectedPosition, "changeBg");
        }
    }

    @Override
    public void convert(ViewHolder holder, Recipe recipe, final int position) {
        holder.setText(R.id.tv_week, recipe.getWeek());
        holder.itemView.setBackgroundColor(position == selectedPosition ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_f3f3f3));
        // The position is captured at bind time, so a tap reports the position the row had when it
        // was last bound.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }
}
