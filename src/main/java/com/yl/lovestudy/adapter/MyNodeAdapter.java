package com.yl.lovestudy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.MyNode;
import com.yl.lovestudy.utils.ImageManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyNodeAdapter extends CommonAdapter<MyNode> {

    public MyNodeAdapter(Context context, List<MyNode> dataList){
        super(context, R.layout.item_my_node, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, MyNode myNode, int position) {
        ImageView iv = holder.getView(R.id.iv);
        // getIcon must hold a decimal integer string; any other value, including null, makes
        // Integer.valueOf throw NumberFormatException during binding.
        ImageManager.getInstance().loadImage(mContext, Integer.valueOf(myNode.getIcon()), iv);
    }
}
