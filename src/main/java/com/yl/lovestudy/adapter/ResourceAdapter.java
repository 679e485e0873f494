/*
 * Shows a feed of NodeContent entries and picks one of six row layouts by whether an entry has a
 * video URL and which image flag it sets. Each row delegate fills the content text, the
 * author/time and source lines, its own media, and then the touch and click handlers. Rows carry a
 * bottom action bar that slides in from the right. revealedView tracks the last bar that finished
 * opening, so opening another bar or touching any row slides it away. A "like" payload refreshes
 * just the like count instead of rebinding the row.
 */
package com.yl.lovestudy.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.VideoPath;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

/**
 * 资源Adapter
 */

public class ResourceAdapter extends MultiItemTypeAdapter<NodeContent> {

    /**
     * Payload string for notifyItemChanged; onBindViewHolder answers it by updating only the like
     * count.
     */
    private static final String PAYLOAD_LIKE_UPDATE = "like";

    /**
     * Dark gray drawable whose corners are rounded by 3dp, converted to pixels.
     */
    public PaintDrawable backgroundDrawable;
    /**
     * The action bar that last finished sliding open, null until one opens. It is not cleared when
     * hidden, because animateHide and hideView skip any view whose translationX is no longer 0.
     */
    public View revealedView = null;

    public ResourceAdapter(Context context, List<NodeContent> values) {
        super(context, values);
        backgroundDrawable = new PaintDrawable(Color.DKGRAY);
        backgroundDrawable.setCornerRadius(DisplayUtils.dip2px(context, 3f));
        // The delegates must be registered before any row is bound, since each row's type is
        // picked from them.
        registerItemTypes();
    }

    // ==================== 注册类型 ====================

    public void registerItemTypes() {
        addItemViewDelegate(new VideoBinder(R.layout.item_node_video));
        addItemViewDelegate(new TextBinder(R.layout.item_node_text));
        addItemViewDelegate(new PictureBinder(R.layout.item_node_avatar));
        addItemViewDelegate(new ScreenshotBinder(R.layout.item_node_thumb));
        addItemViewDelegate(new MultiImageBinder(R.layout.item_node_multi));
        addItemViewDelegate(new PlainTextImageBinder(R.layout.item_node_plain));
    }

    // ==================== 视频类型 ====================

    public class VideoBinder extends BaseItemDelegate<NodeContent> {

        public VideoBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            // A non-empty video URL wins over every image flag; the other five delegates all
            // require this URL to be empty.
            return !TextUtils.isEmpty(item.getVideoPath().getVideoUrl());
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);
            bindActions(holder, position);

