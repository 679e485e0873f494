/*
 * Shows homework timeline items as three row kinds, picked per item by whether it is text only,
 * has one image or has several. Each kind binds the shared title, time, content and avatar, then
 * the status, and the image kinds then bind their pictures. The status text depends on the role
 * read from Config: teachers see unmarked and unsubmitted counts, and parents see the item's own
 * progress. A bind that carries a payload redraws only the status, so a status change can refresh
 * a row without reloading its images.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.NodeContent;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.yl.lovestudy.utils.DateUtil;

import com.yl.lovestudy.Config;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class HomeworkAdapter extends MultiItemTypeAdapter<NodeContent> {

    public HomeworkAdapter(Context context, List<NodeContent> datas) {
        super(context, datas);
        // Delegates are registered in the constructor, so every row kind is known before the first
        // bind.
        addItemTypes();
    }

    /**
     * Each delegate pairs one layout with the NodeContent check (isText, isSingleImage,
     * isMultiImage) that selects it for an item.
     */
    public final void addItemTypes() {
        addItemViewDelegate(new TextItem(R.layout.item_in_timeline_text));

        addItemViewDelegate(new SingleImageItem(R.layout.item_in_timeline_image));

        addItemViewDelegate(new MultiImageItem(R.layout.item_in_timeline_images));
    }

    /**
     * Row for items without pictures: base info and status only.
     */
    public class TextItem implements ItemViewDelegate<NodeContent> {
        private final int mLayoutId;

        public TextItem(int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public int getItemViewLayoutId() {
            return mLayoutId;
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindBaseInfo(holder, item);
            bindStatus(holder, item);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isText();
        }
    }

    public class SingleImageItem implements ItemViewDelegate<NodeContent> {
        private final int mLayoutId;

        public SingleImageItem(int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public int getItemViewLayoutId() {
            return mLayoutId;
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindBaseInfo(holder, item);
            bindStatus(holder, item);

            ImageView q_img = (ImageView) holder.getView(R.id.img_q);
            // Only the first image is shown, so the image list must hold at least one entry here.
            ImageLoaderUtils.getInstance().loadImage(mContext, item.getImages().get(0), q_img);
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isSingleImage();
        }

    }

    public class MultiImageItem implements ItemViewDelegate<NodeContent> {
        private final int mLayoutId;

        public MultiImageItem(int layoutId) {
            mLayoutId = layoutId;
        }

        @Override
        public int getItemViewLayoutId() {
            return mLayoutId;
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindBaseInfo(holder, item);
            bindStatus(holder, item);
            // bindImages reads the first two images unconditionally, so a multi-image item needs
            // at least two.
            bindImages(holder, item.getImages());
        }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return item.isMultiImage();
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Null or empty payloads mean a full bind through whichever delegate matches the item.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        } else {
            // 刷新
            NodeContent item = mDatas.get(position);

            // Any non-empty payload rebinds only the status; the payload value itself is not read.
            bindStatus(holder, item);
        }
    }

    public final void bindStatus(ViewHolder holder, NodeContent item) {


        // For teachers, e.g. 3 unmarked and 5 unsubmitted show "未批阅3  未提交5".
        if (Config.getInstance().isTeacher()) {
            // 老师端
            holder.setText(R.id.tv_status, "未批阅" + item.getUnmarkedCount() + "  未提交" + item.getUnsubmittedCount());
        } else {
            // 家长端
            int status = item.getStatus();
            String statusStr = item.getMarkStatus();

            String statusText;
            // A positive status means submitted, and mark status "1" then means marked. E.g.
            // status 1 with "0" gives 已提交未批阅, and status 0 gives 未完成 whatever the mark status.
            if (status > 0) {
                if ("1".equals(statusStr)) {
                    statusText = "已批阅";
                } else {
                    statusText = "已提交未批阅";
                }
            } else {
                statusText = "未完成";
            }

            holder.setText(R.id.tv_status, statusText);
        }
    }

    public final void bindBaseInfo(ViewHolder holder, NodeContent item) {
        // The raw time string is reformatted by DateUtil into month-day hour:minute.
        holder.setText(R.id.tv_homework_title, item.getTitle()).setText(R.id.tv_time, DateUtil.str2Str(item.getTime(), "MM-dd HH:mm"));

        String content = item.getContent();
        // The content view is hidden when the content is empty and shown otherwise, so a recycled
        // row cannot keep the wrong visibility.
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true).setText(R.id.tv_content, content);
        }

        ImageView avatar = (ImageView) holder.getView(R.id.img_avatar);
        // The avatar URL is used as given, with no base URL prefix.
        ImageLoaderUtils.getInstance().loadAvatar(mContext, item.getAvatar(), avatar);
    }

    public final void bindImages(ViewHolder holder, List<String> images) {
        int size = images.size();
        ImageView img1 = (ImageView) holder.getView(R.id.img1);
        ImageView img2 = (ImageView) holder.getView(R.id.img2);
        ImageView img3 = (ImageView) holder.getView(R.id.img3);

        ImageLoaderUtils.getInstance().loadImage(mContext, images.get(0), img1);
        ImageLoaderUtils.getInstance().loadImage(mContext, images.get(1), img2);

        // With two images the third view is hidden but keeps its space; with three or more it
        // shows the third image.
        if (size == 2) {
            img3.setVisibility(View.INVISIBLE);
        } else {
            img3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, images.get(2), img3);
        }

        // More than three images show an overlay with the total count, which opens a preview of
        // the whole list. E.g. five images show three thumbnails and "5".
        if (size > 3) {
            holder.setVisible(R.id.img_count, true).setText(R.id.tv_image_count, size + "")
                    .setOnClickListener(R.id.img_count, view -> onImageClick(images, view));
        } else {
            // Clearing the listener keeps a recycled row from opening a previous item's images.
            holder.setVisible(R.id.img_count, false).setOnClickListener(R.id.img_count, null);
        }

    }

    private void onImageClick(List<String> list, View view) {
        // The preview always starts at the first image, whichever overlay was tapped.
        ContentOpener.previewImages(mContext, list, null, 0);
    }

}
