/*
 * Supplies tree-view binders for a two-level staff picker: view type 1 builds a group row and view
 * type 2 a teacher row, and other types get null. Group rows show a Staff type name, rotate an
 * arrow when expanded or collapsed, and show or hide their checkbox from the factory's
 * hideCheckboxes flag. Teacher rows show a DealPeople name and its first character, upper-cased
 * when it is an ASCII lowercase letter. Both binders report the same checkbox id as their
 * checkable view.
 */
package com.yl.lovestudy.sales.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.netease.nim.yl.R;
import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

import com.yl.lovestudy.widget.treeview.TreeNode;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewFactory;

public class SelectTeacherAdapter extends BaseNodeViewFactory {

    /**
     * ClassViewBinder reads this on every bind, so changing it affects rows bound afterwards.
     */
    public boolean hideCheckboxes = false;

    public SelectTeacherAdapter(boolean hide) {
        this.hideCheckboxes = hide;
    }

    // 1: class node, 2: teacher node
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new ClassViewBinder(view);
            case 2:
                return new TeacherViewBinder(view);
            default:
                break;
        }
        // Only view types 1 and 2 produce a binder. Any other type returns null to the tree view.
        return null;
    }

    /**
     * Declared as an inner class so that bind can read the enclosing factory's hideCheckboxes.
     */
    public class ClassViewBinder extends CheckableNodeViewBinder {

        public ImageView arrowView;
        public AppCompatCheckBox checkBox;
        public TextView titleView;

        public ClassViewBinder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_staff_group);
            arrowView = view.findViewById(R.id.iv_arrow);
            checkBox = view.findViewById(R.id.id_checkbox);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_select_class_staff;
        }

        @Override
        public void onExpandChanged(TreeNode treeNode, boolean expanded) {
            if (expanded) {
                // The rotation is absolute (90 or 0 degrees over 200 ms), so repeated expand
                // events do not accumulate.
                arrowView.animate().rotation(90).setDuration(200).start();
            } else {
                arrowView.animate().rotation(0).setDuration(200).start();
            }
        }

        @Override
        public void bind(TreeNode treeNode) {
            if (treeNode != null) {
                // Group nodes must carry a Staff value, otherwise this cast throws.
                Staff typeItem = (Staff) treeNode.getValue();
                titleView.setText(typeItem.getTypeName());
            }

            // Runs even for a null node, so checkbox visibility always follows the flag.
            checkBox.setVisibility(hideCheckboxes ? View.GONE : View.VISIBLE);

        }

        @Override

        public int getCheckableId() {
            return R.id.id_checkbox;
        }
    }


    /**
     * This class is static and so cannot see hideCheckboxes. Teacher rows keep whatever checkbox
     * visibility their layout gives them.
     */
    public static class TeacherViewBinder extends CheckableNodeViewBinder {
        public TextView nameView;
        public TextView initialView;


        public TeacherViewBinder(View view) {
            super(view);
            this.initialView = view.findViewById(R.id.tv_initial);
            this.nameView = view.findViewById(R.id.tv_name);
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_select_teacher_staff;
        }

        @Override
        public void bind(TreeNode treeNode) {
            if (treeNode != null) {
                // Teacher nodes must carry a DealPeople value for this cast.
                DealPeople teacher = (DealPeople) treeNode.getValue();
                nameView.setText(teacher.getName());
                initialView.setText(firstLetter(teacher.getName()));
            }
        }

        @Override
        public int getCheckableId() {
            return R.id.id_checkbox;
        }

        /**
         * Null or empty names give "". Only 'a' to 'z' are shifted down by 32: "li" starts with
         * 'l' (108), which becomes 'L' (76). Digits, capitals and non-Latin characters are
         * returned unchanged.
         */
        public final String firstLetter(String name) {
            if (TextUtils.isEmpty(name)) {
                return "";
            }
            char firstLetter = name.charAt(0);
            if (firstLetter <= 'z' && firstLetter >= 'a') {
                firstLetter -= 32;
            }
            return String.valueOf(firstLetter);
        }
    }
}
