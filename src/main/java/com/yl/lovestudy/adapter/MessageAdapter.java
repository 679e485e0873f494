package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Message;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.DateUtil;

import java.util.List;

/**
 * Message list. Only the delete view reports clicks to the listener.
 */
public class MessageAdapter extends CommonAdapter<Message> {

    public MessageClickListener listener;

    public boolean hideStatus = false;

    /**
     * hideStatus is fixed at construction. There is no setter.
     */
    public MessageAdapter(Context context, List<Message> datas, boolean hideStatus) {
        super(context, R.layout.item_message, datas);
        this.hideStatus = hideStatus;
    }

    @Override
    public void convert(ViewHolder holder, Message message, int position) {
        String time = DateUtil.str2Str(message.getCreateTime(), "yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_content, message.getContent());
        holder.setText(R.id.tv_provenance, String.format("%s 发布于 %s", message.getSenderName(), time));
        TextView tvStatus = ((TextView) holder.getView(R.id.tv_status));
        TextView tvDel = ((TextView) holder.getView(R.id.tv_del));

        // This only toggles visibility. The status text below is still set.
        if (hideStatus) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }

        // When a read status is present, the row shows read/unread and the delete view is hidden.
        // Without one, delete is hidden only when canDel is "1".
        if (!TextUtils.isEmpty(message.getReadStatus())) {
            // Values other than "1" or "0" leave the label's text and color as they were.
            if ("1".equals(message.getReadStatus())) {
                tvStatus.setText("已读");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.message_read));
            } else if ("0".equals(message.getReadStatus())) {
                tvStatus.setText("未读");
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.message_unread));
            }
            tvDel.setVisibility(View.GONE);
        } else {
            if ("1".equals(message.getCanDel())) {
                tvDel.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
            }
        }

        // The listener receives only the position.
        holder.getView(R.id.tv_del).setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void setListener(MessageClickListener listener) {
        this.listener = listener;
    }

    public interface MessageClickListener {
        void onItemClick(int position);
    }

}
