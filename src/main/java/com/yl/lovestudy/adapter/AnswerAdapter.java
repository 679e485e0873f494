/*
 * Renders a feed of answers in five layouts, one delegate per media kind: text only, text with a
 * left picture, a single picture, several pictures, and video. Every delegate runs the same shared
 * steps: content text, the header with name and formatted time, hiding the add, tag and more
 * controls, then the touch and click wiring. A swipe menu is tracked through the one openedView
 * field: any touch on a row tries to slide it out, a row click snaps it shut, and sliding a menu
 * in first slides out the current one and records the new one when its animation ends. Rebinds
 * that carry payloads are skipped, and image views are cleared from Glide when recycled.
 */
package com.yl.lovestudy.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Answer;
import com.yl.lovestudy.bean.VideoPath;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.adapter.delegate.LayoutItemDelegate;

import java.util.ArrayList;
import java.util.List;

public class AnswerAdapter extends MultiItemTypeAdapter<Answer> {
    public PaintDrawable cornerDrawable;

    public AnswerAdapter(Context context, List<Answer> questions) {
        super(context, questions);
        cornerDrawable = new PaintDrawable(0xff444444);
        cornerDrawable.setCornerRadius(DisplayUtils.dip2px(context, 3));
        // Delegates are registered in the constructor so they exist before the first bind asks for
        // a view type.
        registerItemTypes();
    }

    private void previewImages(List<String> images, View view) {
        // Opens the preview at index 0, so it starts on the first image of the list.
        ContentOpener.openImages(mContext, images, null,0);
    }

    private boolean onItemTouch(View view, MotionEvent event) {
        // Tries to slide out the open menu; when an animation starts it returns true, which
        // consumes the touch before the row's own click handling sees it.
        return slideOutView(openedView);
    }

