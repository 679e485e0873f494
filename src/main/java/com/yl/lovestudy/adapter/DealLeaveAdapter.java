/*
 * Shows a grid of people handling a leave, followed by one extra add cell: getItemCount reports
 * one more than the data size, and onBindViewHolder draws a person for each position inside the
 * list and the add placeholder for the last position. Taps on delete and add are forwarded to the
 * base adapter's item click listener with a null holder. All binding happens in onBindViewHolder,
 * so convert is left empty.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.DealPeople;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class DealLeaveAdapter extends CommonAdapter<DealPeople> {

    public DealLeaveAdapter(Context context, List<DealPeople> datas) {
        super(context, R.layout.item_deal_leave, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // All cells, including the trailing add cell, share one view type and one layout.
        return 0;
    }

    @Override
    public void convert(final ViewHolder holder, DealPeople people, int position) {


    }

    /**
     * Removes the person from the backing list before notifying, then passes the removed position
     * to the click listener; by then that position no longer refers to the removed person.
     */
    private void onDeleteClick(final int position,final View v){
        mDatas.remove(position);
        notifyDataSetChanged();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, null,position);
        }
    }
    private void onAddClick(final int position,final View v){
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, null,position);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Positions 0 to size-1 are people and position size is the add cell, e.g. with 3 people,
        // positions 0 to 2 show people and position 3 shows the add image.
        if (position < mDatas.size()){
            final DealPeople people = mDatas.get(position);
            boolean isBack = people.isBackSet();
            String url = mDatas.get(position).getPicUrl();
            holder.setVisible(R.id.name_text, true);
            holder.setText(R.id.name_text, people.getName());
            // People marked as back-set show the text_set_back label and get no delete button.
            holder.setVisible(R.id.text_set_back,isBack);
            holder.setVisible(R.id.menu, true);
            // Clears any add-cell click handler that a recycled holder may still carry.
            holder.setOnClickListener(R.id.headImg, null);
            // The stored picture path is appended to the base URL, and icon_people is shown as the
            // placeholder.
            ImageLoaderUtils.getInstance().loadWithPlaceholder(mContext,
                    Constant.getBaseUrl()+url,R.drawable.icon_people,
                    (ImageView) holder.getView(R.id.headImg));
            holder.setVisible(R.id.iv_delete,!isBack)
                    .setOnClickListener(R.id.iv_delete, v -> onDeleteClick(position, v));
        }else {
            //默认的添加头像样式
            ImageLoaderUtils.getInstance().loadResource(mContext,R.drawable.icon_add_img,
                    (ImageView) holder.getView(R.id.headImg));
            holder.setVisible(R.id.text_set_back, false);
            holder.setVisible(R.id.menu, false);
            holder.setVisible(R.id.name_text, false);
            holder.setVisible(R.id.iv_delete, false)
                    .setOnClickListener(R.id.headImg, v -> onAddClick(position, v));
        }

    }





    @Override
    public int getItemCount() {
        // The extra 1 is the add cell drawn by the else branch of onBindViewHolder.
        return mDatas.size() + 1;
    }
}
