/*
 * Lists teaching plans with title, publisher, type, creation time and content. Taps and long
 * presses on a row are forwarded to the adapter's item click listener with the row's position.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TeachPlayAdapter extends CommonAdapter<TeachingPlanInfo> {
    public TeachPlayAdapter(Context context, List<TeachingPlanInfo> teachingPlanInfo) {
        super(context,R.layout.item_teach_plan,teachingPlanInfo);
    }

    @Override
    protected void convert(ViewHolder holder, TeachingPlanInfo teachingPlanInfo, final int position) {
        // The position is the one captured when this row was bound; the listener receives null in
        // place of both view arguments.
        holder.setText(R.id.tv_title,teachingPlanInfo.getTitle())
                .setText(R.id.tv_author,"发布人: "+teachingPlanInfo.getZhname())
                .setText(R.id.tv_type,teachingPlanInfo.getS_type())
                .setText(R.id.tv_time,teachingPlanInfo.getCreate_time())
                .setText(R.id.tv_content,teachingPlanInfo.getContent())
                .getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mOnItemClickListener){
                    mOnItemClickListener.onItemClick(null,null,position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(null!=mOnItemClickListener){
                    mOnItemClickListener.onItemLongClick(null,null,position);
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // fire for the same gesture, even when no listener is set.
                return true;
            }
        });

    }
}
