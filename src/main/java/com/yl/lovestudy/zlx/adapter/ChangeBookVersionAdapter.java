/*
 * Lists textbook editions for the change dialog. Rows with empty ids are gray, inert headers.
 * Every other row can be chosen. The chosen row shows an arrow, first matched against the
 * "edition@ids" text stored in Config. A click saves the new text to Config at once and moves the
 * arrow with payload refreshes, not full rebinds.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.R;
import com.yl.lovestudy.zlx.bean.BookEditions;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ChangeBookVersionAdapter extends CommonAdapter<BookEditions> {

    /**
     * Stays -1 until a matching row is bound or a row is clicked.
     */
    private int mSelectPosition = -1;
    /**
     * Copy of Config's value, read when the adapter is built and replaced on each click.
     */
    private String bookEditionsStr;

    public ChangeBookVersionAdapter(Context context, List<BookEditions> datas) {
        super(context, R.layout.item_change_book_version, datas);
        bookEditionsStr = Config.getInstance().getBookVersion();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List payloads) {
        // With no payload the row is fully rebound through convert. "left" hides the arrow and
        // "right" shows it, leaving text and listeners as they are. Any other payload does
        // nothing.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            String type = (String) payloads.get(0);
            if ("left".equals(type)) {
                holder.getView(R.id.arrow).setVisibility(View.GONE);
            } else if ("right".equals(type)) {
                holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void convert(ViewHolder holder, BookEditions bookEdition, int position) {
        // The item layout's root must be a LinearLayout, or this cast fails.
        LinearLayout convertView = (LinearLayout) holder.getConvertView();
        TextView tvGrade;
        tvGrade = holder.getView(R.id.grade_name);
        final String ids = bookEdition.getIds();
        // Rows are recycled, so each branch sets focusable, clickable and background itself.
        // Otherwise a header could inherit a selectable row's state, or the reverse.
        if (TextUtils.isEmpty(ids)) {
            convertView.setBackground(null);
            convertView.setFocusable(false);
            convertView.setClickable(false);
            tvGrade.setText(bookEdition.getEdition());
            tvGrade.setTextColor(mContext.getResources().getColor(R.color.graywhite));
            holder.getView(R.id.arrow).setVisibility(View.GONE);
        } else {
            convertView.setFocusable(true);
            convertView.setClickable(true);
            tvGrade.setTextColor(mContext.getResources().getColor(R.color.white));
            convertView.setBackground(mContext.getResources().getDrawable(R.drawable.zlx_selector_main_left_node));
            tvGrade.setText(bookEdition.getEdition());
            //如果食存在内存中的班级数据，则默认选中
            if (!TextUtils.isEmpty(bookEditionsStr) && (bookEditionsStr.equals(bookEdition.getEdition())
                    || bookEditionsStr.startsWith(bookEdition.getEdition() + "@"))) {
                // The edition part of the stored "edition@ids" text must match this edition
                // exactly, so only that edition is marked. The selection is learned during
                // binding, so it reflects only rows bound so far.
                mSelectPosition = position;
                holder.getView(R.id.arrow).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.arrow).setVisibility(View.GONE);
            }
            // Captures the position from bind time. Example: with row 2 selected, clicking row 5
            // sends "left" to 2 and "right" to 5, then saves "edition@ids" for row 5.
            convertView.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(ids)) {
                    if (mSelectPosition != position) {
                        //这里通过payLoads的类型，来选择性更改子项，这样同样可以刷新部分布局
                        notifyItemChanged(mSelectPosition, "left");
                        notifyItemChanged(position, "right");
                        mSelectPosition = position;
                        // Same "@" layout the main activity splits: the name first, then the ids.
                        bookEditionsStr = bookEdition.getEdition() + "@" + bookEdition.getIds();
                        Config.getInstance().setBookVersion(bookEditionsStr);
                    }
                }
            });
        }
    }
}
