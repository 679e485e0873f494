/*
 * Supplies view binders for a checkable tree of DimensionItem nodes. ClassViewBinder draws branch
 * nodes with a name, a checkbox and an arrow that rotates on expand and collapse.
 * StudentViewBinder draws leaf nodes with a name and an uppercase first-letter badge. Both binders
 * read the node value as a DimensionItem and report cb as their checkable view. ClassViewBinder
 * decides whether its checkbox is visible through the static shouldHideCheckbox helper, passing
 * its adapter field.
 */
package com.yl.lovestudy.evaluation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.netease.nim.yl.R;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

import advice.DimensionItem;

import treeadapter.BaseNodeAdapter;

import tree.TreeNode;

public class SelectDimensionAdapter extends BaseNodeAdapter {

    // 是否隐藏复选框
    public static boolean shouldHideCheckbox(final SelectDimensionAdapter adapter){
        throw null;
    }

    /**
     * 班级展示的非叶子节点扩展
     */
    public class ClassViewBinder extends CheckableNodeViewBinder{

        public TextView nameView;
        public ImageView arrowView;
        public SelectDimensionAdapter adapter;
        public AppCompatCheckBox checkBox;

        protected ClassViewBinder(){
            super(null);
        }

        @Override
        public void bind(TreeNode node){
            if(null!=node){
                // The node value must be a DimensionItem, or this cast throws ClassCastException.
                DimensionItem itemEntity = (DimensionItem)node.getValue();
                // 设置班级名称
                nameView.setText(itemEntity.getName());
            }
            // This runs even for a null node, so checkbox visibility is set on every bind.
            checkBox.setVisibility(shouldHideCheckbox(adapter) ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getLayoutId() {
            return 2131558775;
        }

        @Override
        public int getCheckableId() {
            return R.id.cb;
        }

        /**
         * The arrow animates over 200 ms to an absolute 90 degrees when expanded and back to 0
         * when collapsed, so repeated calls end at the same angle.
         */
        @Override
        public void onExpandChanged(TreeNode node, boolean expanded) {
            // 展开
            if (expanded) {
                // 旋转箭头
                arrowView.animate().rotation(90f).setDuration(200).start();
            } else {
                // 复原箭头
                arrowView.animate().rotation(0).setDuration(200).start();
            }
        }
    }

    /**
     * 学生展示的叶子节点扩展
     */
    public static class StudentViewBinder extends CheckableNodeViewBinder{

        public TextView nameView;
        public TextView initialView;

        protected StudentViewBinder(){
            super(null);
        }

        @Override
        public void bind(TreeNode node){
            if(null!=node){
                // Leaf values are cast the same way, so they must also be DimensionItem instances.
                DimensionItem itemEntity = (DimensionItem)node.getValue();
                // 设置名称和首字母
                nameView.setText(itemEntity.getName());
                initialView.setText(getInitial(itemEntity.getName()));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_student;
        }

        @Override
        public int getCheckableId() {
            return R.id.cb;
        }

        /**
         * 获取名字的首字母
         */
        public final String getInitial(String name){
            // 判空
            if (TextUtils.isEmpty(name)){
                // A null or empty name gives an empty badge rather than an exception from charAt.
                return "";
            }
            // 判断首个字符是否为小写字母
            char first =  name.charAt(0);
            // The range 97 to 122 is ASCII 'a' to 'z', and subtracting 32 gives the uppercase
            // letter, so "li" turns 'l' (108) into 'L' (76). Any other first character, such as a
            // Chinese character or a digit, is returned unchanged.
            if (first <= 122 && first >= 97) {
                // 小写转换为大写
                first -= 32;
            }
            return String.valueOf(first);
        }
    }
}
