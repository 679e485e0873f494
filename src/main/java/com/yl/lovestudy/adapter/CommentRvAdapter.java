/*
 * Binds comments to rows with name, content, formatted time, an optional quoted original, an
 * avatar and an optional attached image whose size is derived from the bitmap's aspect ratio.
 * Long-pressing the avatar or the name asks the OnCommentActionListener to reply, except for
 * comments by the current user; tapping the row goes to the item click listener and tapping the
 * image opens a preview. The Glide target of the attached image is kept in the image view's tag,
 * so each rebind cancels the previous load before starting a new one.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.Config;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.Comment;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.utils.DisplayUtils;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class CommentRvAdapter extends CommonAdapter<Comment> {
    /**
     * Receives reply requests; while it is null, long presses do nothing.
     */
    public OnCommentActionListener commentListener;

    public CommentRvAdapter(Context context, List<Comment> datas) {
        super(context, R.layout.item_comment, datas);
    }

    private void onItemClickInner(ViewHolder holder, int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, holder, position);
        }
    }

    /**
     * Returns false, so the long press is reported as not handled.
     */
    private boolean onCommentLongClick(Comment comment,int position, View view) {
        notifyReply(comment, position);
        return false;
    }

    private boolean onContentLongClick(Comment comment,int position, View view) {
        notifyReply(comment,position);
        return false;
    }

    /**
     * Calls onReply only with a non-empty uuid that differs from the signed-in user's uuid, so
     * long-pressing one's own comment does nothing.
     */
    public final void notifyReply(Comment comment,int position) {
        if (commentListener != null) {
            String uuid = comment.getUuid();
            String name = comment.getName();
            if (!TextUtils.isEmpty(uuid) && !uuid.equals(Config.getInstance().getUser().getUuid())) {
                commentListener.onReply(name, uuid, position);
            }
        }
    }

    private void previewImage(Comment comment, View view) {
        List<String> urls = new ArrayList<>();
        // Opens a one-item preview built from the base URL and the comment's image path.
        urls.add(Constant.getBaseUrl() + comment.getImageUrl());
        ContentOpener.openImages(mContext, urls, null,0);
    }

    @Override
    public void convert(ViewHolder holder, Comment comment, int position) {
        ImageView comment_image = holder.getView(R.id.comment_image);

        String name = comment.getName();
        // The row click listener is wired again on every bind, so it reports this row's position.
        if (!TextUtils.isEmpty(comment.getOriginalContent())) {
            // Original content is shown with a "原文：" prefix and hidden when empty.
            holder.setText(R.id.tv_original_content, "原文：" + comment.getOriginalContent());
            holder.setVisible(R.id.tv_original_content, true);
        } else {
            holder.setVisible(R.id.tv_original_content, false);
        }
        holder.getConvertView().setOnClickListener(v -> onItemClickInner(holder, position, v));

        String content = comment.getContent();
        String createTime = comment.getCreateTime();

        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.tv_content, content);
        holder.setText(R.id.tv_time, DateUtil.str2Str(createTime, "yyyy-MM-dd HH:mm"));

        String pics = comment.getAvatar();
        // With no avatar path, any pending avatar request is cleared and the drawable removed, so
        // a recycled row shows no previous avatar.
        if (!TextUtils.isEmpty(pics)) {
            ImageLoaderUtils.getInstance().loadAvatar(mContext, Constant.getBaseUrl() +
                            pics,
                    holder.getView(R.id.iv_avatar));
        } else {
            ImageView avatar = holder.getView(R.id.iv_avatar);
            Glide.with(mContext).clear(avatar);
            avatar.setImageDrawable(null);
        }

        Object previousTarget = comment_image.getTag(R.id.comment_image);
        // The tag is keyed by the image view's own id and holds the target from a previous bind;
        // clearing it stops a load still running for another comment from setting its bitmap here.
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) previousTarget);
        }

        if (TextUtils.isEmpty(comment.getImageUrl())) {
            comment_image.setVisibility(View.GONE);
        } else {
            comment_image.setVisibility(View.VISIBLE);

            // into() returns the SimpleTarget, which is stored in the tag for the check above.
            comment_image.setTag(R.id.comment_image, Glide.with(mContext).asBitmap().load(Constant.getBaseUrl() + comment.getImageUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    int w = bitmap.getWidth();// 得到真实的宽和高
                    int h = bitmap.getHeight();
                    //得到真实宽高比例
                    //画面最大宽度
                    int max_w = DisplayUtils.getScreenWidth(contextForWidthA(CommentRvAdapter.this)) - DisplayUtils.dip2px(contextForWidthB(CommentRvAdapter.this), 75);
                    ViewGroup.LayoutParams params = comment_image.getLayoutParams();
                    // Width starts at screen width minus 75dp and is scaled by the height/width
                    // ratio: up to 0.5 gives 75%, up to 1 gives 60%, below 2 gives 50%, else 30%;
                    // height keeps the bitmap's ratio. Example: 855px available and an 800x600
                    // bitmap (ratio 0.75) give width 513 and height round(600 × 513/800) = 385.
                    float rateA = h / (float) w;
                    double rateA_1 = 0.5;
                    double rateA_2 = 1;
                    int max_h;
                    if (rateA <= rateA_1) {
                        max_w = (int) (max_w * 0.75);
                    } else if (rateA_1 < rateA && rateA <= rateA_2) {
                        max_w = (int) (max_w * 0.6);
                    } else if (rateA_2 < rateA && rateA < 2) {
                        max_w = (int) (max_w * 0.5);
                    } else {
                        max_w = (int) (max_w * 0.3);
                    }
                    //求出等比例 缩放后的高度
                    max_h = Math.round(h * (max_w / (float) w));
                    //设置imageview的宽高
                    params.width = max_w;
                    params.height = max_h;
                    comment_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    comment_image.setLayoutParams(params);
                    comment_image.setImageBitmap(bitmap);
                }
            }));
        }

        // Avatar and name long presses both lead to notifyReply with this row's comment and
        // position.
        holder.getView(R.id.iv_avatar).setOnLongClickListener(view -> onCommentLongClick(comment,position, view));
        holder.getView(R.id.tv_name).setOnLongClickListener(v -> onContentLongClick(comment,position, v));
        holder.getView(R.id.comment_image).setOnClickListener(v -> previewImage(comment, v));
    }

    public void setCommentListener(OnCommentActionListener listener) {
        this.commentListener = listener;
    }

    /**
     * Receives the commenter's name and uuid plus the row position of the comment being replied
     * to.
     */
    public interface OnCommentActionListener {
        void onReply(String name, String uuid, int commentPosition);
    }

    /**
     * This accessor and the next both return mContext; the image callback uses them to measure
     * screen width and convert 75dp.
     */
    public static Context contextForWidthA(CommentRvAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForWidthB(CommentRvAdapter adapter) {
        return adapter.mContext;
    }

}
