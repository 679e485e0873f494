/*
 * Builds the staff tree from a list kept in the presenter. loadStaff replaces that list and shows
 * the tree with no filter. searchStaff hides the flat list and shows a tree filtered by name,
 * reusing the stored list without a new request. Every call builds a new tree from scratch.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.mvp.contract.SelectStaffContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the staff once; the tree has a row (level 1) for each group and under it (level 2) its
 * people whose name holds the search text; a search opens the groups it found people in.
 */
public class SelectStaffPresenter extends SelectStaffContract.Presenter {
    private final List<Staff> mStaff = new ArrayList<>();

    public SelectStaffPresenter(SelectStaffContract.View view) {
        super(view);
    }

    @Override
    public void loadStaff() {
        addRx2Destroy(new RxSubscriber<List<Staff>>(Api.getStaffList(), mView) {
            @Override
            protected void _onNext(List<Staff> staff) {
                mStaff.clear();
                if (staff != null) mStaff.addAll(staff);
                mView.showStaffTree(tree(""));
            }
        });
    }

    @Override
    public void searchStaff(String name) {
        mView.hideStaffList();
        mView.showStaffTree(tree(name));
    }

    /**
     * Example: with name "" every group is added collapsed, holding all of its named people; with
     * name "ab", a group holding "xab" and "cd" keeps only "xab" and is expanded, while a group
     * with no match is left out. The match is case-sensitive, and people without a name are never
     * listed.
     */
    private TreeNode tree(String name) {
        TreeNode root = TreeNode.root();
        for (Staff staff : mStaff) {
            TreeNode group = new TreeNode(staff);
            group.setLevel(1);
            if (staff.getList() != null) {
                for (DealPeople people : staff.getList()) {
                    if (people.getName() != null && people.getName().contains(name)) {
                        TreeNode child = new TreeNode(people);
                        child.setLevel(2);
                        group.addChild(child);
                    }
                }
            }
            // An empty search keeps every group, even groups with no people; a non-empty search
            // drops groups with no match.
            if (name.isEmpty() || !group.getChildren().isEmpty()) {
                group.setExpanded(!name.isEmpty());
                root.addChild(group);
            }
        }
        return root;
    }
}
