package com.yl.lovestudy.growth.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yl.lovestudy.R;

/**
 * The growth page's insert menu under its add button: a picture, a video, a music, a text or the
 * background music; the listener gets the kind (0 to 4, in that order).
 */
public class InsertMenuPopup extends PopupWindow {
    private static final int[] ITEMS = {R.id.tv_insert_image, R.id.tv_insert_video, R.id.tv_insert_music,
            R.id.tv_insert_text, R.id.tv_insert_music_bg};
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public InsertMenuPopup(Context context) {
        super(View.inflate(context, R.layout.pop_growth_insert_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        for (int i = 0; i < ITEMS.length; i++) {
            final int type = i;
            getContentView().findViewById(ITEMS[i]).setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(type);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void showAt(View anchor) {
        showAsDropDown(anchor);
    }
}
