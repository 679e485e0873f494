/*
 * Shows kitchen records as a multi-type list. Four LayoutItemDelegates (text, single image, image
 * grid and video) each claim records through the matching KitchenRecord type check. Every delegate
 * binds the author header through bindUserInfo, and the content, time and edit/delete buttons
 * through bindOperations. The grid and single-image types add pictures, and the video type adds a
 * cover and duration. Edit and delete taps report the row position to an optional
 * RecordActionListener, and a payload bind in onBindViewHolder refreshes only the content and time
 * text.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.VideoPath;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;

import com.yl.lovestudy.adapter.delegate.LayoutItemDelegate;

import com.yl.lovestudy.kitchen.bean.KitchenRecord;

import java.util.List;

/**
 * 记录列表 Adapter
 * 按文本、单图、多图、视频类型分别绑定
 *    - bindUserInfo 绑定用户信息
 *    - bindImages 绑定多张图片
 *    - bindOperations 绑定内容和时间，控制是否展示删除和编辑按钮
 */
public class KitchenRecordAdapter extends MultiItemTypeAdapter<KitchenRecord> {

    /**
     * Both callbacks receive the position captured at the record's last full bind.
     */
    public interface RecordActionListener {
        void onDelete(int position);
        void onEdit(int position);
    }

    /**
     * May be null, in which case edit and delete taps are ignored.
     */
    public RecordActionListener listener;

    public KitchenRecordAdapter(Context context, List<KitchenRecord> datas) {
        super(context, datas);
        // Delegates are registered in the constructor so every view type exists before the first
        // bind.
        registerItemTypes();
    }

    public void setListener(RecordActionListener listener) {
        this.listener = listener;
    }

    /**
     * 注册不同类型的子布局和适配器
    */
    public void registerItemTypes() {
        addItemViewDelegate(new TextItemDelegate(R.layout.item_kitchen_record_text));
        addItemViewDelegate(new SingleImageItemDelegate(R.layout.item_kitchen_record_image_single));
        addItemViewDelegate(new ImagesItemDelegate(R.layout.item_kitchen_record_image));
        addItemViewDelegate(new VideoItemDelegate(R.layout.item_kitchen_record_video));
    }

