/*
 * Publishes text and pictures to chosen categories and students, and uploads answers to items.
 * getTypes loads the categories for the user's role and keeps them, and submit later reads which
 * are selected, so the category choice depends on getTypes having finished. Both uploads broadcast
 * refresh event 5 on success. A parent is sent on to the ranking screen after submit; in every
 * other case the screen closes.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.App;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.activity.RankingActivity;
import com.yl.lovestudy.mvp.contract.UploadImageContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.List;

public class UploadImagePresenter extends UploadImageContract.Presenter {

    /**
     * Set only by getTypes with a non-empty list; submit reads isSelected on these same objects.
     */
    private List<Category> mCategories;

    public UploadImagePresenter(UploadImageContract.View view) {
        super(view);
    }

    @Override
    public void getTypes() {

        addRx2Stop(new RxSubscriber<List<Category>>(Api.getContentNode(App.getInstance().getConfig().getRoleName())) {

            @Override
            protected void _onNext(List<Category> categories) {
                // An empty list keeps any earlier categories and shows nothing new.
                if(categories.size() != 0) {
                    mCategories = categories;
                    mView.showTypes(mCategories);
                }
            }
        });
    }

    @Override
    public void submit(String content , List<LocalMedia> images , List<ClassStudent.ChildrenBean> children) {

        // Either text or at least one picture is needed; images must not be null here.
        if(TextUtils.isEmpty(content) && images.size() == 0){
            mView.toast("发布内容不能为空");
            return;
        }

        String classStudents = "";

        if(children != null && children.size() != 0){
            StringBuffer stringBuffer = new StringBuffer();

            for(ClassStudent.ChildrenBean bean : children){
                stringBuffer.append(bean.getId()).append(",");
            }
            // Ids are joined with commas and the trailing comma is cut, e.g. ids 3 and 7 give
            // "3,7".
            classStudents = stringBuffer.substring(0,stringBuffer.length() - 1);
        }

        String categoryIds = "";
        if(mCategories != null && mCategories.size() != 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (Category category : mCategories) {
                if (category.isSelected()) {
                    // Each selected id gets a leading comma, removed by substring(1) below, e.g.
                    // selected 5 and 9 build ",5,9" and give "5,9".
                    stringBuffer.append(",").append(category.getId());
                }
            }

            // With categories loaded but none selected, the first category's id is used; with none
            // loaded, categoryIds stays empty.
            if (stringBuffer.length() == 0) {
                categoryIds = mCategories.get(0).getId();
            } else {
                categoryIds = stringBuffer.substring(1);
            }
        }

        // A teacher whose selected categories include id "96" must pick students. Whole ids are
        // compared, so an id like "196" does not match.
        if(App.getInstance().getConfig().isTeacher() && ("," + categoryIds + ",").contains(",96,") && TextUtils.isEmpty(classStudents) ){
            mView.toast("选择类别需要选择对应学生");
            return;
        }

        mView.showDialog("正在发布...");
        addRx2Stop(new RxSubscriber<String>(Api.addContent(categoryIds ,null,content,classStudents ,images),mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("发布成功");
                RxBus.getInstance().send(new EventRefresh(5));
                // Parents go on to RankingActivity in place of this screen; other roles just close
                // it.
                if(App.getInstance().getConfig().isParent()){
                    mView.gotoActivityAndFinish(new Intent(mContext, RankingActivity.class));
                }else {
                    mView.finishActivity();
                }
            }
        });
    }

    /**
     * Uploads an answer to an item ("uuid" of kind "tname"): the text, the pictures, and whether
     * others may see it.
     */
    @Override
    public void uploadReport(String tname, String uuid, String url, String type, String content, String isPublic, List<LocalMedia> images) {
        // Unlike submit there is no check here; every argument goes straight to uploadAnswer.
        mView.showDialog("正在发布...");
        addRx2Stop(new RxSubscriber<String>(Api.uploadAnswer(tname, uuid, url, type, content, isPublic, images), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("发布成功");
                RxBus.getInstance().send(new EventRefresh(5));
                mView.finishActivity();
            }
        });
    }
}
