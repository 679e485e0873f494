/*
 * An ItemTouchHelper callback for vertical drags only, with swiping off. Each time the dragged
 * item passes another, the two adapter positions go to the listener given at construction. That
 * listener must reorder the data and notify the adapter itself.
 */
package com.yl.lovestudy.growth.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags the folders of a directory up and down (a long press); the listener moves them.
 */
public class LabelItemTouchHelper extends ItemTouchHelper.Callback {

    public interface OnItemMoveListener {
        void onItemMove(int oldPosition, int newPosition);
    }

    private final OnItemMoveListener mListener;

    /**
     * The listener is called later without a null check, so it must not be null.
     */
    public LabelItemTouchHelper(OnItemMoveListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper keep the dragged view moving over the target.
        mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
