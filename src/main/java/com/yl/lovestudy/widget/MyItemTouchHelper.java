/*
 * An ItemTouchHelper callback that allows dragging only up and down, started by a long press, and
 * no swiping. Each step of a drag passes the dragged row's and the target row's adapter positions
 * to the CallbackItemTouch. That callback has to move the data and update the adapter itself.
 */
package com.yl.lovestudy.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder of a list, up and down: each step of a drag is told to the screen, which moves
 * its data and the list's row.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    public interface CallbackItemTouch {
        void itemTouchOnMove(int oldPosition, int newPosition);
    }

    private final CallbackItemTouch mCallbackItemTouch;

    public MyItemTouchHelper(CallbackItemTouch callbackItemTouch) {
        mCallbackItemTouch = callbackItemTouch;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so a swipe never starts and onSwiped is not called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        mCallbackItemTouch.itemTouchOnMove(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        // Returning true tells ItemTouchHelper the move was made, after the callback has had the
        // chance to move the data.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on a row starts its drag, with no drag handle needed.
        return true;
    }
}
