/*
 * Pages through homework published by the current user, sending "parent" or "teacher" as the role
 * along with an optional class id, and deletes items from the loaded list. The role is fixed once
 * in the constructor from the app config, so a presenter keeps the role it was built with.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.mvp.contract.HomeworkManageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

/**
 * 家长，教师发布的作业管理
 */

public class HomeworkManagePresenter extends HomeworkManageContract.Presenter {
    /**
     * Default role; it is overwritten with "parent" when the config says the user is a parent.
     */
    public String type = "teacher";
    public String class_id;

    public HomeworkManagePresenter(HomeworkManageContract.View V, Intent intent) {
        super(V);
        if (App.getInstance().getConfig().isParent()) {
            type = "parent";
        }
        // 班级id
        if (intent!=null){
            // Read from the "String3" extra. It stays null when no intent is given and is then
            // sent as null in the page request.
            class_id = intent.getStringExtra("String3");
        }
    }

    @Override
    public void getPageData(boolean nextPage) {
        super.getPageData(nextPage);
        // getPage() is read after the base getPageData call, so the request uses whatever page
        // state that call sets.
        addRx2Destroy(new RxSubscriber<List<NodeContent>>(Api.getPublishWork(getPage(), type, class_id)) {
            @Override
            protected void _onNext(List<NodeContent> dataList) {
                setDataList(dataList);
            }

            @Override
            protected void _onError(String error) {
                super._onError(error);
                // Paging state is told of the failure before the view shows its error.
                pageFailed();
                mView.loadError();
            }
        });
    }

    @Override
    public void deleteHomeWork(NodeContent nodeContent) {
        addRx2Destroy(new RxSubscriber<String>(Api.delContent(nodeContent.getId())) {
            @Override
            protected void _onNext(String s) {
                mView.toast("操作成功");
                // Removes by object rather than by index, so the chosen item is dropped even if
                // positions have shifted since the request started.
                getDataList().remove(nodeContent);
                mView.updateList();
            }
        });
    }
}
