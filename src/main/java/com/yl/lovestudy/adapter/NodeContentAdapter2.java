/*
 * Binds NodeContent entries into the item_node_content2 card layout through the CommonAdapter
 * base, which calls convert for each visible position. convert first fills the shared texts and
 * then picks one of three cards: a monitor card when the node has a camera list, a video card for
 * the two video types, and an image card otherwise. The click handlers then route taps. Comment
 * and like taps place the node in NodeContentCache and open their screens. Menu taps and long
 * presses go to the base class's item click listener. A card tap opens the first camera through
 * MonitorListener, starts HomeworkDetails2Activity for node id "121", or hands off to
 * ContentNodeUtils.
 */
package com.yl.lovestudy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MonitorItem;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.activity.CommentActivity;
import com.yl.lovestudy.mvp.activity.HomeworkDetails2Activity;
import com.yl.lovestudy.mvp.activity.ThumbUpActivity;
import com.yl.lovestudy.utils.ContentNodeUtils;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.SystemUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class NodeContentAdapter2 extends CommonAdapter<NodeContent> {

    /**
     * Optional; while it is unset, taps on monitor cards do nothing.
     */
    private MonitorListener mMonitorListener;

    public NodeContentAdapter2(Context context, List<NodeContent> list) {
        super(context, R.layout.item_node_content2, list);
    }

    public void setMonitorListener(MonitorListener monitorListener) {
        mMonitorListener = monitorListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final NodeContent nodeContent, final int position) {

        String title = nodeContent.getTitle();
        // A null or empty title hides the title view, but the camera branch below can show it
        // again.
        if (TextUtils.isEmpty(title)) {
            holder.setVisible(R.id.tv_title, false);
        } else {
            holder.setVisible(R.id.tv_title, true).setText(R.id.tv_title, title);
        }

        // The counts are concatenated with an empty string so they are passed as text; for
        // example, 7 comments show as "7".
        holder.setText(R.id.tv_author, nodeContent.getZhname())
                .setText(R.id.tv_time, DateUtil.getFriendlyTime(nodeContent.getOperate_time()))
                .setText(R.id.tv_comment_count, nodeContent.getComment_count() + "")
                .setText(R.id.tv_thumb_count, nodeContent.getThumb_count() + "");

        final String type = nodeContent.getType();
        // A non-null camera list wins over the type. With an empty list, the node title and the
        // placeholder image are shown.
        if (nodeContent.getCameras() != null) {
            // 监控视频
            holder.setVisible(R.id.tv_title, true)
                    .setVisible(R.id.rl_center, true)
                    .setVisible(R.id.iv_icon_play, true)
                    .setVisible(R.id.ll_img_count, false)
                    .setVisible(R.id.rl_bottom, false)
                    .setVisible(R.id.tv_placeholder, true);

            if (nodeContent.getCameras().size() != 0) {
                MonitorItem monitorItem = nodeContent.getCameras().get(0);
                // The node's URL is written into the first camera item. The card tap later passes
                // this same object to MonitorListener.open, so the listener receives it with the
                // URL set.
                monitorItem.setUrl(nodeContent.getUrl());
                holder.setText(R.id.tv_title, monitorItem.getTitle());
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + monitorItem.getCamera_pic(),
                        R.mipmap.image1, (ImageView) holder.getView(R.id.iv_big));
            } else {
                holder.setText(R.id.tv_title, title);
                ((ImageView) holder.getView(R.id.iv_big)).setImageResource(R.mipmap.image1);
            }
        } else if ("全屏视频".equals(type) || "窗口视频".equals(type)) {
            // Video cards show the bottom bar, the comment control and the menu, and hide the
            // placeholder.
            holder.setVisible(R.id.rl_bottom, true).setVisible(R.id.tv_placeholder, false);
            holder.setVisible(R.id.ll_comment, true).setVisible(R.id.iv_menu, true);

            // Without a snapshot URL the whole center block is hidden, so the duration is not
            // shown either.
            String snapshotUrl = nodeContent.getVideo_path().getSnapshotUrl();
            if (TextUtils.isEmpty(snapshotUrl)) {
                holder.setVisible(R.id.rl_center, false);
            } else {
                // The duration reuses the image-count text view; the image-count icon is hidden so
                // only the play icon and the time appear.
                holder.setVisible(R.id.rl_center, true)
                        .setVisible(R.id.iv_icon_play, true)
                        .setVisible(R.id.ll_img_count, true)
                        .setVisible(R.id.iv_icon_img_num, false)
                        .setText(R.id.tv_img_count, SystemUtils.formatTime("mm:ss", nodeContent.getVideo_path().getDurationMsec()));
                ImageManager.getInstance().loadImage(mContext, snapshotUrl, (ImageView) holder.getView(R.id.iv_big));
            }
        } else {
            holder.setVisible(R.id.rl_bottom, true).setVisible(R.id.tv_placeholder, false);

            // Node id "121" hides the comment control and the menu, and the same id later sends
            // the card tap to HomeworkDetails2Activity.
            if ("121".equals(nodeContent.getNode_id())) {
                holder.setVisible(R.id.ll_comment, false).setVisible(R.id.iv_menu, false);
            } else {
                holder.setVisible(R.id.ll_comment, true).setVisible(R.id.iv_menu, true);
            }

            List<String> list = ContentNodeUtils.splitPath(nodeContent.getPath());
            // A null split and an empty split both hide the center block.
            if (list == null || list.size() == 0) {
                holder.setVisible(R.id.rl_center, false);
            } else {
                int size = list.size();

                holder.setVisible(R.id.rl_center, true)
                        .setVisible(R.id.iv_icon_play, false);
                // For example, a path that splits into three images shows the count block with
                // "3", while a single image hides the count block. In both cases only list.get(0)
                // is loaded.
                if (size == 1) {
                    holder.setVisible(R.id.ll_img_count, false);
                } else {
                    holder.setVisible(R.id.ll_img_count, true)
                            .setVisible(R.id.iv_icon_img_num, true)
                            .setText(R.id.tv_img_count, size + "");
                }

                // 只显示第一张图片
                ImageManager.getInstance().loadImage(mContext, list.get(0), (ImageView) holder.getView(R.id.iv_big));
            }
        }

        holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The node and its position are handed over through the NodeContentCache
                // singleton, not as intent extras, since the intent carries none. The cache keeps
                // whichever card was tapped last.
                NodeContentCache.getInstance().setPosition(position);
                NodeContentCache.getInstance().setNodeContent(nodeContent);

                Intent intent = new Intent(mContext, CommentActivity.class);
                // Only an Activity context can receive a result, so request code 110 is used
                // there; any other context starts the screen without a result.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 110);
                } else {
                    mContext.startActivity(intent);
                }
            }
        });
        // Uses the same handoff through the cache as the comment tap, but opens ThumbUpActivity.
        holder.setOnClickListener(R.id.ll_thumb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NodeContentCache.getInstance().setPosition(position);
                NodeContentCache.getInstance().setNodeContent(nodeContent);

                Intent intent = new Intent(mContext, ThumbUpActivity.class);
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 110);
                } else {
                    mContext.startActivity(intent);
                }
            }
        });
        holder.setOnClickListener(R.id.iv_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the menu tap to the item click listener inherited from the base
                // adapter, with the position captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NodeContentCache.getInstance().setPosition(position);
                NodeContentCache.getInstance().setNodeContent(nodeContent);

                // Follows the same precedence as convert: a non-null camera list decides the route
                // even when it is empty, and in that case the tap only updates the cache.
                if (nodeContent.getCameras() != null) {
                    if (nodeContent.getCameras().size() != 0 && mMonitorListener != null) {
                        mMonitorListener.open(nodeContent.getCameras().get(0));
                    }
                } else {
                    if ("121".equals(nodeContent.getNode_id())) {
                        // 作业
                        mContext.startActivity(new Intent(mContext, HomeworkDetails2Activity.class));
                    } else {
                        // Every other node is opened by ContentNodeUtils according to its type
                        // string, which is captured final so this handler can read it after
                        // convert returns.
                        ContentNodeUtils.nodeItemClickActivityView(mContext, type, nodeContent);
                    }
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener exists; returning false lets the
                // view's default handling continue.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(v, holder, position);
                    return true;
                }

                return false;
            }
        });
    }

    public interface MonitorListener {
        /**
         * 打开监控
         *
         * @param monitorItem
         */
        void open(MonitorItem monitorItem);
    }
}
