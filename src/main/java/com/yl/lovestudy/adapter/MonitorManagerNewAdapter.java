/*
 * Lists monitors with a picture, an optional title, an optional opening-time subtitle and an
 * open/close toggle. Row taps and toggle taps go to MonitorActionListener with the item's
 * position. The toggle is shown only when Config reports monitoring as open. A partial rebind with
 * the payload "changeStatus" updates only the toggle's text. This lets a caller flip isMonitoring
 * and notify the change without reloading the picture.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.nim.yl.R;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MonitorManagerNewAdapter extends CommonAdapter<MonitorItem> {

    /**
     * May be null. Row and toggle taps are then ignored.
     */
    public MonitorActionListener listener;

    public MonitorManagerNewAdapter(Context context, List<MonitorItem> datas) {
        super(context, R.layout.item_monitor, datas);
    }

    @Override
    public void convert(ViewHolder holder, MonitorItem monitor, int position) {
        ImageView ivPic = holder.getView(R.id.iv_monitor_pic);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvSubtitle = holder.getView(R.id.tv_subtitle);

        String title = monitor.getTitle();
        // An empty title or opening time removes its view with GONE. The subtitle is shown after a
        // fixed label.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        String subtitle = monitor.getOpenTime();
        if (TextUtils.isEmpty(subtitle)) {
            tvSubtitle.setVisibility(View.GONE);
        } else {
            tvSubtitle.setVisibility(View.VISIBLE);
            tvSubtitle.setText("开放时间：" + subtitle);
        }

        // The monitor picture path is relative and gets the base URL prefixed. loadWithDefault is
        // given ic_monitor_default as the fallback image.
        ImageLoaderUtils.getInstance().loadWithDefault(mContext, Constant.getBaseUrl() + monitor.getPicUrl(), R.mipmap.ic_monitor_default, ivPic);

        // While the global switch is off, the toggle is removed with GONE. The row itself still
        // stays clickable.
        if (Config.getInstance().isMonitorOpen()) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setOnClickListener(v -> onToggleClick(position, v));
            if (monitor.isMonitoring()) {
                tvStatus.setText("关闭监控");
            } else {
                tvStatus.setText("打开监控");
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // With no payloads, the two-argument onBindViewHolder of the parent class does a full bind
        // through convert.
        if (payloads.size() == 0) {
            super.onBindViewHolder(viewHolder, position);
        } else {
            MonitorItem item = mDatas.get(position);
            // Only the first payload is examined, and it is cast to String. Any other string
            // leaves the row as it is.
            String payload = (String) payloads.get(0);
            if ("changeStatus".equals(payload)) {
                TextView tvStatus = viewHolder.getView(R.id.tv_status);
                // Uses the same text choice as convert, so a partial update and a full bind show
                // the same label for the same state.
                if (item.isMonitoring()) {
                    tvStatus.setText("关闭监控");
                } else {
                    tvStatus.setText("打开监控");
                }
            }
        }
    }

    private void onItemClick(int position, View v) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    private void onToggleClick(int position, View v) {
        if (listener != null) {
            listener.onToggleMonitor(position);
        }
    }

    public void setListener(MonitorActionListener listener) {
        this.listener = listener;
    }

    /**
     * The position comes from when the row was bound. Both callbacks receive that index, not the
     * item itself.
     */
    public interface MonitorActionListener {
        void onItemClick(int position);

        void onToggleMonitor(int position);
    }
}
