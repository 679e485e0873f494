/*
 * Supplies pages to a Banner carousel of sale images, each page showing one image and a position
 * counter. onCreateHolder inflates the page layout, and BannerViewHolder looks up its views once.
 * onBindView then picks the image source from the SaleBanner path: a default picture when the path
 * is empty, a drawable resource id when it is all digits, and a loaded image otherwise. The tag
 * view is always hidden.
 */
package com.yl.lovestudy.sales.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.sales.bean.SaleBanner;
import com.youth.banner.adapter.BannerAdapter;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.List;
import java.util.regex.Pattern;

public class SaleBannerAdapter extends BannerAdapter<SaleBanner, SaleBannerAdapter.BannerViewHolder> {

    public SaleBannerAdapter(List<SaleBanner> datas) {
        super(datas);
    }

    public static boolean isNumeric(String path) {
        try {
            // Accepts an optional sign followed only by digits; the pattern is compiled again on
            // each call.
            Pattern pattern = Pattern.compile("^[-+]?[\\d]*$");
            return pattern.matcher(path).matches();
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerViewHolder holder, SaleBanner data, int position, int size) {
        String path = data.getPath();
        if (TextUtils.isEmpty(path))
            holder.imageView.setImageResource(R.mipmap.ic_teacher_default);
        else if (!TextUtils.isEmpty(path) && isNumeric(path)) {
            // A numeric path is used directly as a resource id, bypassing the image loader.
            holder.imageView.setImageResource(Integer.parseInt(path));
        } else
            ImageLoaderUtils.getInstance().display(holder.itemView.getContext(), path, holder.imageView);

        holder.tagView.setVisibility(View.GONE);
        // Shows a one-based counter; for example, the first of five pages reads "1/5".
        holder.pageIndex.setText((position + 1) + "/" + size);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_image, parent, false);
        return new BannerViewHolder(layout);
    }


    public class BannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tagView;
        public TextView pageIndex;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(wseemann.media.R.id.image);
            tagView = view.findViewById(R.id.tvTag);
            pageIndex = view.findViewById(R.id.page);
        }
    }
}
