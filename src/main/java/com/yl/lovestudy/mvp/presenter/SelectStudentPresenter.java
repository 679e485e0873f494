/*
 * Loads classes with their students once and caches them, then collects the students the view has
 * marked as selected. getClassList reuses the cache after the first non-empty reply.
 * getSelectedStudents walks every class's children and gathers those whose selected flag is set,
 * in class and child order.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.mvp.contract.SelectStudentContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class SelectStudentPresenter extends SelectStudentContract.Presenter {
    private List<ClassStudent> mDatas = new ArrayList<>();

    public SelectStudentPresenter(SelectStudentContract.View view) {
        super(view);
    }

    @Override
    public void getClassList() {
        // An empty or missing reply shows a failure toast and leaves the cache empty, so the next
        // call fetches again.
        if (mDatas.size() == 0) {
            addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord()) {

                @Override
                protected void _onNext(List<ClassStudent> list) {
                    if (list == null || list.size() == 0) {
                        mView.toast("获取学生列表失败");
                    } else {
                        mDatas.clear();
                        mDatas.addAll(list);
                        mView.showClassList(list);
                    }
                }
            });
        } else {
            mView.showClassList(mDatas);
        }
    }

    /**
     * 获取选中的学生列表
     */
    @Override
    public ArrayList<ClassStudent.ChildrenBean> getSelectedStudents() {
        ArrayList<ClassStudent.ChildrenBean> list = new ArrayList<>();
        for (ClassStudent classStudent : mDatas) {
            List<ClassStudent.ChildrenBean> students = classStudent.getChildren();
            // Classes with null or empty children are skipped.
            if (students != null && students.size() != 0) {
                for (ClassStudent.ChildrenBean childrenBean : students) {
                    if (childrenBean.isSelected()) {
                        list.add(childrenBean);
                    }
                }
            }
        }
        return list;
    }
}
