/*
 * Feeds a RecyclerView with NodeContent rows, picking one of six item delegates by whether the
 * item has a video URL and which content kind its flags report. Every delegate reuses the same
 * helpers for text, author and time, the reset of swipe controls, and listeners. Each row has a
 * swipe panel that slides along X; openedView holds the last panel that finished opening, so
 * opening a panel first slides the previous one away, and touching or clicking a row closes it.
 * Row and action clicks go to the item click listener, and a "like" payload refreshes only the
 * like count.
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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.VideoPath;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import com.yl.lovestudy.adapter.BaseItemDelegate;

import java.util.List;

public class TrainingAdapter extends MultiItemTypeAdapter<NodeContent> {
  /**
   * Last swipe panel whose open animation finished. It is set only in animateShow's end callback
   * and never cleared, so after a hide it still points at the hidden panel. The translationX check
   * in animateHide and hideView then makes repeated hides do nothing.
   */
  public View openedView = null;

  /**
   * Dark-gray fill with corners of 3dp, converted to pixels for the screen density when the
   * adapter is built.
   */
  public PaintDrawable roundedBackground;

  public TrainingAdapter(Context context, List<NodeContent> data) {
    super(context, data);
    roundedBackground = new PaintDrawable(Color.DKGRAY);
    roundedBackground.setCornerRadius(DisplayUtils.dp2px(context, 3.0F));
    // The base adapter gets each row's view type from these delegates, so they are registered
    // before any bind.
    registerDelegates();
  }

  /**
   * 查看图片
   */
  private void showPreview(List images, View sourceView) {
    // Opens the preview on the whole list, starting at the first image.
    ContentOpener.openImagePreview(mContext, images, null, 0);
  }
  /**
   * The first two slots are loaded without a check, so the list needs at least two URIs. With 2
   * URIs the third slot is INVISIBLE and keeps its space. With 5 URIs the first three are loaded
   * and a badge reading 5 opens the full preview.
   */
  public void bindImageGrid(ViewHolder holder, List<String> uris) {
    int size = uris.size();
    //设置图片
    ImageView iv1 = (ImageView) holder.getView(R.id.iv_img1);
    ImageView iv2 = (ImageView) holder.getView(R.id.iv_img2);
    ImageView iv3 = (ImageView) holder.getView(R.id.iv_img3);
    ImageLoaderUtils.getInstance().loadImage(mContext, uris.get(0), iv1);
    ImageLoaderUtils.getInstance().loadImage(mContext, uris.get(1), iv2);

    if (size == 2) {
      iv3.setVisibility(View.INVISIBLE);
    } else {
      iv3.setVisibility(View.VISIBLE);
      ImageLoaderUtils.getInstance().loadImage(mContext, uris.get(2), iv3);
    }

    //多出几张图的文字
    if (size > 3) {
      holder.setVisible(R.id.tbl_image_count, true)
              .setText(R.id.tv_image_count, size + "")
              //点击查看图片
              .setOnClickListener(R.id.tbl_image_count, v -> showPreview(uris, v));
    } else {
      // Holders are recycled, so the listener is cleared; otherwise a row that once had more than
      // three images would keep opening the old list.
      holder.setVisible(R.id.tbl_image_count, false)
              .setOnClickListener(R.id.tbl_image_count, null);
    }
  }

  /**
   * Closes the panel at once, with no animation, by moving it right by its own width and removing
   * it from layout. Returns false for null or for a panel already away from 0, so it acts only on
   * an open panel.
   */
  public boolean hideView(View view) {
    if (view != null && view.getTranslationX() == 0) {
      view.setTranslationX(view.getWidth());
      view.setVisibility(View.GONE);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Animated form of hideView: the panel slides right by its width and becomes GONE only when the
   * slide ends. Returns true only when it started a close, and onItemTouch passes that back as the
   * touch result.
   */
  public boolean animateHide(View view) {
    if (view == null || view.getTranslationX() != 0) {
      return false;
    }
    view
      .animate()
      .translationX(view.getWidth())
      .setListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
          view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
      });
    return true;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
    // An empty payload list means a full rebind through the delegates; a non-empty list is a
    // partial update that leaves the rest of the row as it was.
    if (payloads == null || payloads.size() == 0) {
      super.onBindViewHolder(holder, position);
    } else {
      NodeContent item = mDatas.get(position);
      // Only a "like" first payload does anything: it refreshes the count and slides the open
      // panel closed. Other payloads change nothing.
      if ("like".equals((String) payloads.get(0))) {
        holder.setText(R.id.tv_like_count, item.getLikeCount());
        animateHide(openedView);
      }
    }
  }

  @Override
  public void onViewRecycled(@NonNull ViewHolder holder) {
    super.onViewRecycled(holder);
    // 释放图片资源
    ImageView imageView = (ImageView) holder.getView(R.id.iv_thumb);
    ImageView coverView = (ImageView) holder.getView(R.id.iv_cover);
    // Layouts differ, so either view may be missing from this holder. Glide's clear cancels the
    // pending load, so a recycled view doesn't get the old row's image.
    if (imageView != null) {
      Glide.with(mContext).clear(imageView);
    }
    if (coverView != null) {
      Glide.with(mContext).clear(coverView);
    }
  }

  /**
   * An open panel (visible at translationX 0) is slid closed; any other is slid open.
   */
  public void toggleSwipe(View swipeView) {
    if (swipeView == null) {
      return;
    }
    // bindCommonViews leaves the panel INVISIBLE, so it fails this test even at 0, and the first
    // toggle after a bind opens it.
    if (swipeView.getTranslationX() == 0 && swipeView.getVisibility() == View.VISIBLE) {  // 判断是否展开
      animateHide(swipeView);
    } else {
      animateShow(swipeView);
    }
  }

  public void bindTime(ViewHolder holder, NodeContent node) {
    // Author name and creation time, joined by a wide space; DateUtil.str2Str reformats the time
    // to month-day hour:minute.
    holder.setText(
      R.id.tv_time,
      node.getAuthorName() + "\u2000" + DateUtil.str2Str(node.getCreateTime(), "MM-dd HH:mm")
    );
  }


  /**
   * Runs on every bind in all delegates, which resets controls a previous row may have shown. The
   * more, swipe and scan views go INVISIBLE and keep their space; both extra views go GONE.
   */
  public void bindCommonViews(ViewHolder holder, NodeContent node) {
    bindTime(holder, node);
    holder
            .getView(R.id.iv_more)
            .setVisibility(View.INVISIBLE);
    holder
            .getView(R.id.iv_swipe_btn)
            .setVisibility(View.INVISIBLE);
    holder
            .getView(R.id.tv_swipe_scan)
            .setVisibility(View.INVISIBLE);
    holder.getView(R.id.tbl_swipe_extra).setVisibility(View.GONE);
    holder.getView(R.id.tv_swipe_extra).setVisibility(View.GONE);
  }

  public void bindTextContent(ViewHolder holder, NodeContent node) {
    String text = node.getContent();
    // TextUtils.isEmpty treats null as empty, so a post with no text hides the content view
    // instead of showing a blank line.
    if (TextUtils.isEmpty(text)) {
      holder.setVisible(R.id.tv_content, false);
    } else {
      holder.setVisible(R.id.tv_content, true);
      holder.setText(R.id.tv_content, text);
    }
  }

  private boolean onItemTouch(View v, MotionEvent event) {
    // Returning true consumes the touch, so a touch that closes an open panel does not also reach
    // the row's own click handling. With no open panel it returns false and the touch goes on as
    // usual.
    return animateHide(openedView);
  }

  private void onItemClick(ViewHolder holder, int position, View v) {
    if (mOnItemClickListener != null) {
      // Reports the whole row view, unlike onActionClick, which reports the tapped child. Any open
      // panel is then closed at once.
      mOnItemClickListener.onItemClick(holder.getConvertView(), holder, position);
    }
    hideView(openedView);
  }

  private void onSwipeButtonClick(ViewHolder holder, View v) {
    // The scan button toggles iv_swipe_btn, the panel that animateShow and animateHide slide.
    toggleSwipe(holder.getView(R.id.iv_swipe_btn));
  }

  /**
   * 操作按钮点击
   */
  private void onActionClick(ViewHolder holder, int position, View v) {
    if (mOnItemClickListener != null) {
      // The listener gets the tapped view, so it can tell the actions apart by id.
      mOnItemClickListener.onItemClick(v, holder, position);
    }
    // Only the like action closes the panel here. If a "like" payload rebind follows, its
    // animateHide finds the panel already away from 0 and does nothing.
    if (v.getId() == R.id.tv_swipe_like) {
      hideView(openedView);
    }
  }

  /**
   * 展开item
   */
  public void animateShow(View swipeView) {
    // 先隐藏其他展开item
    animateHide(openedView);
    //展开当前
    swipeView
            .animate()
            .translationX(0)
            .setListener(new Animator.AnimatorListener() {
              @Override public void onAnimationStart(Animator animator) {
                // Made VISIBLE as the slide starts so it can be seen; the panel may have been GONE
                // or INVISIBLE.
                swipeView.setVisibility(View.VISIBLE);
              }

              @Override public void onAnimationEnd(Animator animator) {
                // Recorded only when the slide ends, so until then the previous panel is still
                // openedView.
                openedView = swipeView;
              }

              @Override public void onAnimationCancel(Animator animator) {
              }

              @Override public void onAnimationRepeat(Animator animator) {
              }
            });
  }

  //====================================================================================
  //================================注册注入item=========================================
  //====================================================================================
  public void registerDelegates() {
    //注册注入item
    addItemViewDelegate(new TextDelegate(R.layout.item_node_text));
    // Every delegate except PlainImageDelegate also requires an empty video URL. A row with a
    // video URL therefore matches VideoDelegate, and PlainImageDelegate as well if it is flagged
    // as a plain image.
    addItemViewDelegate(new AvatarImageDelegate(R.layout.item_node_avatar));
    addItemViewDelegate(new ThumbImageDelegate(R.layout.item_node_thumb));
    addItemViewDelegate(new MultiImageDelegate(R.layout.item_node_multi));
    addItemViewDelegate(new VideoDelegate(R.layout.item_node_video));
    addItemViewDelegate(new PlainImageDelegate(R.layout.item_node_plain));
  }

  public class MultiImageDelegate extends BaseItemDelegate<NodeContent> {
    public MultiImageDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      // getVideoPath() is dereferenced here, so it must be non-null for every row checked.
      return TextUtils.isEmpty(item.getVideoPath().getUrl()) && item.isMultiImage();
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      bindImageGrid(holder, node.getImages());
      bindListeners(holder, position);
    }
  }

  public class TextDelegate extends BaseItemDelegate<NodeContent> {
    public TextDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      return TextUtils.isEmpty(item.getVideoPath().getUrl()) && item.isText();
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      bindListeners(holder, position);
    }
  }

  public class AvatarImageDelegate extends BaseItemDelegate<NodeContent> {
    public AvatarImageDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      return TextUtils.isEmpty(item.getVideoPath().getUrl()) && item.isAvatarImage();
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      // Avatar and thumb rows show only the first image, in iv_thumb, so getImages() must not be
      // empty.
      ImageLoaderUtils.getInstance()
              .loadImage(
                      mContext,
                node.getImages().get(0),
                              (ImageView) holder.getView(R.id.iv_thumb)
                      );
      bindListeners(holder, position);
    }
  }

  public class ThumbImageDelegate extends BaseItemDelegate<NodeContent> {
    public ThumbImageDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      return TextUtils.isEmpty(item.getVideoPath().getUrl()) && item.isThumbImage();
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      ImageLoaderUtils.getInstance()
              .loadImage(
                      mContext,
                node.getImages().get(0),
                              (ImageView) holder.getView(R.id.iv_thumb)
                      );
      bindListeners(holder, position);
    }
  }

  public class PlainImageDelegate extends BaseItemDelegate<NodeContent> {
    public PlainImageDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      // Unlike the other delegates that aren't for video, this test does not require an empty
      // video URL.
      return item.isPlainImage();
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      // The cover path is relative, so Constant.getBaseUrl() is put in front of it. An empty path
      // falls back to the default picture.
      String url = node.getCoverPath();
      if (TextUtils.isEmpty(url)) {
        //没有图片地址时显示默认图
        ImageLoaderUtils.getInstance()
                .loadResource(
                        mContext,
                              R.mipmap.ic_image_default,
                              (ImageView) holder.getView(R.id.iv_cover)
                      );
      } else {
        ImageLoaderUtils.getInstance()
                .loadImage(
                        mContext,
                              Constant.getBaseUrl() +
                                      url,
                              (ImageView) holder.getView(R.id.iv_cover)
                      );
      }
      bindListeners(holder, position);
    }
  }

  public class VideoDelegate extends BaseItemDelegate<NodeContent> {
    public VideoDelegate(@LayoutRes int layoutId) {
      super(layoutId);
    }

    @Override public boolean isForViewType(NodeContent item, int position) {
      // Any non-empty video URL claims the row, whatever its content flags.
      return !TextUtils.isEmpty(item.getVideoPath().getUrl());
    }

    @Override
    public void convert(ViewHolder holder, NodeContent node, int position) {
      bindTextContent(holder, node);
      bindCommonViews(holder, node);
      bindListeners(holder, position);
      VideoPath videoPath = node.getVideoPath();
      // Without a VideoPath the cover falls back to a default picture and the duration reads
      // 00:00, so a recycled holder doesn't keep the previous row's values.
      if (videoPath != null) {// 设置视频封面
        ImageLoaderUtils.getInstance()
                .loadImage(
                        mContext,
                        videoPath.getCoverUrl(),
                        (ImageView) holder.getView(R.id.video_view)
                );
        holder.setText(R.id.tv_video_duration, videoPath.getDuration());
      } else {
        ImageLoaderUtils.getInstance()
                .loadResource(
                        mContext,
                              R.mipmap.ic_video_default,
                              (ImageView) holder.getView(R.id.video_view)
                      );
        holder.setText(R.id.tv_video_duration, "00:00");
      }
    }
  }

  /**
   * Sets up every row listener. position is captured at bind time, so the handlers report the
   * position from the last bind. The touch listener is set on all rows, click-disabled ones
   * included.
   */
  public void bindListeners(ViewHolder holder, int position) {
    holder.itemView.setOnTouchListener((v, event) ->
        onItemTouch(v, event));

    // Click-disabled rows have their item click listener cleared.
    if(!getDatas().get(position).isClickDisabled()){
      holder.itemView.setOnClickListener(v ->
              onItemClick(holder, position, v));
    } else {
      holder.itemView.setOnClickListener(null);
    }

    // The scan button toggles this row's swipe panel.
    holder.setOnClickListener(
        R.id.tv_swipe_scan,
        v -> onSwipeButtonClick(holder, v)
    );
    // Like, action and more share one listener; onActionClick tells them apart by view id.
    View.OnClickListener swipeActionListener = v -> onActionClick(holder, position, v);
    holder.setOnClickListener(
        R.id.tv_swipe_like,
        swipeActionListener
    );
    holder.setOnClickListener(
        R.id.tbl_swipe_action,
        swipeActionListener
    );
    holder.setOnClickListener(
        R.id.iv_more,
        swipeActionListener
    );
  }
}
