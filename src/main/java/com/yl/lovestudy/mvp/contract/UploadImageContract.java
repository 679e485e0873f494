/*
 * Declares the image-upload screen's MVP pair. The presenter loads categories for the view's
 * showTypes and sends text with selected LocalMedia images, either through submit together with
 * chosen class children or through uploadReport together with name, uuid, url, type and
 * visibility.
 */
package com.yl.lovestudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Category;
import com.yl.lovestudy.bean.ClassStudent;

import java.util.List;

public interface UploadImageContract {
    abstract class Presenter extends APresenter<View>{
        public Presenter(View view) {
            super(view);
        }

        public abstract void getTypes();

        public abstract void submit(String content, List<LocalMedia> images, List<ClassStudent.ChildrenBean> classStudentList);

        public abstract void uploadReport(String tname, String uuid, String url, String type, String content, String isPublic, List<LocalMedia> images);
    }

    interface View extends IView {

        void showTypes(List<Category> types);
    }
}
