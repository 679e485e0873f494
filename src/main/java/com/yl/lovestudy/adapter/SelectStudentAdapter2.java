/*
 * Supplies row binders for a two-level tree of classes and their students, used for picking
 * students. View type 1 gets a class row with a name, an expand arrow and a checkbox. View type 2
 * gets a student row with the name and a one-letter badge, and any other type gets null. Each
 * class row reads the single-selection flag given at construction to decide whether to hide its
 * checkbox.
 */
package com.yl.lovestudy.adapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yl.lovestudy.R;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.widget.treeview.TreeNode;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewBinder;
import com.yl.lovestudy.widget.treeview.base.BaseNodeViewFactory;
import com.yl.lovestudy.widget.treeview.base.CheckableNodeViewBinder;

public class SelectStudentAdapter2 extends BaseNodeViewFactory {

    private boolean mIsSingleSelection = false;

    public SelectStudentAdapter2(boolean isSingleSelection) {
        this.mIsSingleSelection = isSingleSelection;
    }

    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new ClassViewBinder(view);
            case 2:
                return new StudentViewBinder(view);
            default:
                return null;
        }
    }

    /**
     * Inner rather than static so bindView can read the enclosing factory's single-selection flag.
     */
    public class ClassViewBinder extends CheckableNodeViewBinder {


        TextView textView;
        ImageView imageView;
        AppCompatCheckBox checkBox;

        public ClassViewBinder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_class_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb);
        }

        @Override
        public int getCheckableViewId() {
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_class;
        }

        @Override
        public void bindView(TreeNode treeNode) {
            if (null != treeNode) {
                ClassStudent classStudent = (ClassStudent) treeNode.getValue();
                textView.setText(classStudent.getText());
            }
            // Runs even when the node is null, so the checkbox visibility always follows the
            // selection mode.
            checkBox.setVisibility(SelectStudentAdapter2.this.mIsSingleSelection ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onNodeToggled(TreeNode treeNode, boolean expand) {
            // Turns the arrow to 90 degrees over 200 ms when the class expands, and back to 0
            // degrees when it collapses.
            if (expand) {
                imageView.animate().rotation(90).setDuration(200).start();
            } else {
                imageView.animate().rotation(0).setDuration(200).start();
            }
        }
    }

    public static class StudentViewBinder extends CheckableNodeViewBinder {

        TextView tvHead;
        TextView textView;
        private static final int[] COLOR = {R.drawable.shape_circle_blue,
                R.drawable.shape_circle_green, R.drawable.shape_circle_orange, R.drawable.shape_circle_red};

        public StudentViewBinder(View itemView) {
            super(itemView);
            tvHead = (TextView) itemView.findViewById(R.id.tv_student_head);
            textView = (TextView) itemView.findViewById(R.id.tv_student_name);
        }

        @Override
        public int getCheckableViewId() {
            // Student rows are checked through a view with the same id as class rows.
            return R.id.cb;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_student;
        }

        @Override
        public void bindView(TreeNode treeNode) {
            if (null != treeNode) {
                ClassStudent.ChildrenBean classStudent = (ClassStudent.ChildrenBean) treeNode.getValue();
                textView.setText(classStudent.getText());
                // The badge shows a single character taken from the start of the student's name.
                tvHead.setText(getStudentName(classStudent.getText()));
            }

        }

        private String getStudentName(String name) {
            if (TextUtils.isEmpty(name)) return "";

            // Only ASCII lowercase letters (97 to 122) are shifted down by 32 to uppercase, so 'm'
            // (109) becomes 'M' (77); digits, uppercase and non-Latin characters pass unchanged,
            // and an empty or null name gives an empty badge.
            int chr = name.charAt(0);
            if (chr <= 122 && chr >= 97)
                chr -= 32;

            return String.valueOf((char) chr);
        }
    }
}
