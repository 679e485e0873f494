/*
 * Declares the MVP pair for uploading one video for a given class child. The presenter starts or
 * cancels the upload and answers isSrcClass. The view is handed the File through uploadBefore,
 * then receives an int progress value through setUploadProgress, or a call to uploadFail.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassStudent;

import java.io.File;

public interface VcloudUploadVideoContract {

    abstract class Presenter extends APresenter<View>{
        public Presenter(View view) {
            super(view);
        }
        /**
         * 开始上传
         * @param videoPath
         * @param child
         */
        public abstract void upload(String videoPath ,ClassStudent.ChildrenBean child);
        /**
         * 取消上传
         */
        public abstract void uploadCancel();
        /**
         * 是否是出类
         */
        public abstract boolean isSrcClass();

    }

    interface View extends IView {
        /**
         * 上传注册事件
         * @param file
         */
        void uploadBefore(File file);
        /**
         * 设置计量
         * @param uploadedSize
         */
        void setUploadProgress(int uploadedSize);
        /**
         * 上传失败
         */
        void uploadFail();


    }
}
