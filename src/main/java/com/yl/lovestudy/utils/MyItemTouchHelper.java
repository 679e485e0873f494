/*
 * Lets a RecyclerView backed by a CommonAdapter reorder items by long-press drag in any direction,
 * with swiping turned off. onMove walks the dragged item through the list one neighbour at a time
 * and reports the move to the adapter. items and adapter must be assigned before a drag begins.
 */
package com.yl.lovestudy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.Collections;
import java.util.List;

public class MyItemTouchHelper<T> extends ItemTouchHelper.Callback {

    public List<T> items;
    public CommonAdapter adapter;

    @Override
    @RequiresApi(api = 21)
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    @RequiresApi(api = 23)
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT;
        // Swipe flags are zero, so onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0);


    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Stops parent views from taking over the touch stream while an item is being dragged.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        //交换容器的位置

        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        // Adjacent swaps move the item and shift the rest by one: from 1 to 4 swaps (1,2), (2,3),
        // (3,4), so old items 2..4 end up at 1..3.
        if (fromPosition < toPosition) { //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }


        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
