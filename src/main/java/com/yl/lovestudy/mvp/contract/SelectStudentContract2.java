/*
 * Builds a selection tree instead of a flat list: getSelectedStudents takes an Intent, getTreeNode
 * returns void, and the view receives the root TreeNode through setTreeRoot.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.treeview.TreeNode;

public interface SelectStudentContract2 {

    interface View extends IView {

        void setTreeRoot(TreeNode root);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getSelectedStudents(Intent intent);

        public abstract void getTreeNode();


    }

}
