package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.widget.treeview.TreeNode;

import java.util.List;

public interface TeacherView extends IView {
    /**
     * The tree: groups (level 1, Staff) with their teachers (level 2, DealPeople).
     */
    void showItemList(TreeNode root);

    void clearList();

    List<String> getSelectedIds();

    List<String> getAllIds();
}
