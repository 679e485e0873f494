/*
 * An ItemTouchHelper callback that lets a list item be dragged in all four directions. It reports
 * each move and each drawing frame to one listener. Nothing here changes data: onMove only passes
 * the two adapter positions on. The listener is optional and can be set or replaced at any time.
 * With none, a drag is still drawn but reorders nothing.
 */
package com.yl.lovestudy.growth.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags the pages of a folder up and down (a long press); the listener moves them and follows the
 * drag, to drop a page into another folder.
 */
public class FolderItemDragHelper extends ItemTouchHelper.Callback {

    public interface DragListener {
        void onItemMove(int oldPosition, int newPosition);

        void onItemDraw(RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
    }

    private DragListener mListener;

    public void setListener(DragListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so ItemTouchHelper starts no swipe and the empty onSwiped is not
        // reached by a gesture.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (mListener != null) {
            mListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returns true even when no listener is set, so ItemTouchHelper treats the move as done.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The default drawing runs first. The item is therefore already moved by dX and dY when
        // the listener sees the frame and can, for example, test where the dragged page is over
        // another folder.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (mListener != null) {
            mListener.onItemDraw(viewHolder, dX, dY, isCurrentlyActive);
        }
    }
}
