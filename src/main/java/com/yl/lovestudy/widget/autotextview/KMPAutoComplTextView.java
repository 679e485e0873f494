/*
 * An auto-complete text box whose adapter starts empty and gets its rows from a custom Filter. On
 * each change the Filter keeps every string in mDatas that contains the typed text. It then
 * replaces the adapter's rows with those matches, and the base class shows them in its drop-down.
 * A tapped row's string is passed on to the listener.
 */
package com.yl.lovestudy.widget.autotextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text box that offers, in a popup, each of its texts that holds what was typed; a text picked
 * from the popup is told to the listener.
 */
public class KMPAutoComplTextView extends AppCompatAutoCompleteTextView {
    private List<String> mDatas = new ArrayList<>();
    private OnPopupItemClickListener mListener;

    public interface OnPopupItemClickListener {
        void onPopupItemClick(CharSequence text);
    }

    public KMPAutoComplTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The popup starts searching from the first character typed.
        setThreshold(1);
        setAdapter(new MatchAdapter(context));
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                // The item is the matched string the filter put in the adapter at that position.
                mListener.onPopupItemClick((CharSequence) parent.getItemAtPosition(position));
            }
        });
    }

    /**
     * The texts to offer; the list is read again at each search, so later additions count.
     */
    public void setDatas(List<String> datas) {
        // Keeps the caller's list itself, not a copy. The filter iterates it on a worker thread,
        // so it should not be changed while a search runs.
        mDatas = datas;
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        mListener = listener;
    }

    private class MatchAdapter extends ArrayAdapter<String> {
        MatchAdapter(Context context) {
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
        }

        @Override
        public Filter getFilter() {
            // A new Filter on each call, with no state beyond the enclosing mDatas.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<String> matches = new ArrayList<>();
                    if (constraint != null) {
                        for (String text : mDatas) {
                            // A plain substring test. With "apple", "grape" and "pear", typing
                            // "ap" offers "apple" and "grape". Null entries are skipped.
                            if (text != null && text.contains(constraint)) {
                                matches.add(text);
                            }
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = matches;
                    results.count = matches.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The rows are replaced wholesale with the latest matches, so no rows from the
                    // previous search remain.
                    clear();
                    if (results.values != null) {
                        addAll((List<String>) results.values);
                    }
                    notifyDataSetChanged();
                }
            };
        }
    }
}