            VideoPath video = item.getVideoPath();
            // Without video details, the row falls back to a default cover and a duration of
            // 00:00.
            if (video != null) {
                ImageLoaderUtils.getInstance()
                        .loadImage(mContext, video.getCoverUrl(), (ImageView) holder.getView(R.id.iv_cove));
                holder.setText(R.id.tv_video_duration, video.getDuration());
            } else {
                ImageLoaderUtils.getInstance()
                        .loadImage(mContext, R.mipmap.ic_video_default, (ImageView) holder.getView(R.id.iv_cove));
                holder.setText(R.id.tv_video_duration, "00:00");
            }
        }
    }

    // ==================== 文本类型 ====================

    public class TextBinder extends BaseItemDelegate<NodeContent> {

        public TextBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return TextUtils.isEmpty(item.getVideoPath().getVideoUrl()) && item.isText();
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);
            bindActions(holder, position);
        }
    }

    // ==================== 纯文本+图片类型 ====================

    public class PlainTextImageBinder extends BaseItemDelegate<NodeContent> {

        public PlainTextImageBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return TextUtils.isEmpty(item.getVideoPath().getVideoUrl()) && item.isPlainImage();
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);

            String posterPath = item.getPosterPath();
            // A poster path is relative and gets the base URL prepended; an empty one shows the
            // default image.
            if (TextUtils.isEmpty(posterPath)) {
                ImageLoaderUtils.getInstance()
                        .loadImage(mContext, R.mipmap.ic_image_default,
                                (ImageView) holder.getView(R.id.iv_recipe_day));
            } else {
                ImageLoaderUtils.getInstance()
                        .loadImage(mContext, Constant.getBaseUrl() + posterPath,
                                (ImageView) holder.getView(R.id.iv_recipe_day));
            }

            bindActions(holder, position);
        }
    }

    // ==================== 多图类型 ====================

    public class MultiImageBinder extends BaseItemDelegate<NodeContent> {

        public MultiImageBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return TextUtils.isEmpty(item.getVideoPath().getVideoUrl()) && item.isMultiImage();
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);
            // bindImages expects the item to carry at least two image entries.
            bindImages(holder, item.getImages());
            bindActions(holder, position);
        }
    }

    // ==================== 截屏类型 ====================

    public class ScreenshotBinder extends BaseItemDelegate<NodeContent> {

        public ScreenshotBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return TextUtils.isEmpty(item.getVideoPath().getVideoUrl()) && item.isThumbImage();
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);

            // This layout shows only the first image of the list.
            ImageLoaderUtils.getInstance()
                    .loadImage(mContext, item.getImages().get(0),
                            (ImageView) holder.getView(R.id.iv_first));

            bindActions(holder, position);
        }
    }

    // ==================== 原图类型 ====================

    public class PictureBinder extends BaseItemDelegate<NodeContent> {

        public PictureBinder(int layoutId) { super(layoutId); }

        @Override
        public boolean isForViewType(NodeContent item, int position) {
            return TextUtils.isEmpty(item.getVideoPath().getVideoUrl()) && item.isAvatarImage();
        }

        @Override
        public void convert(ViewHolder holder, NodeContent item, int position) {
            bindContent(holder, item);
            bindCommonFields(holder, item);

            ImageLoaderUtils.getInstance()
                    .loadImage(mContext, item.getImages().get(0),
                            (ImageView) holder.getView(R.id.iv_first));

            bindActions(holder, position);
        }
    }

    // ==================== 辅助方法 ====================

    public void bindContent(ViewHolder holder, NodeContent item) {
        // Rows are reused, so empty content hides the text view instead of leaving the previous
        // row's text in place.
        String content = item.getContent();
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, content);
        }
    }

    /**
     * Shows the author name and the creation time reformatted as month-day hour:minute, joined by
     * a U+2000 space.
     */
    public void bindTimeInfo(ViewHolder holder, NodeContent item) {
        // 时间
        holder.setText(R.id.tv_student,
                item.getAuthorName() + "\u2000" + DateUtil.str2Str(item.getCreateTime(), "MM-dd HH:mm"));
    }

    public void bindCommonFields(ViewHolder holder, NodeContent item) {
        bindTimeInfo(holder, item);
        // 数据来源
        holder.setText(R.id.represent_field, "来源：" + item.getName());

        // 默认隐藏操作按钮
        holder.getView(R.id.iv_lock).setVisibility(View.INVISIBLE);
        // Every bind resets the action bar to invisible. toggleSwipe needs VISIBLE at translationX
        // 0 to treat a bar as open, so it sees a rebound row's bar as closed and slides it in.
        holder.getView(R.id.bottom_wrapper).setVisibility(View.INVISIBLE);
        holder.getView(R.id.iv_dots).setVisibility(View.INVISIBLE);
        holder.getView(R.id.email_screen).setVisibility(View.GONE);
        holder.getView(R.id.represent_field).setVisibility(View.VISIBLE);
    }

    /**
     * Listeners are set on every bind and the position is captured then, so each handler reports
     * the position the row had when it was last bound.
     */
    public void bindActions(ViewHolder holder, int position) {
        // 触摸事件：收起已展开的操作栏
        holder.itemView.setOnTouchListener(
                (view, motionEvent) -> onItemTouch(view, motionEvent));

        // 点击事件：触发事件监听
        if (!getDatas().get(position).isClickDisabled()) {
            holder.itemView.setOnClickListener(
                    v -> onItemClick(holder, position, v));
        } else {
            // A reused holder may still carry a click listener from an earlier item, so a disabled
            // item clears it.
            holder.itemView.setOnClickListener(null);
        }

        // 更多按钮：切换滑动显示
        holder.setOnClickListener(R.id.iv_dots,
                v -> onMoreClick(holder, v));

        // 统一点击监听器（删除、转发等）
        View.OnClickListener actionListener =
                v -> onActionClick(holder, position, v);
        // The three action buttons share one listener, which passes on the tapped view so the
        // outer listener can tell them apart by id.
        holder.setOnClickListener(R.id.iv_delete, actionListener);
        holder.setOnClickListener(R.id.iv_forward, actionListener);
        holder.setOnClickListener(R.id.iv_lock, actionListener);
    }

    public void bindImages(ViewHolder holder, List<String> drawables) {
        // Needs at least two entries, since the first two are loaded without any check.
        int count = drawables.size();

        ImageView iv1 = (ImageView) holder.getView(R.id.iv_picture_first);
        ImageView iv2 = (ImageView) holder.getView(R.id.iv_second);
        ImageView iv3 = (ImageView) holder.getView(R.id.iv_third);

        ImageLoaderUtils.getInstance().loadImage(mContext, drawables.get(0), iv1);
        ImageLoaderUtils.getInstance().loadImage(mContext, drawables.get(1), iv2);

        // With 2 images the third slot is invisible; with 3, all slots are filled; with 5, three
        // slots are filled and a badge reading "5" opens all five for preview.
        if (count == 2) {
            iv3.setVisibility(View.INVISIBLE);
        } else {
            iv3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, drawables.get(2), iv3);
        }

        if (count > 3) {
            holder.setVisible(R.id.fl_image_count, true)
                    .setText(R.id.tv_image_count, "" + count)
                    .setOnClickListener(R.id.fl_image_count,
                            v -> previewImages(drawables, v));
        } else {
            // The badge listener is cleared as well, so a reused row with three or fewer images
            // does not open another item's list.
            holder.setVisible(R.id.fl_image_count, false)
                    .setOnClickListener(R.id.fl_image_count, null);
        }
    }

    private void previewImages(List<String> drawables, View v) {
        // Opens the whole list starting at index 0.
        ContentOpener.openImages(mContext, drawables, null, 0);
    }

    // ==================== 滑动显示/隐藏逻辑 ====================

    public void toggleSwipe(View v) {
        // A visible bar at translationX 0 is open, so the dots close an open bar and open a
        // closed one.
        if (v == null) return;
        if (v.getTranslationX() == 0 && v.getVisibility() == View.VISIBLE) {
            animateHide(v);
        } else {
            animateShow(v);
        }
    }

    /**
     * Any other open bar is slid closed first, and v becomes revealedView only when its slide-in
     * ends.
     */
    public void animateShow(final View v) {
        animateHide(revealedView);
        v.animate()
                .translationX(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {
                        v.setVisibility(View.VISIBLE);
                    }
                    @Override public void onAnimationEnd(Animator animation) {
                        revealedView = v;
                    }
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}
                });
    }

    public boolean animateHide(final View v) {
        // A bar counts as open only at translationX 0; a null, hidden or moving bar is left alone
        // and false is returned.
        if (v == null || v.getTranslationX() != 0) return false;
        // Slides the bar right by its own width, then sets it GONE when the slide ends.
        v.animate()
                .translationX(v.getWidth())
                .setListener(new Animator.AnimatorListener() {
                    @Override public void onAnimationStart(Animator animation) {}
                    @Override public void onAnimationEnd(Animator animation) {
                        v.setVisibility(View.GONE);
                    }
                    @Override public void onAnimationCancel(Animator animation) {}
                    @Override public void onAnimationRepeat(Animator animation) {}
                });
        return true;
    }

    /**
     * Uses the same check as animateHide, but moves the bar off-screen and hides it at once, with
     * no animation.
     */
    public boolean hideView(View v) {
        if (v == null || v.getTranslationX() != 0) return false;
        v.setTranslationX(v.getWidth());
        v.setVisibility(View.GONE);
        return true;
    }

    // ==================== 事件处理 ====================

    private boolean onItemTouch(View v, MotionEvent motionEvent) {
        // Returning true consumes the touch, so a touch that starts closing an open bar is not
        // passed on to the row's own touch handling.
        return animateHide(revealedView);
    }

    private void onItemClick(ViewHolder holder, int position, View v) {
        if (mOnItemClickListener != null) {
            // For a row tap the outer listener receives the whole row view, whereas onActionClick
            // passes the tapped button.
            mOnItemClickListener.onItemClick(holder.getConvertView(), holder, position);
        }
        hideView(revealedView);
    }

    private void onMoreClick(ViewHolder holder, View v) {
        toggleSwipe(holder.getView(R.id.bottom_wrapper));
    }

    private void onActionClick(ViewHolder holder, int position, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, holder, position);
        }

        // Only delete also snaps the open bar shut; forward and lock leave it as it is.
        if (v.getId() == R.id.iv_delete) {
            hideView(revealedView);
        }
    }

    // ==================== ViewHolder生命周期 ====================

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full rebind through the delegates.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }

        NodeContent item = mDatas.get(position);
        // Only the first payload is read, and it must be a String; any payload other than "like"
        // leaves the row unchanged.
        String payload = (String) payloads.get(0);
        if (PAYLOAD_LIKE_UPDATE.equals(payload)) {
            holder.setText(R.id.tv_like, item.getLikeCount());
            animateHide(revealedView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Not every row layout has these image views, so each is cleared only when found. Clearing
        // stops pending Glide loads from landing in a reused view.
        ImageView iv1 = (ImageView) holder.getView(R.id.iv_first);
        ImageView iv2 = (ImageView) holder.getView(R.id.iv_recipe_day);
        if (iv1 != null) Glide.with(mContext).clear(iv1);
        if (iv2 != null) Glide.with(mContext).clear(iv2);
    }
}
