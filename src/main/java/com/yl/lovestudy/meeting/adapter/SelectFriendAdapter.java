/*
 * Binds only each IMUserInfo's name into tv_name; no listeners, focus handling or selection state
 * are set up here.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.bean.IMUserInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectFriendAdapter extends CommonAdapter<IMUserInfo> {

    public SelectFriendAdapter(Context context, List<IMUserInfo> datas) {
        super(context, R.layout.meeting_item_select_friend, datas);
    }

    @Override
    protected void convert(ViewHolder holder, IMUserInfo imUserInfo, int position) {
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(imUserInfo.getName());
    }
}
