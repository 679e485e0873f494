/*
 * Shows app nodes as tiles with an icon, a name and a pin marker shown when isTop() is true.
 * Tapping a tile opens a screen chosen by the node's type. The types "teacher", "live", "camera"
 * and "contact" each map to their own activity; any other type, including null, goes to the
 * generic content activity. The node travels as the "bean" extra except for camera and contact. An
 * extraTag set before the tap is added as the "String3" extra.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.mvp.activity.AddressBookActivity;
import com.yl.lovestudy.mvp.activity.CampusRoomActivity;
import com.yl.lovestudy.mvp.activity.ClassroomActivity;
import com.yl.lovestudy.mvp.activity.GardenerActivity;
import com.yl.lovestudy.mvp.activity.MonitorManagerActivity;
import com.yl.lovestudy.mvp.activity.NodeContentActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class NodeAdapter extends CommonAdapter<AppNodes> {

    /**
     * Added to every launch intent while it is non-empty.
     */
    public String extraTag;

    public NodeAdapter(Context context, List<AppNodes> mDatas) {
        super(context, R.layout.item_new_menu, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, AppNodes appNodes, int position) {
        // Falls back to the staff head icon as the default image.
        ImageLoaderUtils.getInstance().loadWithDefault(mContext,appNodes.getIcon(),R.mipmap.icon_head_staff,holder.getView(R.id.app_icon));
        holder.setText(R.id.app_name,appNodes.getName());
        holder.setVisible(R.id.top_ic,appNodes.isTop());
        holder.getConvertView().setOnClickListener(v -> onNodeClick(appNodes,v));
    }

    private void onNodeClick(AppNodes nodes,View v) {
        openNode(nodes);
    }

    /**
     * Public, so callers can open a node without a tap.
     */
    public final void openNode(AppNodes node) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(extraTag)) {
            intent.putExtra("String3", extraTag);
        }
        String type = node.getType();
        if ("teacher".equals(type)) {
            intent.setClass(mContext, GardenerActivity.class);
            intent.putExtra("bean", node);
        }else if ("live".equals(type)) {
            // Live nodes with scope "school" open the campus room; any other scope, null included,
            // opens the classroom.
            if ("school".equals(node.getScope())){
                intent.setClass(mContext,CampusRoomActivity.class);
            }else {
                intent.setClass(mContext,ClassroomActivity.class);
            }
            intent.putExtra("bean",node);
        }else if ("camera".equals(type)) {
            intent.setClass(mContext,MonitorManagerActivity.class);
        }else if ("contact".equals(type)) {
            intent.setClass(mContext,AddressBookActivity.class);
        } else {
            intent.setClass(mContext, NodeContentActivity.class);
            intent.putExtra("bean", node);
        }
        // Started from the adapter's context.
        mContext.startActivity(intent);

    }

    public void setExtraTag(String extraTag) {
        this.extraTag = extraTag;
    }
}
