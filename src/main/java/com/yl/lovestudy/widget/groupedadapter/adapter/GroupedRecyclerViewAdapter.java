/*
 * Flattens groups into one list for RecyclerView. Each group takes one slot for a header if it has
 * one, one per child, and one for a footer if it has one, in group order. positionOfGroup sums the
 * slots of earlier groups. locate walks the groups, subtracting their slot counts until a position
 * falls inside one, and gives the group and an index within it. View types, binding and child
 * clicks all go through locate. Each lookup asks the subclass for counts again, so its counts must
 * match the data as last notified.
 */
package com.yl.lovestudy.widget.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.widget.groupedadapter.holder.BaseViewHolder;

/**
 * A list of groups, each shown as an optional header, its children and an optional footer, one
 * after the other. Subclasses say how many groups and children there are and bind each part.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnChildClickListener mOnChildClickListener;

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds the children of one group.
     */
    public void notifyChildrenChanged(int groupPosition) {
        // Group indexes outside the range are ignored, and a group with no children sends nothing.
        if (groupPosition < 0 || groupPosition >= getGroupCount()) return;
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            // The range starts after the header slot. For example, after a four-slot first group,
            // a second group with a header has its children start at 5.
            notifyItemRangeChanged(positionOfGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0), count);
        }
    }

    private int groupItemCount(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    private int positionOfGroup(int groupPosition) {
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += groupItemCount(i);
        }
        return position;
    }

    /**
     * {group, index in the group}: index -1 is the header, getChildrenCount the footer.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int count = groupItemCount(group);
            if (position < count) {
                // Example: group 0 has a header, two children and a footer (4 slots), and group 1
                // has three children only. Position 3 gives {0, 2}, the footer, since 2 equals the
                // child count; position 0 gives {0, -1}, the header; and position 5 gives {1, 1}.
                return new int[]{group, hasHeader(group) ? position - 1 : position};
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    @Override
    public int getItemCount() {
        return positionOfGroup(getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] < 0) return TYPE_HEADER;
        return place[1] < getChildrenCount(place[0]) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each getter is passed the type constant itself, not a group, so the layout cannot depend
        // on which group is shown.
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] place = locate(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, place[0]);
        } else if (type == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, place[0]);
        } else {
            onBindChildViewHolder(holder, place[0], place[1]);
            holder.itemView.setOnClickListener(v -> {
                // The place is worked out again at click time from the current adapter position,
                // so a holder shifted by inserts or removals still reports its present group and
                // child.
                int[] now = locate(holder.getAdapterPosition());
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onChildClick(this, holder, now[0], now[1]);
                }
            });
        }
    }
}
