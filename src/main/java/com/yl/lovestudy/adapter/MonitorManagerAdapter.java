/*
 * Feeds a RecyclerView with monitor rows grouped under sticky category headers. Each MonitorItem
 * in the shared list is bound to a VH row that shows its title and a fixed thumbnail, and the
 * header library asks getHeaderId and onBindHeaderViewHolder for the category at a position. Row
 * taps, and switch taps for directors only, are reported to the MonitorListener by position. The
 * adapter never changes the list or an item's on state, so the switch image changes only after the
 * caller updates the item and the row is bound again.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.yl.lovestudy.App;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.utils.ImageManager;

import java.util.List;

public class MonitorManagerAdapter extends RecyclerView.Adapter<MonitorManagerAdapter.VH> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference rather than copied, so changes the caller makes appear once the adapter is
     * notified and rebinds.
     */
    private List<MonitorItem> mDataList;
    private MonitorListener mMonitorListener;

    public MonitorManagerAdapter(Context context, List<MonitorItem> list, MonitorListener listener) {
        this.mContext = context;
        this.mDataList = list;
        this.mMonitorListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        MonitorItem item = mDataList.get(position);

        holder.mTvLocation.setText(item.getTitle());
        // The thumbnail is always the bundled image1 drawable and never comes from the item.
        ImageManager.getInstance().loadImage(mContext, R.mipmap.image1, holder.mIvThumbnail);

        // The config is read on every bind, so a role change takes effect as rows are rebound; for
        // non-directors the switch is hidden with GONE and takes no layout space.
        if (App.getInstance().getConfig().isDirector()) {
            holder.mIvSwitch.setVisibility(View.VISIBLE);
            holder.mIvSwitch.setImageResource(item.isOn() ? R.mipmap.monitor_switch_on : R.mipmap.monitor_switch_off);
            holder.mIvSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMonitorListener != null) {
                        // The switch reports the holder's position at click time, while the row
                        // click below reports the position captured when the row was bound.
                        mMonitorListener.setOnOff(holder.getLayoutPosition());
                    }
                }
            });
        } else {
            holder.mIvSwitch.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMonitorListener != null) {
                    mMonitorListener.open(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Items whose category strings have equal hash codes get the same header id, and adjacent
        // items with the same id share a single header. For example, categories A, A, B give ids
        // hash(A), hash(A), hash(B), which produces two headers.
        return mDataList.get(position).getCategory().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitor_header, parent,
                false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root view must itself be a TextView, or this cast throws.
        TextView textView = (TextView) holder.itemView;
        textView.setText(mDataList.get(position).getCategory());
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView mIvThumbnail;
        @BindView(R.id.iv_switch)
        ImageView mIvSwitch;
        @BindView(R.id.tv_location)
        TextView mTvLocation;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MonitorListener {
        /**
         * 打开监控
         *
         * @param position
         */
        void open(int position);

        /**
         * 监控开关[常开|常关]（只有园长才有此权限）
         *
         * @param position
         */
        void setOnOff(int position);
    }
}
