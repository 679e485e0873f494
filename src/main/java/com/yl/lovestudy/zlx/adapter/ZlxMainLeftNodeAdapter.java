/*
 * Binds left-hand navigation nodes, each with a name and a local image resource, and reports which
 * node gains focus. Each bound row puts a focus callback on its ScaleConstraintLayout root. When a
 * row gains focus, the adapter stores that view in oldView and passes the row's position to the
 * registered LeftNodeCall, so callers learn the selected node through focus, not clicks.
 */
package com.yl.lovestudy.zlx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.utils.ImageManager;
import com.yl.lovestudy.widget.ScaleConstraintLayout;
import com.yl.lovestudy.zlx.bean.ZLXLeftNode;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ZlxMainLeftNodeAdapter extends CommonAdapter<ZLXLeftNode> {

    /**
     * Last row view that gained focus, readable through getOldView; its text color is reset when
     * another row takes focus.
     */
    private View oldView;

    private LeftNodeCall leftNodeCall;

    public void setLeftNodeCall(LeftNodeCall leftNodeCall) {
        this.leftNodeCall = leftNodeCall;
    }

    public View getOldView() {
        return oldView;
    }

    public ZlxMainLeftNodeAdapter(Context context, List<ZLXLeftNode> datas) {
        super(context, R.layout.zlx_item_main_left_node, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ZLXLeftNode leftNode, int position) {
        TextView tv_node = holder.getView(R.id.tv_node);
        tv_node.setText(leftNode.getName());
        ImageView iv_node = holder.getView(R.id.iv_node);
        ImageManager.getInstance().loadImage(mContext, Integer.valueOf(leftNode.getLeftResId()), iv_node);
        // The cast needs the item layout's root to be a ScaleConstraintLayout; any other root
        // throws ClassCastException here.
        ScaleConstraintLayout scaleConstraintLayout = (ScaleConstraintLayout) holder.getConvertView();
        scaleConstraintLayout.setFocusChangeCall((view, hasFocus) -> {
            if (hasFocus){
                if (oldView != null){
                    TextView tvNode = oldView.findViewById(R.id.tv_node);
                    tvNode.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                oldView = view;
                tv_node.setTextColor(mContext.getResources().getColor(R.color.white));
                if (leftNodeCall != null) {
                    // This is the position captured at bind time; rebinding a recycled row
                    // replaces the callback with one that holds the new position.
                    leftNodeCall.onLeftNodeCall(position);
                }
            }else {
                tv_node.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });
    }

    public interface LeftNodeCall{
        void onLeftNodeCall(int position);
    }
}
