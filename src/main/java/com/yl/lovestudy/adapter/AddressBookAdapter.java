/*
 * Binds each class address to a row showing the school name and avatar, with a nested RecyclerView
 * of parents that starts hidden and is shown or hidden by tapping the row. Every bind builds a
 * fresh ParentsBookAdapter for the nested list and stores the row position in the row view's tag,
 * which toggleChildList compares against the position captured by the click listener.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.ClassAddress;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddressBookAdapter extends CommonAdapter<ClassAddress> {
    public AddressBookAdapter(Context context, List<ClassAddress> datas) {
        super(context, R.layout.item_address_book, datas);
    }

    /**
     * Switches the nested list between VISIBLE and GONE only when the tagged position equals
     * curPosition; a mismatch, or a list in any other state such as INVISIBLE, ends up GONE.
     */
    public static void toggleChildList(RecyclerView childList, View headerView,
                                       int curPosition, View view) {
        int visibility = childList.getVisibility();
        int position = (int) headerView.getTag();

        if (visibility == View.VISIBLE && position == curPosition) {
            childList.setVisibility(View.GONE);
        } else if (visibility == View.GONE && position == curPosition) {
            childList.setVisibility(View.VISIBLE);
        } else {
            childList.setVisibility(View.GONE);
        }
    }


    @Override
    public void convert(ViewHolder holder, ClassAddress data, final int position) {
        holder.setText(R.id.tv_school_name, data.getSchoolName());
        ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl()
                + data.getPicUrl(), holder.getView(R.id.iv_class_avatar));

        RecyclerView childList = holder.getView(R.id.rv_child_list);
        // Reset to GONE on each bind so a recycled row never shows the previous item's expanded
        // list.
        childList.setVisibility(View.GONE);
        childList.setFocusable(false);
        childList.setEnabled(false);
        childList.setNestedScrollingEnabled(false);
        childList.setLayoutManager(new LinearLayoutManager(mContext));
        ParentsBookAdapter adapter = new ParentsBookAdapter(mContext, data.getParents());
        childList.setAdapter(adapter);

        View headerView = holder.getConvertView();
        headerView.setTag(position);
        headerView.setOnClickListener(v -> {
            toggleChildList(childList, headerView, position, v);
        });
    }
}