    /**
     * Reports the whole row to the listener, then closes the open menu at once without animation.
     */
    private void onItemClick(ViewHolder holder, int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(holder.getConvertView(), holder, position);
        }
        resetView(openedView);
    }

    private void onSwipeButtonClick(ViewHolder holder, View view) {
        toggleSwipe(holder.getView(R.id.action_buttons));
    }

    /**
     * Passes the tapped button rather than the row, so the listener can tell the actions apart by
     * view id; only the resolve action closes the menu.
     */
    private void onActionClick(ViewHolder holder, int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, holder, position);
        }
        if (view.getId() == R.id.action_resolve) {
            resetView(openedView);
        }
    }

    public void registerItemTypes() {
        addItemViewDelegate(new TextItemDelegate(R.layout.item_feedly_none));
        addItemViewDelegate(new ImageItemDelegate(R.layout.item_feedly_left));
        addItemViewDelegate(new SingleImageItemDelegate(R.layout.item_feedly_single_image));
        addItemViewDelegate(new ImagesItemDelegate(R.layout.item_feedly_multi_image));
        addItemViewDelegate(new VideoItemDelegate(R.layout.item_feedly_video));
    }

    public void bindHeader(ViewHolder holder, Answer question) {
        // Name and time are joined by an en quad space, and the time string is reformatted to
        // month-day hours:minutes.
        holder.setText(R.id.tv_name_time, question.getName() + "\u2000" + DateUtil.str2Str(question
                .getOperateTime(), "MM-dd HH:mm"));
        holder.getView(R.id.action_number).setVisibility(View.GONE);
    }

    public void bindBase(ViewHolder holder, Answer question) {
        bindHeader(holder, question);
        // These controls are hidden for every layout, since each delegate goes through bindBase.
        holder.setVisible(R.id.action_add, false).setVisible(R.id.tv_answer_tag, false);
        holder.setVisible(R.id.action_more, false);
    }

    public void bindContent(ViewHolder holder, Answer question) {
        String content = question.getContent();
        // Null or empty content hides the text view; visibility is set in both branches because a
        // recycled row keeps the previous state.
        if (TextUtils.isEmpty(content)) {
            holder.setVisible(R.id.tv_content, false);
        } else {
            holder.setVisible(R.id.tv_content, true);
            holder.setText(R.id.tv_content, content);
        }
    }

    /**
     * Needs at least two pictures, since the first two are loaded unconditionally and a shorter
     * list throws IndexOutOfBoundsException. Example: five pictures fill all three slots, show the
     * count overlay with "5" and preview all five URLs on tap; three pictures fill the slots and
     * hide the overlay.
     */
    public void bindImages(ViewHolder holder, List<String> filePics) {
        int size = filePics.size();
        ImageView iv_image_1 = holder.getView(R.id.iv_image_1);
        ImageView iv_image_2 = holder.getView(R.id.iv_image_2);
        ImageView iv_image_3 = holder.getView(R.id.iv_image_3);

        ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + filePics.get(0),
                iv_image_1);
        ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + filePics.get(1),
                iv_image_2);
        // With exactly two pictures the third slot turns INVISIBLE, which keeps its space in the
        // layout instead of collapsing it.
        if (size == 2)
            iv_image_3.setVisibility(View.INVISIBLE);
        else {
            iv_image_3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, Constant.getBaseUrl() + filePics.get(2)
                    , iv_image_3);
        }

        if (size > 3) {
            final List<String> newFilePics = new ArrayList<>();
            for (int i = 0; i < filePics.size(); i++) {
                newFilePics.add(Constant.getBaseUrl() + filePics.get(i));
            }
            holder.setVisible(R.id.layout_image_count, true);
            holder.setText(R.id.tv_image_count, size + "");
            holder.setOnClickListener(R.id.layout_image_count, v -> previewImages(newFilePics, v));
        } else {
            // The listener is removed so a recycled row cannot open the previous answer's
            // pictures.
            holder.setVisible(R.id.layout_image_count, false).setOnClickListener(R.id.layout_image_count,
                    null);
        }
    }

    public void bindItemActions(final ViewHolder holder, final int position) {
        // Every row gets the touch listener, but only answers without video get a row click
        // listener here.
        holder.itemView.setOnTouchListener((view, event) -> onItemTouch(view, event));
        if (!getDatas().get(position).hasVideo())
            holder.itemView.setOnClickListener(view -> onItemClick(holder, position, view));
        holder.setOnClickListener(R.id.action_add, view -> onSwipeButtonClick(holder, view));
        // One listener is shared by the resolve, share and number buttons; onActionClick tells
        // them apart by the tapped view.
        final View.OnClickListener actionClick = view -> onActionClick(holder, position, view);
        holder.setOnClickListener(R.id.action_resolve, actionClick);
        holder.setOnClickListener(R.id.action_share, actionClick);
        holder.setOnClickListener(R.id.action_number, actionClick);
    }

    //--------------------------------SWIPE MENU---------------------------------//
    public View openedView = null;

    /**
     * Assigns and returns the new openedView; the slide-in animation's end callback records the
     * target through it.
     */
    public static View setOpenedView(AnswerAdapter adapter, View openedView) {
        return adapter.openedView = openedView;
    }

    public void toggleSwipe(View target) {
        if (target == null) {
            return;
        }
        // Translation 0 means the menu sits fully in place, so it is slid out; any offset means it
        // is hidden and gets slid in. A null target does nothing.
        if (target.getTranslationX() == 0) {
            slideOutView(target);
        } else {
            slideInView(target);
        }
    }

    public void slideInView(final View target) {
        // Slides out the menu recorded as open before animating the target back to translation 0;
        // the target becomes openedView only when its animation ends.
        slideOutView(openedView);
        target.animate().translationX(0)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        target.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setOpenedView(AnswerAdapter.this, target);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }

    public boolean resetView(View view) {
        // Acts only on a view at translation 0: it is moved off by its own width and hidden at
        // once, without animation, and true is returned. openedView still points to it, but later
        // slide-outs skip it because its translation is no longer 0.
        if (view != null && view.getTranslationX() == 0) {
            view.setTranslationX(view.getWidth());
            view.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean slideOutView(final View target) {
        // Animates an open view off to the right by its width and hides it when the animation
        // ends; returns true only when an animation was started, false for null or an already
        // offset view.
        if (target != null && target.getTranslationX() == 0) {
            target.animate().translationX(target.getWidth()).setListener(new Animator
                    .AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    target.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        // Binds fully only when there are no payloads; a partial update with payloads leaves the
        // row as it is.
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only some layouts contain these image ids, hence the null checks; clearing cancels
        // pending Glide loads so a recycled view does not receive another answer's image.
        ImageView iv_image = holder.getView(R.id.iv_image);
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        if (iv_image != null) {
            Glide.with(mContext).clear(iv_image);
        }
        if (iv_cover != null) {
            Glide.with(mContext).clear(iv_cover);
        }
    }

    // 只有文字
    public class TextItemDelegate extends LayoutItemDelegate<Answer> {
        public TextItemDelegate(int itemViewLayoutId) {
            super(itemViewLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Answer answer, int position) {
            bindContent(holder, answer);
            bindBase(holder, answer);
            bindItemActions(holder, position);
        }

        @Override
        public boolean isForViewType(Answer answer, int position) {
            return answer.hasNoPics();
        }
    }

    // 图文 左图
    public class ImageItemDelegate extends LayoutItemDelegate<Answer> {
        public ImageItemDelegate(int itemViewLayoutId) {
            super(itemViewLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Answer answer, int position) {
            bindContent(holder, answer);
            bindBase(holder, answer);
            // Only the first picture is loaded into iv_image, so the answer needs at least one
            // picture path.
            ImageLoaderUtils.getInstance().loadImage(contextForImageA(AnswerAdapter.this),
                    Constant.getBaseUrl() + answer.getFilePics().get(0), (ImageView) holder
                            .getView(R.id.iv_image));
            bindItemActions(holder, position);
        }

        @Override
        public boolean isForViewType(Answer answer, int position) {
            return answer.isTextAndPic();
        }
    }

    // 纯图片
    public class SingleImageItemDelegate extends LayoutItemDelegate<Answer> {
        public SingleImageItemDelegate(int itemViewLayoutId) {
            super(itemViewLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Answer answer, int position) {
            bindContent(holder, answer);
            bindBase(holder, answer);
            ImageLoaderUtils.getInstance().loadImage(contextForImageB(AnswerAdapter.this),
                    Constant.getBaseUrl() + answer.getFilePics().get(0), (ImageView) holder
                            .getView(R.id.iv_image));
            bindItemActions(holder, position);
        }

        @Override
        public boolean isForViewType(Answer answer, int position) {
            return answer.isPicOnly();
        }
    }

    // 多张图片
    public class ImagesItemDelegate extends LayoutItemDelegate<Answer> {
        public ImagesItemDelegate(int itemViewLayoutId) {
            super(itemViewLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Answer answer, int position) {
            bindContent(holder, answer);
            bindBase(holder, answer);
            bindImages(holder, answer.getFilePics());
            bindItemActions(holder, position);
        }

        @Override
        public boolean isForViewType(Answer answer, int position) {
            return answer.hasMultiplePics();
        }
    }

    //视频
    public class VideoItemDelegate extends LayoutItemDelegate<Answer> {
        public VideoItemDelegate(int itemViewLayoutId) {
            super(itemViewLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, Answer answer, int position) {
            bindContent(holder, answer);
            bindBase(holder, answer);
            bindItemActions(holder, position);

            VideoPath videoPath = answer.getVideoPath();
            // Without a video path the row falls back to the default thumbnail and a "00:00"
            // duration, so values from a recycled row are overwritten.
            if (videoPath != null) {
                ImageLoaderUtils.getInstance().loadImage(contextForVideo(AnswerAdapter.this),
                        videoPath.getCoverUrl(),
                        holder.getView(R.id.video_thumbnail));
                holder.setText(R.id.tv_video_duration, videoPath.getDuration());
            } else {
                ImageLoaderUtils.getInstance().loadResource(contextForDefault(AnswerAdapter.this),
                        R.mipmap.ic_video_default, holder.getView(R.id.video_thumbnail));
                holder.setText(R.id.tv_video_duration, "00:00");
            }
        }

        @Override
        public boolean isForViewType(Answer item, int position) {
            return item.hasVideo();
        }
    }

    /**
     * This and the next three static accessors each return the adapter's mContext; the delegates
     * call them with AnswerAdapter.this to get a context for image loading.
     */
    public static Context contextForImageA(AnswerAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForImageB(AnswerAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForVideo(AnswerAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForDefault(AnswerAdapter adapter) {
        return adapter.mContext;
    }
}
