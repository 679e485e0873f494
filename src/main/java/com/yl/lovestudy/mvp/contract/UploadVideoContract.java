/*
 * Declares the video-upload screen's MVP pair. The presenter fetches categories for showTypes,
 * uploads a video by file path while the view receives progress through setUploadProgress, and can
 * cancel a submission. The view's submitRelease receives a video URL, and submitVideo takes a
 * video URL along with name, uuid, type, content, visibility and images.
 */
package com.yl.lovestudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent;

import java.util.List;

public interface UploadVideoContract {
    abstract class Presenter extends APresenter<View>{
        public Presenter(View view) {
            super(view);
        }

        public abstract void getTypes();
        public abstract void submit(String title, String videoPath, List<ClassStudent.ChildrenBean> classStudentList, String src, String classId);

        public abstract void submitCancel();

        public abstract void uploadVideo(String videoPath);

        public abstract void submitVideo(String tname, String uuid, String videoUrl, String type, String content, String isPublic, List<LocalMedia> images);

    }

    interface View extends IView {
        void showTypes(List<Category> types);

        void setUploadProgress(int progress);

        void submitRelease(String videoUrl);

    }
}
