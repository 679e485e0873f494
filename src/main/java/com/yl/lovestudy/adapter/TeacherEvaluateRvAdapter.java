/*
 * Binds each play-room entry to a single row layout showing its name, creation date as yyyy-MM-dd
 * and an opening-time range built from its start and end times. The room icon is loaded by
 * prefixing its path with the app's base URL.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.PlayRoom;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class TeacherEvaluateRvAdapter extends CommonAdapter<PlayRoom> {

    public TeacherEvaluateRvAdapter(Context context, List<PlayRoom> datas) {
        super(context, R.layout.item_teacher_evaluate_rv, datas);
    }

    @Override
    public void convert(ViewHolder holder, PlayRoom playRoom, int position) {
        // The opening-time line concatenates the start and end times as given. For example,
        // "08:00" and "17:00" produce the prefix followed by "08:00 ~ 17:00".
        holder.setText(R.id.tv_place_name, playRoom.getRoomName())
              .setText(R.id.tv_time_date, DateUtil.str2Str(playRoom.getCtime(), "yyyy-MM-dd"))
              .setText(R.id.tv_time_open, "开放时间：" + playRoom.getStartTime() + " ~ " + playRoom.getEndTime());

        //图片加载
        String icon = playRoom.getIcon();
        // When there is no icon path the drawable is cleared, so a recycled row doesn't keep the
        // previous room's picture.
        if (!TextUtils.isEmpty(icon)) {
            String thumbUrl = Constant.getBaseUrl() + icon;
            ImageLoaderUtils.getInstance().displayImage(mContext, thumbUrl, (ImageView) holder.getView(R.id.iv_place));
        } else {
            ((ImageView) holder.getView(R.id.iv_place)).setImageDrawable(null);
        }

    }
}
