/*
 * Lists the lessons of a course in one of two forms, picked per item by whether an interaction
 * count is present. One is a media row with click count and snapshot image; the other is an
 * interactive row with title, interaction count and picture. Both share the paid tag, the
 * selected-row highlight, and an action button whose visibility depends on the item flags and the
 * constructor's permission. Tapping that button reports the item uuid and a media type string to
 * the ScaleActionListener the host registers.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.Constant;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.CourseScale;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class CourseScaleAdapter extends CommonAdapter<CourseScale> {

    /**
     * The adapter position drawn highlighted. The default of -1 matches no row, so nothing is
     * highlighted until a position is set.
     */
    public int selectedPosition = -1;
    public ScaleActionListener listener;
    /**
     * A value of 1 unlocks the action button on paid items. Any other value, including the default
     * 0, keeps it hidden for them.
     */
    public String permission = "0";

    public CourseScaleAdapter(Context context, List<CourseScale> datas, String permission) {
        super(context, R.layout.item_scale_mesh, datas);

        // A null or empty permission keeps the default of 0.
        if (!TextUtils.isEmpty(permission)) {
            this.permission = permission;
        }
    }

    /**
     * Does nothing when no listener is set. The view argument is unused.
     */
    private void onVideoClick(CourseScale scaleData, View view) {
        if (listener != null) {
            listener.onAction(scaleData.getUuid(), "media_video_file");
        }
    }

    private void onInteractClick(CourseScale scaleData, View view) {
        if (listener != null) {
            listener.onAction(scaleData.getUuid(), "media_interact");
        }
    }

    @Override
    public void convert(ViewHolder holder, final CourseScale bean, int position) {

        String interactNum = bean.getInteractNum();
        if (TextUtils.isEmpty(interactNum)) {   //互动量为空
            holder.setText(R.id.tv_name, bean.getIndexsName());
            holder.setText(R.id.tv_content, "点击量:" + bean.getTotalClicks());

            holder.setOnClickListener(R.id.iv_action, v -> onVideoClick(bean, v));

            TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
            String isFree = bean.isFree();
            String isJoin = bean.isJoin();
            if ("1".equals(isFree)) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.shape_tag_blue);
                tvTag.setText("收费");
            } else {
                tvTag.setBackgroundResource(R.drawable.shape_tag_green);
                tvTag.setText("免费");
                tvTag.setVisibility(View.GONE);
            }

            // The action shows when the item is joined and is either free or permission is 1. For
            // example, joined and paid with permission 0 hides it, and a non-joined item always
            // hides it.
            if ("1".equals(isJoin)) {
                if ("1".equals(isFree)) {
                    if ("1".equals(permission))
                        holder.setVisible(R.id.iv_action, true);
                    else
                        holder.setVisible(R.id.iv_action, false);
                } else {
                    holder.setVisible(R.id.iv_action, true);
                }
            } else {
                holder.setVisible(R.id.iv_action, false);
            }

            // Every bind resets the colour and underline, so moving the selection only needs the
            // old and new rows rebound.
            if (position == selectedPosition) {
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_blue_20A0DA));
                holder.setVisible(R.id.line, true);
            } else {
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.main_black));
                holder.setVisible(R.id.line, false);
            }

            String snapshot = bean.getSnapshotUrl();
            String filePic = bean.getFilePic();

            // The snapshot is an absolute URL and takes priority here; the file picture gets the
            // base URL prefix and is only a fallback.
            if (!TextUtils.isEmpty(snapshot)) {
                ImageLoaderUtils.getInstance().displayImage(mContext, snapshot, (ImageView) holder.getView(R.id.iv_pic));
            } else {
                if (!TextUtils.isEmpty(filePic)) {
                    ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + filePic, (ImageView) holder.getView(R.id.iv_pic));
                }
            }


        } else {
            // In the interactive form, the row shows the title and interaction count, and its
            // action reports media_interact.
            holder.setText(R.id.tv_name, bean.getTitle());
            holder.setText(R.id.tv_content, "互动量:" + interactNum);

            holder.setOnClickListener(R.id.iv_action, v -> onInteractClick(bean, v));

            TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
            String isFree = bean.isFree();
            String isInteract = bean.isInteract();
            if ("1".equals(isFree)) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setBackgroundResource(R.drawable.shape_tag_blue);
                tvTag.setText("收费");
            } else {
                tvTag.setBackgroundResource(R.drawable.shape_tag_green);
                tvTag.setText("免费");
                tvTag.setVisibility(View.GONE);
            }

            // Same visibility rule as the media form, with the interact flag in place of the join
            // flag.
            if ("1".equals(isInteract)) {
                if ("1".equals(isFree)) {
                    if ("1".equals(permission))
                        holder.setVisible(R.id.iv_action, true);
                    else
                        holder.setVisible(R.id.iv_action, false);
                } else {
                    holder.setVisible(R.id.iv_action, true);
                }
            } else {
                holder.setVisible(R.id.iv_action, false);
            }

            if (position == selectedPosition) {
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_blue_20A0DA));
                holder.setVisible(R.id.line, true);
            } else {
                holder.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.main_black));
                holder.setVisible(R.id.line, false);
            }

            String pic = bean.getPics();
            String filePic = bean.getFilePic();

            // Both pics and the file picture are relative paths, and pics is tried first. With
            // neither, the ImageView keeps its previous image.
            if (!TextUtils.isEmpty(pic)) {
                ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + pic, (ImageView) holder.getView(R.id.iv_pic));
            } else {
                if (!TextUtils.isEmpty(filePic)) {
                    ImageLoaderUtils.getInstance().displayImage(mContext, Constant.getBaseUrl() + filePic, (ImageView) holder.getView(R.id.iv_pic));
                }
            }


        }

    }

    public void setListener(ScaleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the value. Rows pick it up when next bound, so the caller has to refresh them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Receives the uuid and media type of the item whose action was clicked.
     */
    public interface ScaleActionListener {
        void onAction(String id, String action);
    }

}
