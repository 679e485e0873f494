/*
 * Binds search-key strings: any entry longer than one character shows the image view and hides the
 * text. An empty or one-character entry is written into the text view instead.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.yl.lovestudy.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchAdapter extends CommonAdapter<String> {
    public SearchAdapter(Context context, List<String> datas) {
        super(context, R.layout.meeting_item_search, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String content, int position) {
        // For example, "AB" takes the image branch, while "A" or an empty string is shown as text.
        if (!TextUtils.isEmpty(content) && content.length() > 1) {
            holder.setVisible(R.id.iv_title, true);
            holder.setVisible(R.id.tv_title, false);
        } else {
            holder.setText(R.id.tv_title, content);
            holder.setVisible(R.id.iv_title, false);
            holder.setVisible(R.id.tv_title, true);
        }
    }
}
