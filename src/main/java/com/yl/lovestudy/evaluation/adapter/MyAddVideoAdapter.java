/*
 * Lists the user's videos with a cover image, name and checkbox icon. Tapping the ll_video area
 * toggles the item's selection, and tapping elsewhere on the row opens full-screen playback. A
 * selection toggle notifies with a payload, so onBindViewHolder only swaps the checkbox icon
 * instead of reloading the row. getSelectVideoInfo later reads the selection flags to build an id
 * string.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.MyVideoInfo;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyAddVideoAdapter extends CommonAdapter<MyVideoInfo> {
    public MyAddVideoAdapter(Context context, List<MyVideoInfo> datas) {
        super(context, R.layout.item_observe_my_video, datas);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload means only the selection changed. Just the icon is updated, which
        // skips convert, so the cover is not reloaded and the click listeners stay as bound;
        // otherwise the base adapter does a full bind.
        if (payloads != null && payloads.size() != 0) {
            ImageView iv_select = holder.getView(R.id.iv_select);
            MyVideoInfo myVideoInfo=getDatas().get(position);
            if (myVideoInfo.isSelect()) {
                iv_select.setImageResource(R.mipmap.ic_dx_selected);
            } else {
                iv_select.setImageResource(R.mipmap.icon_checkbox_nor);
            }

        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, MyVideoInfo t, int position) {
        ImageView iv_repository = holder.getView(R.id.iv_repository);
        ImageView iv_select = holder.getView(R.id.iv_select);
        TextView tv_time = holder.getView(R.id.iv_time);
        TextView tv_name = holder.getView(R.id.tv_name);
        Video vod_info=t.getVod_info();
        //加载视频封面
        ImageManager.getInstance().loadImage(mContext,vod_info.getSnapshotUrl(), iv_repository);

        if(t.isSelect()){
            iv_select.setImageResource(R.mipmap.ic_dx_selected);
        }else{
            iv_select.setImageResource(R.mipmap.icon_checkbox_nor);
        }
        tv_name.setText(vod_info.getFullVideoName());
        // A tap inside ll_video is handled by this listener and does not also reach the row's
        // listener below, so selecting does not start playback.
        holder.getView(R.id.ll_video).setOnClickListener(v -> {
            t.setSelect(!t.isSelect());
            // The position is captured at bind time; the payload routes the refresh to the
            // icon-only branch of onBindViewHolder.
            notifyItemChanged(position,"changeBg");
        });

        holder.getConvertView().setOnClickListener(v -> {
            JumpUtils.gotoFullVideo(mContext,vod_info.getPlayUrl(),vod_info.getFullVideoName());
        });
    }


    /**
     * Joins the vid of each selected item in list order with commas. For example, selected vids 3
     * and 7 give "3,7", and no selection gives an empty string. If an exception occurs, it is
     * printed and the ids gathered so far are returned.
     */
    public String getSelectVideoInfo() {
        String result = "";
        try {
            for (MyVideoInfo myVideoInfo : getDatas()) {
                if (myVideoInfo.isSelect()) {
                    if(TextUtils.isEmpty(result)){
                        result = result + myVideoInfo.getVid();
                    }else{
                        result = result + "," + myVideoInfo.getVid();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
