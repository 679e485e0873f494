/*
 * Shows a checklist of Dimension items, each with a check icon, and greys out view-only items,
 * which cannot be toggled. Tapping an item's option area flips its checked flag in the data and
 * swaps the icon in place. It then tells the OnCheckedChangeListener whether every item is now
 * checked, so a select-all control can follow. Tapping the row itself passes only the position to
 * the inherited item click listener.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import com.yl.lovestudy.evaluation.bean.Dimension;

public class LevelEvaluationWindowAdapter extends CommonAdapter<Dimension> {

    /**
     * Receives the all-checked result after each toggle; it may stay null.
     */
    public OnCheckedChangeListener listener;

    public LevelEvaluationWindowAdapter(Context context, List<Dimension> datas) {
        super(context, R.layout.item_select_checkbox, datas);
    }

    @Override
    public void convert(ViewHolder holder, Dimension model, int position) {
        String name = model.getName();
        ImageView optionIv = holder.getView(R.id.iv_option);
        holder.setText(R.id.tv_item_name, name);
        // 设置查看状态
        if (model.isViewOnly()){
            holder.setTextColor(R.id.tv_item_name, mContext.getResources().getColor(R.color.grey));
        }else{
            holder.setTextColor(R.id.tv_item_name, mContext.getResources().getColor(R.color.main_black));
        }
        // 选择状态
        if (model.isChecked()){
            optionIv.setImageResource(R.mipmap.icon_window_checked);
        }else{
            optionIv.setImageResource(R.mipmap.icon_window_unchecked);
        }
        View optionLl = holder.getView(R.id.ll_option);
        optionLl.setOnClickListener(v->{
            onCheckToggled(model, optionIv, v);
        });
        holder.getConvertView().setOnClickListener(v->{
            onItemClick(position, v);
        });
    }

    //是否全部选择
    public boolean isAllChecked(){
        // Counts checked items from the start and stops at the first unchecked one, so the count
        // reaches the size only when all are checked. For example, [checked, unchecked, checked]
        // gives 1 against 3, which is false. An empty list gives 0 == 0, which is true.
        int i = 0;
        for (Dimension item:mDatas) {
            if (item.isChecked()){
                i++;
            }else{
                break;
            }
        }
        return i == mDatas.size();
    }

    private void onItemClick(int pos, View v){
        // 触发其他操作
        if (null != mOnItemClickListener) {
            // Receivers get null for the view and the holder and must rely on pos alone.
            mOnItemClickListener.onItemClick(null, null, pos);
        }
    }

    private void onCheckToggled(Dimension item, ImageView optionIv, View v){
        // 查看不用修改选中状态
        if (item.isViewOnly()){
            // View-only items keep their state, and the listener is not notified.
            return;
        }
        if (item.isChecked()){
            // 已选中, 取消选中
            item.setChecked(false);
            // The icon is changed directly on the bound view instead of through a notify, so the
            // row is not rebound.
            optionIv.setImageResource(R.mipmap.icon_window_unchecked);
        }else {
            // 未选中, 设为选中
            item.setChecked(true);
            optionIv.setImageResource(R.mipmap.icon_window_checked);
        }
        if (null != listener)
            // 通知全选按钮切换选中状态
            listener.onCheckedChanged(isAllChecked());
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 全选按钮接口
     */
    public interface OnCheckedChangeListener {

        public void onCheckedChanged(boolean isChecked);
    }
}
