/*
 * Binds each monitor group to a name label and a nested TvRecyclerView holding that group's
 * cameras, with the nested view given a height that fits all its camera rows. Each row creates a
 * fresh CamerasAdapter. That adapter's select callback clears the checked flag on every camera in
 * every group and rebinds the outer list.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.Cameras;
import com.yl.lovestudy.evaluation.bean.Monitor;
import com.yl.lovestudy.utils.DisplayUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MonitorAdapter extends CommonAdapter<Monitor> {

    public MonitorAdapter(Context context, List<Monitor> datas) {
        super(context, R.layout.item_monitor, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Monitor t, int position) {
        TvRecyclerView tvRecyclerView = holder.getView(R.id.childRv);
        holder.setText(R.id.tv_name, t.getType());
        List<Cameras> cameras = t.getCameras();

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvRecyclerView.getLayoutParams();
        layoutParams.width=LinearLayout.LayoutParams.MATCH_PARENT;
        // The row count is the ceiling of cameras/5 for rows of five, each 50dp high. For example,
        // 12 cameras give 12/5 = 2 plus 1 for the remainder, so 3 rows and 150dp.
        int count=cameras.size()/5;
        if(cameras.size()%5!=0) count++;
        layoutParams.height= DisplayUtils.dip2px(mContext,count*50);
        tvRecyclerView.setLayoutParams(layoutParams);

        CamerasAdapter childAdapter = new CamerasAdapter(mContext, t.getCameras());
        childAdapter.setSelectCall(()->{
            notifyAllData();
        });
        tvRecyclerView.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Walks every group, skipping groups with no camera list, and unchecks all cameras before one
     * full rebind.
     */
    private void  notifyAllData(){
        List<Monitor> datas = getDatas();
        for (Monitor monitor : datas) {
            List<Cameras> cameras = monitor.getCameras();
            if(cameras!=null){
                for (Cameras camera : cameras) {
                    camera.setChecked(false);
                }
            }
        }
        notifyDataSetChanged();
    }

}
