package com.yl.lovestudy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.BannerItem;
import com.yl.lovestudy.utils.ImageManager;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NewBannerAdapter extends BannerAdapter<BannerItem, NewBannerAdapter.NewBannerHolder> {

    public NewBannerAdapter(List<BannerItem> data) {
        super(data);
    }

    @Override
    public NewBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the view itself; parent is passed
        // only so layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title_num, parent, false);

        return new NewBannerHolder(itemView);
    }

    @Override
    public void onBindView(NewBannerHolder holder, BannerItem data, int position, int size) {
        // The path is appended to the base URL as is, with no separator added between them.
        ImageManager.getInstance().loadImage(holder.itemView.getContext(),Constant.getBaseUrl() + data.getPath(), holder.imageView);
    }

    /**
     * Holds the page's ImageView, found once when the holder is created.
     */
    class NewBannerHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        private NewBannerHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.image);
        }
    }
}
