/*
 * Supplies the row binders for a tree of classes and their students. createViewBinder maps view
 * type 1 to a class row and type 2 to a student row, and returns null for any other type. Class
 * rows show the class name, show or hide their checkbox by the adapter's hideCheckBox flag, and
 * turn an arrow when expanded. Student rows show the name beside an upper-cased initial. Both
 * binders report cb_select as their checkable view.
 */
package com.yl.lovestudy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ChildrenBean;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

import treenode.TreeNode;
import treeview.BaseNodeAdapter;

public class SelectStudentAdapter extends BaseNodeAdapter {

    /**
     * Read on every class-row bind, so it decides checkbox visibility for all class rows. It is
     * set once by the constructor.
     */
    public boolean hideCheckBox = false;

    public SelectStudentAdapter(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }


    @Override
    public BaseNodeViewBinder createViewBinder(View view, int viewType) {
        BaseNodeViewBinder viewBinder = null;
        switch (viewType) {
            case 1:
                viewBinder = new ClassViewBinder(view);
                break;
            case 2:
                viewBinder = new StudentViewBinder(view);
                break;
        }
        return viewBinder;
    }

    /**
     * Declared as an inner (non-static) class so that bind can read the enclosing adapter's
     * hideCheckBox. StudentViewBinder needs no adapter state and is static.
     */
    public class ClassViewBinder extends CheckableNodeViewBinder {

        public TextView tvName;

        public ImageView ivArrow;

        public AppCompatCheckBox cbSelect;

        public ClassViewBinder(View root) {
            super(root);
            tvName = root.findViewById(R.id.text);
            ivArrow = root.findViewById(R.id.iv_arrow);
            cbSelect = root.findViewById(R.id.cb_select);

        }

        @Override
        public void bind(TreeNode node) {
            if (node != null) {
                // The node value must be a ClassStudent, or the cast throws ClassCastException.
                ClassStudent bean = (ClassStudent) node.getValue();
                tvName.setText(bean.getClassName());
            }
            // Sits outside the null check, so checkbox visibility is set even when no node is
            // given.
            cbSelect.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
        }

        @Override
        public int getCheckableId() {
            return R.id.cb_select;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_main_d1;
        }

        @Override
        public void onExpandChanged(TreeNode treeNode, boolean isExpanded) {
            // Animates from the current angle: 90 degrees over 200 ms when opened, back to 0 when
            // closed.
            if (isExpanded) {
                ivArrow.animate().rotation(90).setDuration(200).start();
            } else {
                ivArrow.animate().rotation(0).setDuration(200).start();
            }
        }
    }

    public static class StudentViewBinder extends CheckableNodeViewBinder {

        public TextView tvName;
        public TextView tvInitial;

        public StudentViewBinder(View root) {
            super(root);
            tvInitial = root.findViewById(R.id.tv_initial);
            tvName = root.findViewById(R.id.tv_name);

        }

        @Override
        public int getCheckableId() {
            return R.id.cb_select;
        }

        @Override
        public void bind(TreeNode node) {
            if (node != null) {
                // The node value must be a ChildrenBean. The same text fills both the name and the
                // initial.
                ChildrenBean bean = (ChildrenBean) node.getValue();
                tvName.setText(bean.getText());
                tvInitial.setText(toInitial(bean.getText()));
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_main_d2;
        }

        // First character of the text, lower-case ASCII letters turned to upper case
        public final String toInitial(String text) {
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            char item = text.charAt(0);
            char targetItem = item;
            // 97 to 122 are the ASCII codes of 'a' to 'z', and subtracting 32 gives the upper-case
            // letter. For example, 'm' (109) becomes 'M' (77). Digits, upper-case letters and
            // non-ASCII characters pass through unchanged.
            if (item <= 122 && item >= 97) {
                targetItem = (char) (item - 32);
            }
            return String.valueOf(targetItem);
        }
    }

}
