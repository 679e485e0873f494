/*
 * Builds a two-level tree of staff groups and their teachers for a picker, from a single staff
 * list load. Every search rebuilds the tree from the held list, but each teacher reuses the
 * TreeNode first made for them, which is where the tick state lives between searches. A search
 * leaves out groups with no matching teacher and opens the ones it keeps. The empty search shows
 * every group, closed.
 */
package com.yl.lovestudy.sales.presenter;

import com.yl.lovestudy.bean.DealPeople;
import com.yl.lovestudy.bean.Staff;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.TeacherPresenter;
import com.yl.lovestudy.sales.contract.TeacherView;
import com.yl.lovestudy.widget.treeview.TreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The staff list, loaded once; a search keeps the groups with a teacher whose name holds the text,
 * opened.
 */
public class TeacherPresenterImpl extends TeacherPresenter {
    /**
     * Replaced only in loadTeachers; searches read it without sending a request.
     */
    private final List<Staff> mStaff = new ArrayList<>();
    /**
     * One node per teacher for every tree built, so a teacher ticked stays ticked across searches
     * (the picker searches again, with "", before it reads the ticks).
     */
    private final Map<DealPeople, TreeNode> mNodes = new HashMap<>();

    public TeacherPresenterImpl(TeacherView view) {
        super(view);
    }

    @Override
    public void loadTeachers() {
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<List<Staff>>(Api.getStaffList()) {
            @Override
            protected void _onNext(List<Staff> staff) {
                mStaff.clear();
                if (staff != null) mStaff.addAll(staff);
                // clearList comes before showItemList, so the new tree replaces the old one
                // instead of adding to it.
                mView.clearList();
                mView.showItemList(tree(""));
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void searchTeachers(String name) {
        mView.clearList();
        mView.showItemList(tree(name == null ? "" : name));
    }

    private TreeNode tree(String name) {
        TreeNode root = TreeNode.root();
        for (Staff staff : mStaff) {
            TreeNode group = new TreeNode(staff);
            group.setLevel(1);
            if (staff.getList() != null) {
                for (DealPeople people : staff.getList()) {
                    if (people.getName() != null && people.getName().contains(name)) {
                        // Nodes are looked up by the DealPeople object, so reuse depends on its
                        // equals and hashCode. After a reload, the new objects get new nodes
                        // unless equals matches them to the old ones.
                        TreeNode child = mNodes.get(people);
                        if (child == null) {
                            child = new TreeNode(people);
                            child.setLevel(2);
                            mNodes.put(people, child);
                        }
                        group.addChild(child);
                    }
                }
            }
            // With an empty name every named teacher matches, because contains("") is true, so
            // every group is kept and closed, even one without teachers. With a name, only groups
            // that have a match are kept, and they are opened. Teachers with a null name are never
            // listed.
            if (name.isEmpty() || !group.getChildren().isEmpty()) {
                group.setExpanded(!name.isEmpty());
                root.addChild(group);
            }
        }
        return root;
    }
}
