// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit), never published. Only the members this
// app calls.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A contact list: the provider's rows that the strategy puts in a group, each shown by its name.
 */
public abstract class ContactDataAdapter extends BaseAdapter {
    /**
     * Builds rows synchronously in load: onPreReady, the non-data items, each provided item the
     * strategy groups, then onPostLoad, whose emptyLoad counts non-data rows too. Rows render as
     * plain name TextViews; holder classes from addViewHolder are stored but never used.
     */
    private final Context mContext;
    private final ContactGroupStrategy mStrategy;
    private final ContactDataProvider mProvider;
    private final Map<Integer, Class<?>> mHolders = new HashMap<>();
    private final List<AbsContactItem> mItems = new ArrayList<>();

    public ContactDataAdapter(Context context, ContactGroupStrategy strategy, ContactDataProvider provider) {
        mContext = context;
        mStrategy = strategy;
        mProvider = provider;
    }

    public void addViewHolder(int itemType, Class<?> holder) {
        mHolders.put(itemType, holder);
    }

    public abstract List<AbsContactItem> onNonDataItems();

    public abstract void onPreReady();

    public abstract void onPostLoad(boolean emptyLoad, String error, boolean all);

    /**
     * Loads the rows at once; true when it did (a load is never refused here).
     */
    public boolean load(boolean reload) {
        onPreReady();
        mItems.clear();
        List<AbsContactItem> extra = onNonDataItems();
        if (extra != null) {
            mItems.addAll(extra);
        }
        for (AbsContactItem item : mProvider.provide()) {
            if (mStrategy.belongs(item) != null) {
                mItems.add(item);
            }
        }
        notifyDataSetChanged();
        onPostLoad(mItems.isEmpty(), null, true);
        return true;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        view.setPadding(24, 16, 24, 16);
        AbsContactItem item = mItems.get(position);
        view.setText(item instanceof ContactItem ? ((ContactItem) item).getContact().getDisplayName() : "");
        return view;
    }
}
