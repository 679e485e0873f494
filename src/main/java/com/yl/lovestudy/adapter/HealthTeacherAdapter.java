/*
 * Shows each entry of a people-health count list as a name and a head picture. The picture is
 * loaded from the base URL plus its path, with a default avatar as placeholder. Row clicks go to
 * the base adapter's item click listener together with the row position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PeopleHealthCount;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class HealthTeacherAdapter extends CommonAdapter<PeopleHealthCount.ListBean> {

    public HealthTeacherAdapter(Context context, List<PeopleHealthCount.ListBean> datas) {
        // Reuses the person-status row layout, so that layout must provide the name and head view
        // ids used below.
        super(context, R.layout.item_health_statue, datas);
    }

    @Override
    public void convert(ViewHolder holder, final PeopleHealthCount.ListBean item,final int position) {
        // An empty name leaves the text view untouched, so a recycled row keeps its old text.
        if (!TextUtils.isEmpty(item.getName())){
            holder.setText(R.id.tv_people_name, item.getName());
        }

        ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext, Constant.getBaseUrl() + item.getPicUrl(),
                R.mipmap.avatar_default, (ImageView) holder.getView(R.id.img_head));

        holder.getConvertView().setOnClickListener(view -> onItemClick(position,view));
    }

    private void onItemClick(int psition, View view){
        if (mOnItemClickListener != null) {
            // The listener receives null as its second argument and the position captured when the
            // row was bound.
            mOnItemClickListener.onItemClick(view, null, psition);
        }
    }
}
