/*
 * Drives the screen that starts an observation evaluation. It loads the dimension, student and
 * video lists from the Api into its own lists and asks the view to show the pickers once the data
 * arrives. On submit it checks the view's selections and posts them. The getters hand out these
 * same lists, so the view sees each refresh. A successful submit opens LevelEvaluationMainActivity
 * with the returned record and closes this screen.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.evaluation.activity.LevelEvaluationMainActivity;
import com.yl.lovestudy.evaluation.bean.AddEvaluationResult;
import com.yl.lovestudy.evaluation.bean.Dimension;
import com.yl.lovestudy.evaluation.bean.MyVideoInfo;
import com.yl.lovestudy.evaluation.bean.ObserveEvaluationMain;
import com.yl.lovestudy.evaluation.contract.AddEvaluationContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AddEvaluationPresenter extends AddEvaluationContract.Presenter {
    /**
     * Refilled by getDimensionTreeNode only when the server returns a non-empty list; otherwise
     * the previous contents stay.
     */
    private List<Dimension> mDimensionDataList = new ArrayList<>();
    /**
     * Holds only classes whose children list is non-empty, as filtered in getStudentTreeNode.
     */
    private List<ClassStudent> mStudentDataList = new ArrayList<>();
    private List<MyVideoInfo> mVideoList = new ArrayList<>();

    public AddEvaluationPresenter(AddEvaluationContract.View view) {
        super(view);
    }

    @Override
    public void submitData(boolean isRemoteForm) {
        String dimensionIds = mView.getDimensionIds();
        String studIds = mView.getStudIds();
        String teachMode = mView.getTeachMode();
        String date = mView.getDate();
        String observerId = mView.getObserverId();
        // The checks run in this order: students, dimensions, teaching mode. The first empty value
        // shows a toast and stops, so with nothing selected only the student message appears. The
        // date, observer id and selected video id are passed on unchecked.
        if (TextUtils.isEmpty(studIds)) {
            mView.toast("请选择评价的幼儿!");
            return;
        }

        if (TextUtils.isEmpty(dimensionIds)) {
            mView.toast("请选择评价维度!");
            return;
        }
        if (TextUtils.isEmpty(teachMode)) {
            mView.toast("请选择活动模式!");
            return;
        }
        String selectVideoVid = mView.getSelectVideoVid();

        mView.showDialog("数据提交中...");
        // The sixth argument is always an empty string. A null result does nothing, so the screen
        // stays open.
        addRx2Destroy(new RxSubscriber<AddEvaluationResult>(Api.addStandardStudents(selectVideoVid, dimensionIds, studIds, teachMode, date, "", observerId), mView) {
            @Override
            protected void _onNext(AddEvaluationResult result) {
                if (result != null) {
                    ObserveEvaluationMain bean = result.getStud_info();
                    // The standard id comes back beside the student record, so it is copied onto
                    // the record before the record is passed to the next screen.
                    bean.setStandard(result.getStandard_id());
                    //data里面返回的是观察评价的一条信息
                    jumLevelEvaluationMainActivity(bean, isRemoteForm);
                }
            }
        });

    }

    /**
     * The record always goes under "bean". A remote form also gets "boolean1" set to true and
     * "String1" with the monitor URL. "String2" is added only when the user UUID is non-empty, so
     * the receiver must treat it as optional. The view is finished after startActivity.
     */
    private void jumLevelEvaluationMainActivity(ObserveEvaluationMain bean, boolean isRemoteForm) {
        Intent intent = new Intent(mContext, LevelEvaluationMainActivity.class);
        intent.putExtra("bean", bean);
        if (isRemoteForm) {
            intent.putExtra("boolean1", true);
            intent.putExtra("String1", mView.getMonitorUrl());
            if (!TextUtils.isEmpty(mView.getUserUUid())) {
                intent.putExtra("String2", mView.getUserUUid());
            }
        }
        mContext.startActivity(intent);
        mView.finishActivity();
    }

    @Override
    public void getDimensionTreeNode() {
        mView.showDialog("加载数据中,请稍候...");
        addRx2Destroy(new RxSubscriber<List<Dimension>>(Api.getAllStandardType()) {
            @Override
            protected void _onNext(List<Dimension> dimensions) {
                // A null or empty list counts as a failure and keeps the earlier dimensions. The
                // loading dialog is dismissed on both paths and on error.
                if (dimensions != null && dimensions.size() > 0) {
                    mDimensionDataList.clear();
                    mDimensionDataList.addAll(dimensions);
                    mView.showDimensionDialog();
                } else {
                    mView.toast("获取观察评价维度失败！");
                }
                mView.dismissDialog();
            }

            @Override
            protected void _onError(String message) {
                mView.dismissDialog();
                mView.toast("获取观察评价维度失败！");
            }
        });
    }

    @Override
    public List<Dimension> getDimensionData() {
        return mDimensionDataList;
    }

    @Override
    public List<ClassStudent> getStudentData() {
        return mStudentDataList;
    }

    @Override
    public List<MyVideoInfo> getVideoList() {
        return mVideoList;
    }

    @Override
    public void getStudentTreeNode() {
        // Uses an empty string as the filter argument. Unlike the dimension load, it shows no
        // loading dialog.
        addRx2Destroy(new RxSubscriber<List<ClassStudent>>(Api.getRecord("")) {
            @Override
            protected void _onNext(List<ClassStudent> classStudents) {
                if (classStudents != null && classStudents.size() > 0) {
                    mStudentDataList.clear();
                    for (ClassStudent classStudent : classStudents) {
                        // Classes without children are dropped. If every class is empty, the list
                        // ends up empty but showStudentDialog is still called.
                        if (classStudent.getChildren() != null && classStudent.getChildren().size() > 0) {
                            mStudentDataList.add(classStudent);
                        }
                    }
                    mView.showStudentDialog();
                } else {
                    mView.toast("获取学生列表失败！");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.toast("获取学生列表失败！");
            }
        });
    }

    @Override
    public void getMyVideoData() {
        addRx2Destroy(new RxSubscriber<List<MyVideoInfo>>(Api.getStandardVodList()) {
            @Override
            protected void _onNext(List<MyVideoInfo> vodLists) {
                // A null or empty result keeps the previous videos, but the view is refreshed on
                // success and on error alike.
                if (vodLists != null && vodLists.size() > 0) {
                    mVideoList.clear();
                    mVideoList.addAll(vodLists);
                }
                mView.updateVideoRvView();
            }

            @Override
            protected void _onError(String message) {
                mView.updateVideoRvView();
            }
        });
    }


}
