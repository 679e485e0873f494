/*
 * Renders a legend: each row shows an item's label next to a swatch filled with its color.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.ColorTagItem;

public class ColorTagAdapter extends CommonAdapter<ColorTagItem> {

    public ColorTagAdapter(Context context, List<ColorTagItem> datas) {
        super(context, R.layout.item_color_tag, datas);
    }

    @Override
    public void convert(ViewHolder holder, ColorTagItem item, int position) {
        holder.setText(R.id.tv_label,item.getLabel());
        TextView colorView = holder.getView(R.id.tv_color);
        // getColor is used as a color value, not a resource id, because setBackgroundColor takes a
        // packed ARGB int.
        colorView.setBackgroundColor(item.getColor());
    }
}
