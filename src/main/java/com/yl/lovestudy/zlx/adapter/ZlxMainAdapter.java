/*
 * Builds the main content list: each row shows a node name above a nested TvRecyclerView of that
 * node's contents. A click on an inner item goes to the activity callback with the node, the inner
 * index and the type string the activity last set. Each bind creates a new inner adapter tied to
 * the node being bound.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yl.lovestudy.R;
import com.yl.lovestudy.zlx.bean.ZLXNode;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxMainAdapter extends CommonAdapter<ZLXNode> {

    private OnItemClickedCall onItemClickedCall;
    /**
     * Null until setType is called.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setOnItemClickedCall(OnItemClickedCall onItemClickedCall) {
        this.onItemClickedCall = onItemClickedCall;
    }

    public ZlxMainAdapter(Context context, List<ZLXNode> datas) {
        super(context, R.layout.zlx_item_main_content, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZLXNode zlxNode, int position) {
        holder.setText(R.id.tv_name, zlxNode.getNode_name());
        TvRecyclerView rv = holder.getView(R.id.rv_itemContent);
        if (zlxNode.getZlxContents() != null) {
            // A fresh inner adapter per bind, so its listener always reports the node now shown in
            // this row.
            ZlxMainItemAdapter itemAdapter = new ZlxMainItemAdapter(mContext, zlxNode.getZlxContents());
            itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (onItemClickedCall != null)
                        onItemClickedCall.OnItemClickedCall(zlxNode, position, type);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            rv.setAdapter(itemAdapter);
        } else {
            // Clearing the adapter stops a recycled row from showing the previous node's items.
            rv.setAdapter(null);
        }
    }

    public interface OnItemClickedCall {
        void OnItemClickedCall(ZLXNode node, int itemPosition, String type);
    }

}
