/*
 * Binds a multi-select list of students. Each row shows a name, a one-letter initial badge and a
 * check icon mirroring isSelected(). Tapping the icon flips the flag on the shared item and
 * notifies that row with a "changeBg" payload. onBindViewHolder handles that payload by only
 * resyncing the check icon instead of doing a full rebind.
 */
package com.yl.lovestudy.kitchen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.yl.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import com.yl.lovestudy.kitchen.bean.KitchenSelectableStudent;

import java.util.List;

/**
 * 选择学生的适配器
 */
public class KitchenSelectStudentAdapter extends CommonAdapter<KitchenSelectableStudent> {

    public KitchenSelectStudentAdapter(Context context, List<KitchenSelectableStudent> datas) {
        super(context, R.layout.item_kitchen_select_student, datas);
    }

    @Override
    public void convert(ViewHolder holder, KitchenSelectableStudent item, int position) {
        TextView tvInitials = holder.getView(R.id.tv_initials);
        TextView tvName = holder.getView(R.id.tv_title);
        ImageView ivSelect = holder.getView(R.id.iv_check);
        tvName.setText(item.getName());
        tvInitials.setText(getInitialLetter(item.getName()));

        if(item.isSelected()){
            ivSelect.setSelected(true);
        }else{
            ivSelect.setSelected(false);
        }

        // The lambda captures this bind's position, which is the row notified on toggle.
        ivSelect.setOnClickListener(v -> toggleSelection(item, position, v));
    }

    /**
     * 获取名称首字母，小写字母转为大写
     */
    public final String getInitialLetter(String name){
        // A null or empty name gives an empty badge.
        if(TextUtils.isEmpty(name)){
            return "";
        }
        char c = name.charAt(0);
        if (c >= 'a' && c <= 'z') {  // 判断是否为小写字母
            // Subtracting 32 maps ASCII lower case to upper case: 'a' (97) becomes 'A' (65). Any
            // other first character, including a non-Latin one, is returned unchanged.
            c -= 32;                 // 转为大写
        }
        return String.valueOf(c);
    }

    /**
     * 更改“是否选中”的值
     */
    private void toggleSelection(KitchenSelectableStudent item, int position, View v){
        item.setSelected(!item.isSelected());

        // 使用payload通知更新
        notifyItemChanged(position,"changeBg");
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        if (payloads == null || payloads.size() == 0) {
            super.onBindViewHolder(holder, position);
            return;
        }

        KitchenSelectableStudent item = getDatas().get(position);
        ImageView ivSelect = holder.getView(R.id.iv_check);
        if(item.isSelected()){
            ivSelect.setSelected(true);
        }else{
            ivSelect.setSelected(false);
        }
    }

}
