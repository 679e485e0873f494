/*
 * Lists teachers by name and round head picture, each with a tick image that follows the item's
 * own select flag, so several teachers can be ticked at once. Tapping the tick or the name flips
 * that flag and asks RecyclerView to rebind with a payload. That payload lands in the
 * three-argument onBindViewHolder, which only swaps the tick image.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.evaluation.bean.SelectTeacher;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectTeacherAdapter extends CommonAdapter<SelectTeacher> {
    /**
     * -1 means no item has been tapped yet, and changeBg skips notifying that index.
     */
    private int mSelectPosition = -1;

    public SelectTeacherAdapter(Context context, List<SelectTeacher> datas) {
        super(context, R.layout.item_select_teacher, datas);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // The tick image follows isSelect() of the data item, not mSelectPosition.
        if (payloads != null && payloads.size() != 0) {
            ImageView container = holder.getView(R.id.img);
            if (getDatas().get(position).isSelect()) {
                container.setImageResource(R.mipmap.ic_level_selected);
            } else {
                container.setImageResource(R.mipmap.ic_level_select);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(ViewHolder holder, SelectTeacher mData, int position) {
        ImageView container = holder.getView(R.id.img);
        ImageView head = holder.getView(R.id.iv_user);
        TextView name = holder.getView(R.id.tv_name);
        name.setText(mData.getName());
        // The picture path is joined to the base URL and passed along with the default head
        // resource.
        ImageManager.getInstance().loadCircleImage(mContext, Constant.getBaseUrl() + mData.getPic_url(), R.mipmap.icon_default_man_head, head);
        // The tick image and the name toggle the same flag, so a second tap on either unticks the
        // teacher.
        container.setOnClickListener(v -> {
            mSelectPosition = position;
            mData.setSelect(!mData.isSelect());
            changeBg(position);
        });
        name.setOnClickListener(v -> {
            mSelectPosition = position;
            mData.setSelect(!mData.isSelect());
            changeBg(position);
        });
    }

    private void changeBg(int position) {
        int oldSelectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(mSelectPosition, "changeBg");
        if (oldSelectPosition != -1) {
            notifyItemChanged(oldSelectPosition, "changeBg");
        }
    }
}
