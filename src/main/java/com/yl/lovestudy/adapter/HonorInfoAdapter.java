/*
 * Renders HonorInfo records in three row layouts: text only, a single image, or a grid of images.
 * The constructor registers one delegate per layout, and MultiItemTypeAdapter uses each delegate's
 * isForViewType to choose a row's layout. The chosen delegate's convert first binds the shared
 * text fields through bindTextFields, then binds its images. Tapping an image opens
 * ContentOpener's preview at that image's index in the item's list.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.HonorInfo;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;


import com.yl.lovestudy.utils.ContentOpener;
import com.yl.lovestudy.utils.DateUtil;
import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;

public class HonorInfoAdapter extends MultiItemTypeAdapter<HonorInfo> {

    public HonorInfoAdapter(Context context, List<HonorInfo> datas) {
        super(context, datas);
        registerItemTypes();
    }

    /**
     * Runs from the constructor, so all three delegates exist before the first row is bound. Which
     * delegate a row gets depends only on each delegate's isForViewType test against the item.
     */
    public final void registerItemTypes() {
        addItemViewDelegate(new TextItem(R.layout.item_honor_text));
        addItemViewDelegate(new SingleImageItem(R.layout.item_honor_image));
        addItemViewDelegate(new ImageGridItem(R.layout.item_honor_images));
    }

    /**
     * All three delegates call this. The creation time is reformatted by DateUtil.str2Str into the
     * "MM-dd HH:mm" pattern.
     */
    public final void bindTextFields(ViewHolder holder, HonorInfo honorInfo) {
        holder.setText(R.id.tv_content, honorInfo.getContent());
        holder.setText(R.id.tv_time, DateUtil.str2Str(honorInfo.getCtime(), "MM-dd HH:mm"));
    }

    /**
     * The three preview helpers differ only in the starting index they pass (0, 1 or 2). These
     * indices match iv_image_1 to iv_image_3, so the preview opens on the image that was tapped.
     */
    private void previewFirstImage(List<String> urls, View view) {
        ContentOpener.openImagePreview(mContext, urls, null, 0);
    }

    private void previewSecondImage(List<String> urls, View view) {
        ContentOpener.openImagePreview(mContext, urls, null, 1);
    }

    private void previewThirdImage(List<String> urls, View view) {
        ContentOpener.openImagePreview(mContext, urls, null, 2);
    }

    /**
     * Indices 0 and 1 are read without a check, so the list needs at least two URLs. ImageGridItem
     * only sends items for which hasMoreThanTwoPics is true. Example: with 5 URLs, three images
     * are shown, the overlay reads "5", and tapping the overlay opens the preview at index 0.
     */
    public final void bindImageGrid(ViewHolder holder, List<String> urls) {
        int imageCount = urls.size();
        final ImageView iv1 = holder.getView(R.id.iv_image_1);
        final ImageView iv2 = holder.getView(R.id.iv_image_2);
        final ImageView iv3 = holder.getView(R.id.iv_image_3);
        iv1.setOnClickListener(v -> previewFirstImage(urls, v));
        iv2.setOnClickListener(v -> previewSecondImage(urls, v));
        iv3.setOnClickListener(v -> previewThirdImage(urls, v));
        ImageLoaderUtils.getInstance().display(mContext, urls.get(0), iv1);
        ImageLoaderUtils.getInstance().display(mContext, urls.get(1), iv2);
        if (imageCount == 2) {
            // INVISIBLE rather than GONE keeps the third cell's space, so the first two images
            // keep their size and position.
            iv3.setVisibility(View.INVISIBLE);
        } else {
            iv3.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().display(mContext, urls.get(2), iv3);
        }
        if (imageCount > 3) {
            holder.setVisible(R.id.fl_image_count, true)
                    .setText(R.id.tv_image_count, "" + imageCount)
                    .setOnClickListener(R.id.fl_image_count, v -> openImageGallery(urls, v));
        } else {
            // Holders are recycled, so the overlay listener set for an item with more than three
            // images is cleared here along with hiding the overlay.
            holder.setVisible(R.id.fl_image_count, false).setOnClickListener(R.id.fl_image_count, null);
        }
    }

    private void openImageGallery(List<String> urls, View view) {
        ContentOpener.openImagePreview(mContext, urls, null, 0);
    }

    public class TextItem extends BaseItemDelegate<HonorInfo> {
        public TextItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(HonorInfo item, int position) {
            // Items without pictures use the text-only layout.
            return item.isPicsEmpty();
        }

        @Override
        public void convert(ViewHolder holder, HonorInfo honorInfo, int position) {
            bindTextFields(holder, honorInfo);
        }
    }

    public class ImageGridItem extends BaseItemDelegate<HonorInfo> {
        public ImageGridItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(HonorInfo item, int position) {
            return item.hasMoreThanTwoPics();
        }

        @Override
        public void convert(ViewHolder holder, HonorInfo honorInfo, int position) {
            bindTextFields(holder, honorInfo);
            bindImageGrid(holder, honorInfo.getPicUrls());
        }
    }

    public class SingleImageItem extends BaseItemDelegate<HonorInfo> {
        public SingleImageItem(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public boolean isForViewType(HonorInfo item, int position) {
            // Reads picUrls.get(0) in convert, so an item matched here must have at least one URL.
            return item.hasShortPicsAndContent();
        }

        @Override
        public void convert(ViewHolder holder, HonorInfo honorInfo, int position) {
            bindTextFields(holder, honorInfo);
            ImageView imageView = holder.getView(R.id.iv_image);
            ImageLoaderUtils.getInstance().display(mContext, honorInfo.getPicUrls().get(0), imageView);
            // The whole row opens the preview at index 0, using the list from getPicList rather
            // than getPicUrls.
            holder.getConvertView().setOnClickListener(v -> previewImages(honorInfo, v));
        }

        private void previewImages(HonorInfo honorInfo, View v) {
            ContentOpener.openImagePreview(mContext, honorInfo.getPicList(), null, 0);
        }
    }
}
