/*
 * Shows node contents as list rows with a cover image, a title and a "new" badge, built from
 * zd_item_content. The badge and the cover's ratio are both reset on every bind, so a reused row
 * never keeps the look of the item it showed before. The cover URL is formatted by ZDUrlFormat for
 * unlinked items and joined to the base URL for linked ones.
 */
package com.yl.lovestudy.zd.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.glide.ImageLoaderUtils;
import com.yl.lovestudy.zd.utils.ZDUrlFormat;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Binds each NodeContent into zd_item_content. The cover's shape and image source depend on
 * whether the item has a link.
 */
public class ContentAdapter extends CommonAdapter<NodeContent> {

    public ContentAdapter(Context context, List<NodeContent> datas) {
        // ContentFragment passes the presenter's data list here.
        super(context, R.layout.zd_item_content, datas);
    }

    @Override
    public void convert(ViewHolder holder, NodeContent item, int position) {
        ConstraintLayout cl_content = holder.getView(R.id.cl_content);
        ImageView iv_cover = holder.getView(R.id.iv_cover);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_is_new = holder.getView(R.id.tv_is_new);
        tv_title.setText(item.getTitle());
        // The badge is set in both branches because rows are reused; setting only VISIBLE would
        // leave it on a later item that is not new.
        if (item.isNew()){
            tv_is_new.setVisibility(View.VISIBLE);
        }else {
            tv_is_new.setVisibility(View.GONE);
        }
        //设置高宽比
        ConstraintSet set = new ConstraintSet();
        // Cloning copies the row's current constraints, so only the cover ratio changes. Applying
        // the set on every bind lets a reused row switch between the two shapes.
        set.clone(cl_content);
        if(TextUtils.isEmpty(item.getLinkUrl())){
            // "h," makes height follow width at width:height 3:4, so a 300 px wide cover is 400 px
            // tall.
            set.setDimensionRatio(R.id.iv_cover,"h,3:4");
            set.applyTo(cl_content);
            String url = ZDUrlFormat.formatUrl(item.getIcon());
            ImageLoaderUtils.getInstance().display(mContext,url,iv_cover);
        }else {
            // Linked items get a square cover, and the cover path is appended to the base URL
            // unformatted, so it must be a path relative to that base.
            set.setDimensionRatio(R.id.iv_cover,"h,1:1");
            set.applyTo(cl_content);
            String url = Constant.getBaseUrl()+ item.getCoverPath();
            ImageLoaderUtils.getInstance().display(mContext,url,iv_cover);
        }

    }
}