    /**
     * 绑定多张图片
     * 只有两张图片时隐藏第三张
     * 若图片数量大于3，则展示查看所有图片图标
     *
     */
    public void bindImages(ViewHolder holder, List<String> images) {
        // Expects at least two images, since the first two are read without a check.
        int count = images.size();

        // 获取三张图片
        ImageView iv1 = holder.getView(R.id.iv_1);
        ImageView iv2 = holder.getView(R.id.iv_2);
        ImageView iv3 = holder.getView(R.id.iv_3);

        // 设置图片URL
        ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + images.get(0), iv1);
        ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + images.get(1), iv2);

        // With exactly two images, the third slot turns INVISIBLE and keeps its space in the row.
        // With three or more, it shows the third image.
        if(count == 2){
            iv3.setVisibility(View.INVISIBLE);
        }else{
            iv3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + images.get(2), iv3);
        }

        // Above three images, an overlay shows the total count and opens the full list. For
        // example, five images show the first three plus the text "5".
        if(count > 3){
            holder.setVisible(R.id.fl_more, true).setText(R.id.tv_image_count, count + "").setOnClickListener(R.id.fl_more, v -> previewImages(images, v));
        }else{
            // The click listener is cleared as well, so a recycled row does not keep opening a
            // previous record's images.
            holder.setVisible(R.id.fl_more, false).setOnClickListener(R.id.fl_more, null);
        }
    }

    /**
     * 预览全部图片
     */
    private void previewImages(List<String> images, View v){
        // Opens the whole list starting at index 0, not only the three thumbnails shown.
        ContentOpener.openImages(mContext, images, null, 0);
    }

    /**
     * 绑定用户信息
     */
    public final void bindUserInfo(ViewHolder holder, KitchenRecord item){
        // 绑定组件
        ImageView ivAvatar = holder.getView(R.id.iv_user);

        // 更新内容
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_username, item.getDepartment());
        // The creation time is reformatted to MM-dd HH:mm for the header.
        holder.setText(R.id.tv_time, DateUtil.str2Str(item.getCreateTime(), "MM-dd HH:mm"));

        // 设置头像
        ImageLoaderUtils.getInstance().loadAvatar(
                mContext,
                Constant.getBaseUrl() + item.getAvatarUrl(),
                R.drawable.default_icon,
                ivAvatar
        );
    }

    /**
     * 绑定内容、时间以及编辑和删除按钮
     */
    public final void bindOperations(ViewHolder holder, KitchenRecord item, int position){

        // 更新内容和时间
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_bottom_time, item.getTime());

        // 是否展示删除/编辑按钮
        if(!Config.getInstance().isLogin()){
            // 游客模式：不能修改和删除
            holder.setVisible(R.id.ll_edit, false);
            holder.setVisible(R.id.ll_delete, false);
        }else if(Config.getInstance().getUser().getUuid().equals(item.getUserId())){
            // 当前用户是发布者：可以编辑和删除
            holder.setVisible(R.id.ll_edit, true);
            // Both buttons show only for a logged-in user whose uuid equals the record's
            // getUserId(). Guests and all other users get both hidden. When logged in, getUser()
            // must be non-null.
            holder.setVisible(R.id.ll_delete, true);
        } else {
            // 其他情况，隐藏
            holder.setVisible(R.id.ll_edit, false);
            holder.setVisible(R.id.ll_delete, false);
        }

        // 删除按钮点击事件
        holder.getView(R.id.ll_delete).setOnClickListener(v -> onDeleteClick(position, v));

        // 编辑按钮点击事件
        holder.getView(R.id.ll_edit).setOnClickListener(v -> onEditClick(position, v));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full delegate bind. Any payload only rewrites content and time, so
        // the images, header and click handlers stay as set at the last full bind.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }

        KitchenRecord item = getDatas().get(position);

        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_bottom_time, item.getTime());
    }

    private void onDeleteClick(int position, View v) {
        if (listener != null) {
            listener.onDelete(position);
        }
    }

    private void onEditClick(int position, View v) {
        if (listener != null) {
            listener.onEdit(position);
        }
    }

    /**
     * 多张图片类型的 ListItem
     */
    public class ImagesItemDelegate extends LayoutItemDelegate<KitchenRecord> {

        public ImagesItemDelegate(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(ViewHolder holder, KitchenRecord item, int position) {
            bindUserInfo(holder, item);

            // Records that pass isImageType() must carry at least two images for bindImages.
            bindImages(holder, item.getImages());

            bindOperations(holder, item, position);
        }

        @Override
        public boolean isForViewType(KitchenRecord item, int position) {
            return item.isImageType();
        }
    }

    /**
     * 纯文本类型的 ListItem
     */
    public class TextItemDelegate extends LayoutItemDelegate<KitchenRecord> {

        public TextItemDelegate(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(ViewHolder holder, KitchenRecord item, int position) {
            bindUserInfo(holder, item);

            bindOperations(holder, item, position);
        }

        @Override
        public boolean isForViewType(KitchenRecord item, int position) {
            return item.isTextType();
        }
    }

    /**
     * 单张图片 类型的 ListItem
     */
    public class SingleImageItemDelegate extends LayoutItemDelegate<KitchenRecord> {

        public SingleImageItemDelegate(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(ViewHolder holder, KitchenRecord item, int position) {
            bindUserInfo(holder, item);

            ImageView ivPhoto = holder.getView(R.id.iv_photo);

            // Only the first image is shown, prefixed with Constant.getBaseUrl().
            ImageLoaderUtils.getInstance().loadImage(mContext,Constant.getBaseUrl() + item.getImages().get(0), ivPhoto);

            bindOperations(holder, item, position);
        }

        @Override
        public boolean isForViewType(KitchenRecord item, int position) {
            return item.isSingleImageType();
        }
    }

    /**
     * 视频 类型的 ListItem
     */
    public class VideoItemDelegate extends LayoutItemDelegate<KitchenRecord> {

        public VideoItemDelegate(int layoutId) {
            super(layoutId);
        }

        @Override
        public void convert(ViewHolder holder, KitchenRecord item, int position) {
            bindUserInfo(holder, item);

            bindOperations(holder, item, position);

            VideoPath video = item.getVideo();
            // Both branches set the cover and the duration, so a recycled row never shows another
            // record's video details.
            if(video != null){
                // 设置视频封面图
                ImageLoaderUtils.getInstance().loadImage(
                        mContext,
                        video.getCoverUrl(),
                        (ImageView) holder.getView(R.id.iv_video_thumbnail)
                );

                // 设置视频时长
                holder.setText(R.id.tv_video_duration, video.getDuration());
            } else{
                // 设置默认播放封面图
                ImageLoaderUtils.getInstance().loadImage(
                        mContext,
                        R.drawable.kitchen_playback,
                        (ImageView) holder.getView(R.id.iv_video_thumbnail)
                );

                // 设置默认视频时长
                holder.setText(R.id.tv_video_duration, "00:00");
            }
        }

        @Override
        public boolean isForViewType(KitchenRecord item, int position) {
            return item.isVideoType();
        }
    }
}
