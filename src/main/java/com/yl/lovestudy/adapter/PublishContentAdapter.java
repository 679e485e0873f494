/*
 * Shows publish menu entries, each with an icon and a title.
 */
package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import butterknife.R;

import com.yl.lovestudy.bean.NewMenu;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PublishContentAdapter extends CommonAdapter<NewMenu> {
    public PublishContentAdapter(Context context, List<NewMenu> data) {
        super(context, R.layout.item_publish_content, data);
    }

    @Override
    public void convert(ViewHolder holder, NewMenu newMenu, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_icon);

        Object object = newMenu.getIcon();
        // getIcon returns Object, and only an Integer is applied, as a drawable resource id. Any
        // other type leaves the image view untouched.
        if (object instanceof Integer) {
            imageView.setImageResource((Integer) object);
        }
        holder.setText(R.id.title, newMenu.getText());
    }
}
