/*
 * Binds teaching-plan entries into a RecyclerView list that uses one of three row layouts: text
 * only, one image, or a multi-image grid. The constructor registers one item delegate per layout,
 * and the adapter sends each entry to the delegate whose isForViewType check accepts it. Every
 * delegate fills the shared title, content, date and nickname fields through fillPlanInfo and
 * wires row clicks through setItemClickListeners. Only the image handling differs between them.
 * The static bind helpers forward to the adapter's own instance methods, and image taps open a
 * preview of the entry's image list.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.TeachingPlanInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;


import java.util.List;

public class TeachPlanAdapter  extends MultiItemTypeAdapter<TeachingPlanInfo> {

    /**
     * Registration only adds the delegates. Which layout a row gets is decided by the isTextOnly,
     * isSingleImage and isMultiImage flags on TeachingPlanInfo.
     */
    public TeachPlanAdapter(Context context, List<TeachingPlanInfo> datas) {
        super(context, datas);
        addItemViewDelegate(new TextPlanItem());
        addItemViewDelegate(new SingleImagePlanItem());
        addItemViewDelegate(new MultiImagePlanItem());
    }

    /** 多类型 item 布局：纯文本 */
    public class TextPlanItem extends BaseItemDelegate<TeachingPlanInfo> {
        public TextPlanItem() { super(R.layout.item_teach_plan_text); }

        @Override
        public void convert(ViewHolder holder, TeachingPlanInfo planInfo, int position) {
            bindPlanInfo(TeachPlanAdapter.this, holder, planInfo);
            bindItemClicks(TeachPlanAdapter.this, holder, position);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo data, int position) {
            return data.isTextOnly();
        }
    }

    /** 多类型 item 布局：单图*/
    public class SingleImagePlanItem extends BaseItemDelegate<TeachingPlanInfo> {
        public SingleImagePlanItem() { super(R.layout.item_teach_plan_image); }

        @Override
        public void convert(ViewHolder holder, TeachingPlanInfo planInfo, int position) {
            bindPlanInfo(TeachPlanAdapter.this, holder, planInfo);
            ImageView imageView = holder.getView(R.id.iv_teach_image1);
            // Only the first URL is read, because this layout has a single ImageView. An entry
            // routed here needs a non-empty image list, or get(0) throws.
            ImageLoaderUtils.getInstance().loadImage(getContext(TeachPlanAdapter.this), planInfo.getImageList().get(0), imageView);
            bindItemClicks(TeachPlanAdapter.this, holder, position);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo data, int position) {
            return data.isSingleImage();
        }
    }

    /** 多类型 item 布局：多图 */
    public class MultiImagePlanItem extends BaseItemDelegate<TeachingPlanInfo> {
        public MultiImagePlanItem() { super(R.layout.item_teach_plan_images); }

        @Override
        public void convert(ViewHolder holder, TeachingPlanInfo planInfo, int position) {
            bindPlanInfo(TeachPlanAdapter.this, holder, planInfo);
            bindImages(TeachPlanAdapter.this, holder, planInfo.getImageList());
            bindItemClicks(TeachPlanAdapter.this, holder, position);
        }

        @Override
        public boolean isForViewType(TeachingPlanInfo data, int position) {
            return data.isMultiImage();
        }
    }

    /**
     * Static forwarding helpers: the inner delegates pass TeachPlanAdapter.this, and each call
     * lands on that adapter's instance method.
     */
    public static void bindPlanInfo(TeachPlanAdapter adapter, ViewHolder holder, TeachingPlanInfo planInfo) {
        adapter.fillPlanInfo(holder, planInfo);
    }

    public static void bindItemClicks(TeachPlanAdapter adapter, ViewHolder holder, int position) {
        adapter.setItemClickListeners(holder, position);
    }

    /**
     * Exposes the inherited mContext so the single-image delegate can hand it to the image loader.
     */
    public static Context getContext(TeachPlanAdapter adapter) {
        return adapter.mContext;
    }

    public static void bindImages(TeachPlanAdapter adapter, ViewHolder holder, List<String> imgList) {
        adapter.fillImages(holder, imgList);
    }

    private void onFirstImageClick(List<String>  imgList, View view) {
        showImagePreview(imgList, 0);
    }

    private void onSecondImageClick(List<String>  imgList, View view) {
        showImagePreview(imgList, 1);
    }

    /**
     * The count badge opens the preview at index 0, so tapping it starts from the first image
     * rather than the hidden ones.
     */
    private void onCountBadgeClick(List<String>  imgList, View view) {
        showImagePreview(imgList, 0);
    }

    /**
     * The listener receives null for both the view and the holder, so only the position it gets is
     * meaningful.
     */
    private void onItemClick(int position, View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(null, null, position);
        }
    }

    /**
     * Returning true consumes the long press only when a listener exists. Returning false lets the
     * system handle it as usual.
     */
    private boolean onItemLongClick(int position, View view) {
        if (mOnItemClickListener == null) {
            return false;
        }
        mOnItemClickListener.onItemLongClick(null, null, position);
        return true;
    }

    public final void showImagePreview(List<String>  imgList, int initialIndex) {
        ContentOpener.previewImages(mContext, imgList, null, initialIndex);
    }

    /**
     * Listeners are re-set on every bind because view holders are recycled. Each lambda captures
     * the position current at bind time.
     */
    public final void setItemClickListeners(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(position, view));
    }

    public final void fillImages(ViewHolder holder, List<String> imgList) {
        // Indices 0 and 1 are read without a check, so this needs at least two URLs.
        int imgCount = imgList.size();
        ImageView firstImage = holder.getView(R.id.iv_teach_image2);
        ImageView secondImage = holder.getView(R.id.iv_teach_image3);
        ImageView thirdImage = holder.getView(R.id.iv_teach_image4);
        LinearLayout countBadge = holder.getView(R.id.ll_image_count);

        ImageLoaderUtils.getInstance().loadImage(mContext, imgList.get(0), firstImage);
        firstImage.setOnClickListener(view -> onFirstImageClick(imgList, view));

        ImageLoaderUtils.getInstance().loadImage(mContext, imgList.get(1), secondImage);
        secondImage.setOnClickListener(view -> onSecondImageClick(imgList, view));

        // Views are reused, so every branch sets visibility explicitly. With exactly two images
        // the third slot turns INVISIBLE and keeps its space, and its click listener is cleared.
        if (imgCount == 2) {
            thirdImage.setVisibility(View.INVISIBLE);
            thirdImage.setOnClickListener(null);
        } else {
            thirdImage.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadImage(mContext, imgList.get(2), thirdImage);
        }

        // The badge appears only above three images. For example, 5 URLs show thumbnails 1 to 3
        // plus a badge reading "5", while 3 URLs hide the badge with GONE and clear its listener.
        if (imgCount > 3) {
            countBadge.setVisibility(View.VISIBLE);
            countBadge.setOnClickListener(view -> onCountBadgeClick(imgList, view));
            holder.setText(R.id.tv_image_count, "" + imgCount);
        } else {
            countBadge.setVisibility(View.GONE);
            countBadge.setOnClickListener(null);
        }
    }

    public final void fillPlanInfo(ViewHolder holder, TeachingPlanInfo planInfo) {
        holder.setText(R.id.tv_title, planInfo.getTitle());
        holder.setText(R.id.tv_content, planInfo.getContent());
        // With no prefix the date is just the formatted create date. Otherwise the prefix and the
        // date are joined by U+2000 (an en quad space), giving "prefix" + space + "yyyy-MM-dd"
        // text.
        String dateStr = TextUtils.isEmpty(planInfo.getDatePrefix()) ?
                DateUtil.str2Str(planInfo.getCreateDate(), "yyyy-MM-dd")
                : planInfo.getDatePrefix() + "\u2000" + DateUtil.str2Str(planInfo.getCreateDate(), "yyyy-MM-dd");
        holder.setText(R.id.tv_date, dateStr);
        holder.setText(R.id.tv_nickname, planInfo.getNickname());
    }
}
