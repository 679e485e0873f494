package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.treeview.TreeNode;

/**
 * Contract of the staff picker: the school's staff as a tree of groups (Staff) and people
 * (DealPeople), searched by name.
 */
public interface SelectStaffContract {
    interface View extends IView {
        void showStaffTree(TreeNode root);

        void hideStaffList();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void loadStaff();

        /**
         * "" shows every person again.
         */
        public abstract void searchStaff(String name);
    }
}
