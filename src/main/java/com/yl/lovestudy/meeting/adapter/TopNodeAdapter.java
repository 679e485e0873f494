/*
 * Renders top navigation tabs whose root view is a ScaleTextView. When a tab gains focus, it
 * becomes the remembered oldScaleTextView and its type is reported through TopNodeCall, so moving
 * focus, not clicking, is what picks a tab.
 */
package com.yl.lovestudy.meeting.adapter;

import android.content.Context;
import android.view.View;

import com.yl.lovestudy.R;
import com.yl.lovestudy.meeting.bean.TopNode;
import com.yl.lovestudy.widget.ScaleTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TopNodeAdapter extends CommonAdapter<TopNode> {

    /**
     * The last tab to gain focus, null until any tab has gained focus; getOldScaleTextView exposes
     * it.
     */
    private ScaleTextView oldScaleTextView;

    private TopNodeCall topNodeCall;

    public void setTopNodeCall(TopNodeCall topNodeCall) {
        this.topNodeCall = topNodeCall;
    }

    public TopNodeAdapter(Context context, List<TopNode> datas) {
        super(context, R.layout.meeting_item_top_node, datas);
    }

    public ScaleTextView getOldScaleTextView() {
        return oldScaleTextView;
    }

    @Override
    protected void convert(ViewHolder holder, TopNode topNode, int position) {
        holder.setText(R.id.tv_content,topNode.getTitle());

        ScaleTextView scaleTextView= (ScaleTextView)holder.getConvertView();
        scaleTextView.setFocusChangeCall((View view, boolean hasFocus) -> {
            if(hasFocus){
                // The previous tab's colour is reset before the newly focused view is remembered
                // in its place.
                if(oldScaleTextView!=null){
                    oldScaleTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                oldScaleTextView=(ScaleTextView)view;
                scaleTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                // Optional callback, invoked only when a tab gains focus, with that tab's type.
                if(topNodeCall!=null){
                    topNodeCall.onTopNodeCall(topNode.getType());
                }
            }else {
                scaleTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        });
    }

    public interface TopNodeCall{
        void onTopNodeCall(int type);
    }
}
