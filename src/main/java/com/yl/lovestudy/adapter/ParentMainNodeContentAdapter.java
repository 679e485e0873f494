/*
 * Binds NodeContent entries into the item_node_content2 card layout through the CommonAdapter
 * base, choosing the card by the fields the node carries: a video path first, then a camera list,
 * and otherwise images from the icon field. Binding writes back into the model: the node's type is
 * set to match the chosen card, and a camera card's first item receives the node URL. The show
 * type string separately hides the like, comment and menu controls for "2", "4" and "5" and
 * decides where a card tap goes. Comment and like taps store the node in NodeContentCache under
 * its content id before opening their screens.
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
import com.yl.lovestudy.bean.VideoOption;
import com.yl.lovestudy.bean.WebDetails;
import com.yl.lovestudy.mvp.activity.CommentActivity;
import com.yl.lovestudy.mvp.activity.HomeworkActivity;
import com.yl.lovestudy.mvp.activity.ThumbUpActivity;
import com.yl.lovestudy.utils.ContentNodeUtils;
import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.utils.JumpUtils;
import com.yl.lovestudy.utils.NodeContentCache;
import com.yl.lovestudy.utils.SystemUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ParentMainNodeContentAdapter extends CommonAdapter<NodeContent> {

    /**
     * Optional listener for camera cards; while it is unset, tapping such a card does nothing.
     */
    private MonitorListener mMonitorListener;

    public ParentMainNodeContentAdapter(Context context, List<NodeContent> list) {
        super(context, R.layout.item_node_content2, list);
    }

    public void setMonitorListener(MonitorListener monitorListener) {
        mMonitorListener = monitorListener;
    }

    @Override
    protected void convert(final ViewHolder holder, final NodeContent nodeContent, final int position) {

        String content = nodeContent.getContent();
        // The visible text here is the node's content, not its title; a camera card with cameras
        // replaces it with the camera title.
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_title, false);
        } else {
            holder.setVisible(R.id.tv_title, true).setText(R.id.tv_title, content);
        }

        // Captured final because the click handlers below read it after convert returns.
        final String showType = nodeContent.getShow_type();
        holder.setText(R.id.tv_author, nodeContent.getAuthor())
                .setText(R.id.tv_time, DateUtil.getFriendlyTime(nodeContent.getCtime()))
                .setText(R.id.tv_comment_count, nodeContent.getComment_count() + "")
                .setText(R.id.tv_thumb_count, nodeContent.getThumb_count() + "");

        // A video path outranks a camera list, so a node that has both is bound and typed as a
        // video.
        if (nodeContent.getVideo_path() != null) {
            // 全屏视频
            holder.setVisible(R.id.rl_bottom, true).setVisible(R.id.tv_placeholder, false);

            // The type is overwritten on the shared model at every bind, so anything that reads
            // getType afterwards sees this value instead of what the node held before.
            nodeContent.setType("全屏视频");
            String snapshotUrl = nodeContent.getVideo_path().getSnapshotUrl();
            if (TextUtils.isEmpty(snapshotUrl)) {
                holder.setVisible(R.id.rl_center, false);
            } else {
                holder.setVisible(R.id.rl_center, true)
                        .setVisible(R.id.iv_icon_play, true)
                        .setVisible(R.id.ll_img_count, true)
                        .setVisible(R.id.iv_icon_img_num, false)
                        .setText(R.id.tv_img_count, SystemUtils.formatTime("mm:ss", nodeContent.getVideo_path().getDurationMsec()));
                ImageManager.getInstance().loadImage(mContext, snapshotUrl, (ImageView) holder.getView(R.id.iv_big));
            }
        } else if (nodeContent.getCameras() != null) {
            // 监控视频
            holder.setVisible(R.id.tv_title, true)
                    .setVisible(R.id.rl_center, nodeContent.getCameras().size() != 0)
                    .setVisible(R.id.iv_icon_play, true)
                    .setVisible(R.id.ll_img_count, false)
                    .setVisible(R.id.rl_bottom, false)
                    .setVisible(R.id.tv_placeholder, true);

            // The center block was shown above only for a non-empty list; an empty camera list
            // leaves just the title and placeholder, and no image is loaded.
            if (nodeContent.getCameras().size() != 0) {
                MonitorItem monitorItem = nodeContent.getCameras().get(0);
                // The card tap later passes this same object to MonitorListener.open, so the
                // listener receives the node URL on it.
                monitorItem.setUrl(nodeContent.getUrl());
                holder.setText(R.id.tv_title, monitorItem.getTitle());
                ImageManager.getInstance().loadImage(mContext, Constant.getBaseUrl() + monitorItem.getCamera_pic(),
                        R.mipmap.image1, (ImageView) holder.getView(R.id.iv_big));
            }
        } else {
            // 图文
            holder.setVisible(R.id.rl_bottom, true).setVisible(R.id.tv_placeholder, false);

            nodeContent.setType("图文");
            // Images come from the icon field here. For example, three entries show the count
            // block with "3", one entry hides the count block, and only the first entry is loaded.
            List<String> list = ContentNodeUtils.splitPath(nodeContent.getIcon());
            if (list == null || list.size() == 0) {
                holder.setVisible(R.id.rl_center, false);
            } else {
                int size = list.size();

                holder.setVisible(R.id.rl_center, true)
                        .setVisible(R.id.iv_icon_play, false);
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

        // These three controls are decided by show type alone, whichever card branch ran above.
        if ("2".equals(showType) || "4".equals(showType) || "5".equals(showType)) { // 作业、校园动态、通知消息
            holder.setVisible(R.id.ll_thumb, false).setVisible(R.id.ll_comment, false).setVisible(R.id.iv_menu, false);
        } else {
            holder.setVisible(R.id.ll_thumb, true).setVisible(R.id.ll_comment, true).setVisible(R.id.iv_menu, true);
        }

        holder.setOnClickListener(R.id.ll_comment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is replaced by the content id before caching, so the cached node carries
                // the content id in its id field; the card tap below caches the node without this
                // change.
                nodeContent.setId(nodeContent.getContent_id());
                NodeContentCache.getInstance().setPosition(position);
                NodeContentCache.getInstance().setNodeContent(nodeContent);

                Intent intent = new Intent(mContext, CommentActivity.class);
                // Request code 110 is used only when the context is an Activity that can receive
                // the result; otherwise the screen starts without one.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).startActivityForResult(intent, 110);
                } else {
                    mContext.startActivity(intent);
                }
            }
        });
        holder.setOnClickListener(R.id.ll_thumb, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same id swap and cache handoff as the comment tap, but opens
                // ThumbUpActivity.
                nodeContent.setId(nodeContent.getContent_id());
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

                // Worked cases: show type "1" without a video goes to the item click listener even
                // when the node has cameras, and with a video it plays. Other show types with a
                // camera list open the first camera. Otherwise "2" starts HomeworkActivity, "4"
                // and "5" open web pages, and "3" and any unlisted value do nothing.
                if ("1".equals(showType)) {
                    if (nodeContent.getVideo_path() == null) {
                        // 图文
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder, position);
                        }
                    } else {
                        // 视频
                        VideoOption videoOption = new VideoOption(nodeContent.getId(), nodeContent.getTitle(),
                                nodeContent.getVideo_path().getHdMp4Url(), nodeContent.getVideotThumbnail(), false);
                        // The player receives the node's id, title, HD MP4 URL and thumbnail
                        // packed into a VideoOption.
                        JumpUtils.gotoPlayerActivity(mContext, videoOption);
                    }
                } else {
                    if (nodeContent.getCameras() != null) {
                        // 监控
                        if (nodeContent.getCameras().size() != 0 && mMonitorListener != null) {
                            mMonitorListener.open(nodeContent.getCameras().get(0));
                        }
                    } else {
                        if ("2".equals(showType)) {
                            // 作业
                            mContext.startActivity(new Intent(mContext, HomeworkActivity.class));
                        } else if ("3".equals(showType)) {
                            // 不处理
                        } else if ("4".equals(showType)) {
                            // 校园动态
                            nodeContent.setPath(nodeContent.getIcon());
                            // The icon list is first copied into the path, then the node's HTML is
                            // shown under a fixed title; show type "5" instead shows the plain
                            // content as the page body.
                            ContentOpener.openWebDetails(mContext, new WebDetails("进出校园", nodeContent.getHtml()));
                        } else if ("5".equals(showType)) {
                            // 通知消息
                            ContentOpener.openWebDetails(mContext, new WebDetails("通知消息", nodeContent.getContent()));
                        }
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
