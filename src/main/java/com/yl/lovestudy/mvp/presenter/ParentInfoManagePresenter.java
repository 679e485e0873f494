/*
 * Loads the parents linked to one student for a list view and deletes them. The student id is read
 * once in the constructor from the launching Intent and is sent with every list request. A
 * successful delete forces a reload, so the list reflects the server again.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.ParentInfoNew;
import com.yl.lovestudy.bean.StudentInfo;
import com.yl.lovestudy.mvp.contract.ParentInfoManageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class ParentInfoManagePresenter extends ParentInfoManageContract.Presenter {
    /**
     * Comes from the "bean" extra of the Intent. After construction it is never null; it is empty
     * when the Intent or the bean is missing.
     */
    private String mStudId;

    public ParentInfoManagePresenter(ParentInfoManageContract.View view, Intent intent) {
        super(view);
        if (intent != null) {
            StudentInfo mSelectedBean = (StudentInfo) intent.getSerializableExtra("bean");
            if (mSelectedBean != null) {
                mStudId = mSelectedBean.getStudentId();
            }
        }
        if (mStudId == null) {
            mStudId = "";
        }
    }

    @Override
    public void getPageData(boolean forceUpdate) {
        super.getPageData(forceUpdate);
        // Registered through addRx2Destroy. Results go to setDataList; on failure the base handler
        // runs first, then loadError.
        addRx2Destroy(new RxSubscriber<List<ParentInfoNew>>(Api.getParentList(mStudId)) {

            @Override
            protected void _onNext(List<ParentInfoNew> data) {
                setDataList(data);
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.loadError();
            }
        });
    }

    @Override
    public void delete(String studId) {
        addRx2Destroy(new RxSubscriber<String>(Api.delParent(studId)) {

            @Override
            protected void _onNext(String t) {
                // Reloads with forceUpdate true before the toast, so the deleted parent drops out
                // of the list.
                getPageData(true);
                mView.toast("删除成功");
            }
        });
    }
}
