/*
 * Builds a two-level selection tree of classes and their students for the view, marking students
 * whose ids were passed in as already chosen. getSelectedStudents reads the chosen ids from the
 * launching Intent into mSelectedStudents. getTreeNode fetches the class list once, caches it in
 * mDatas and hands it to createTreeNode. createTreeNode rebuilds the whole tree from that cache
 * and the chosen ids on every call, so the chosen ids must be read before the tree is built for
 * the marks to show.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.SelectStudentContract2;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.widget.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentPresenter2 extends SelectStudentContract2.Presenter {

    /**
     * Cache of the class list; a fetch happens only while it is empty, so an empty response leaves
     * it empty and the next call asks the server again.
     */
    private List<ClassStudent> mDatas = new ArrayList<>();
    private List<String> mSelectedStudents = new ArrayList<>();// 已选择学生Id
    public SelectStudentPresenter2(SelectStudentContract2.View view) {
        super(view);
    }

    @Override
    public void getSelectedStudents(Intent intent) {
        // Clearing first means a missing or empty "bean" extra leaves nothing chosen rather than
        // keeping an earlier selection.
        mSelectedStudents.clear();
        // The extra holds the earlier selection as a serialized list; only each entry's id is
        // kept.
        ArrayList<ClassStudent.ChildrenBean> params = (ArrayList<ClassStudent.ChildrenBean>)intent.getSerializableExtra("bean");
        if (params == null || params.size() == 0)return;
        for (ClassStudent.ChildrenBean bean : params) {
            mSelectedStudents.add(bean.getId());
        }
    }

    @Override
    public void getTreeNode() {
        if (mDatas.size() == 0){
            addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getClassRecord()) {
                @Override
                protected void _onNext(List<ClassStudent> studentList) {
                    if (studentList == null || studentList.size() == 0){
                        mView.toast("获取学生列表失败");
                        return;
                    }

                    mDatas.clear();
                    mDatas.addAll(studentList);
                    createTreeNode();
                }
            });
        }else {
            createTreeNode();
        }
    }

    /**
     * 更新树结构
     */
    private void createTreeNode() {
        TreeNode root = TreeNode.root();
        for (ClassStudent classStudent : mDatas){
            TreeNode parent = new TreeNode(classStudent);
            parent.setLevel(1);
            List<ClassStudent.ChildrenBean> childrenBeanList = classStudent.getChildren();
            if (childrenBeanList != null && childrenBeanList.size() != 0){
                // 班级下所有学生都已选中时，班级才为选中
                boolean cupdate = true;
                for (ClassStudent.ChildrenBean bean : childrenBeanList){
                    TreeNode child = new TreeNode(bean);
                    child.setLevel(2);
                    boolean select = mSelectedStudents.contains(bean.getId());
                    child.setSelected(select);
                    parent.addChild(child);
                    // Once one student is unselected the flag stays false: with students A, B, C
                    // and only A and C chosen, B sets it false and C cannot set it back.
                    if (cupdate){
                        cupdate = select;
                    }
                }
                parent.setSelected(cupdate);
            }else {
                // A class with no students is never marked selected.
                parent.setSelected(false);
            }
            root.addChild(parent);
        }

        mView.setTreeRoot(root);
    }
}
