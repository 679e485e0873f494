/*
 * Pages a list of photos in a ViewPager, one zoomable image view per page. instantiateItem takes a
 * view from the recycled queue and resets it, or builds a new full-width view on black. It then
 * adds the view to the container, loads the photo's quiz picture from the base URL plus its path,
 * and routes clicks to the registered listener. destroyItem removes the page and queues its view
 * again, so views are reused as pages come and go.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.yl.lovestudy.Constant;

import com.yl.lovestudy.bean.FunPhotos;
import com.yl.lovestudy.widget.ZoomImageView;

import com.yl.lovestudy.glide.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FunImageAdapter extends PagerAdapter {

    public Context context;
    public List<FunPhotos> photos = new ArrayList<>();
    /**
     * Views of removed pages, taken back first-in first-out by instantiateItem before any new view
     * is built.
     */
    public LinkedList<ZoomImageView> recycledViews = new LinkedList<>();

    public View.OnClickListener clickListener;

    public FunImageAdapter(Context context, List<FunPhotos> pictures) {
        this.context = context;
        // Replaces the empty default list with the caller's list itself; getCount reads its size.
        photos = pictures;
    }

    private void notifyItemClick(int position, View view) {
        // The position is passed to the listener as the view's tag, so the listener reads it with
        // getTag.
        view.setTag(position);
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
            Object object) {
        ZoomImageView view = (ZoomImageView) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomImageView view = null;
        if (recycledViews.size() > 0) {
            view = recycledViews.remove();
            // reset() is called on a reused view before it shows a different photo.
            view.reset();
        } else {
            // item大小
            view = new ZoomImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setBackgroundColor(Color.BLACK);
        }
        container.addView(view);

        String pic = photos.get(position).getQuizPic();
        String url = Constant.getBaseUrl() + pic;
        ImageLoaderUtils.getInstance().loadImage(context, url, view);

        view.setOnClickListener(v -> notifyItemClick(position, v));
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the page key.
        return view == object;
    }

}
