// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo:pickerview 3.x), not served by any
// registry: a one-column list dialog. Only the members this app calls.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.List;

public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private List<?> mItems;
    private AlertDialog mDialog;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setPicker(List<?> items) {
        mItems = items;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    /**
     * Shows the items by their text (toString); a pick reports its position as the first option.
     */
    public void show() {
        CharSequence[] texts = new CharSequence[mItems == null ? 0 : mItems.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(mItems.get(i));
        }
        mDialog = new AlertDialog.Builder(mContext)
                .setItems(texts, (dialog, which) -> mListener.onOptionsSelect(which, 0, 0, null))
                .create();
        mDialog.show();
    }
}
