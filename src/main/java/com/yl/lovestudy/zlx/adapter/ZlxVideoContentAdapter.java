/*
 * Binds video content items to the zlx_item_content layout using the same name and thumbnail logic
 * as the main item adapter. It forwards every focus gain or loss of a row to an optional
 * OnFocusChangeCall, together with that row's bound position.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.zlx.bean.ZLXContent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxVideoContentAdapter extends CommonAdapter<ZLXContent> {

    private OnFocusChangeCall onFocusChangeCall;

    public void setOnFocusChangeCall(OnFocusChangeCall onFocusChangeCall) {
        this.onFocusChangeCall = onFocusChangeCall;
    }

    public ZlxVideoContentAdapter(Context context, List<ZLXContent> datas) {
        super(context, R.layout.zlx_item_content, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZLXContent content, int position) {
        ImageView iv_repository = holder.getView(R.id.iv_repository);
        holder.setText(R.id.tv_name, content.getFullVideoName());
        ImageManager.getInstance().loadImage(mContext, content.getImagePath(), iv_repository);
        // A new listener is set on each bind and replaces the one from the row's earlier binding,
        // so a recycled view reports its current position.
        holder.getConvertView().setOnFocusChangeListener((view, hasFocus) -> {
            if (onFocusChangeCall != null){
                onFocusChangeCall.onFocusChangeItem(hasFocus, position);
            }
        });
    }

    public interface OnFocusChangeCall{
        void onFocusChangeItem(boolean hasFocus, int position);
    }
}
