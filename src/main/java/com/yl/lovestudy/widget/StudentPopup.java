/*
 * Wraps a CustomPopup around a RecyclerView adapter that lists the items by name. The row whose
 * uuid equals mSelectedUuid is drawn green and the rest black. A tap stores that item's uuid as
 * the new selection, refreshes the rows, closes the popup and then tells the listener.
 */
package com.yl.lovestudy.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A drop-down list of the classes or students to switch to (the teacher's class page, the level
 * evaluation): the current one marked; a pick goes to the listener and closes the list.
 */
public class StudentPopup<T extends StudentPopup.Item> {

    /**
     * What a row shows and how the current one is known.
     */
    public interface Item {
        String getUuid();

        String getName();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(T item);
    }

    private final CustomPopup mPopup;
    /**
     * Shared by the row binding and the click handler. It is null until setSelectedUuid or a first
     * tap, and then no row is marked.
     */
    private String mSelectedUuid;
    private OnItemSelectedListener<T> mListener;

    public StudentPopup(Activity activity, List<T> items) {
        CommonAdapter<T> adapter = new CommonAdapter<T>(activity, R.layout.item_student_popup, items) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                holder.setText(R.id.tv_student_name, item.getName());
                // An item with a null uuid is never drawn as the current one, even while
                // mSelectedUuid is null too.
                holder.setTextColor(R.id.tv_student_name,
                        item.getUuid() != null && item.getUuid().equals(mSelectedUuid) ? Color.parseColor("#28D19D") : Color.BLACK);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the list passed to the constructor, so that list must stay
                // in the adapter's order.
                T item = items.get(position);
                mSelectedUuid = item.getUuid();
                // Rebinds the rows so the green mark moves to the new pick the next time the list
                // is shown.
                adapter.notifyDataSetChanged();
                mPopup.dismiss();
                if (mListener != null) mListener.onItemSelected(item);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mPopup = new CustomPopup.Builder(activity)
                .setWidth(DisplayUtils.dp2px(activity, 200))
                .setHeight(DisplayUtils.dp2px(activity, 44) * Math.min(items.size(), 6))
                .setBackground(R.drawable.shape_white_radius)
                .setAdapter(adapter)
                .build();
    }

    /**
     * Changes only the stored uuid, so it is best called before showAsDropDown to mark the right
     * row.
     */
    public void setSelectedUuid(String uuid) {
        mSelectedUuid = uuid;
    }

    public void showAsDropDown(View anchor) {
        mPopup.showAsDropDown(anchor);
    }

    public CustomPopup getPopup() {
        return mPopup;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        mListener = listener;
    }
}
