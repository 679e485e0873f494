/*
 * Collects images and submits a homework answer: addImage takes an Intent, setImages takes a
 * String array, getImages exposes the LocalMedia list, and submit takes the content and an id. The
 * view is told through updateImageList and setResultDataOnSubmitSucceed.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

public interface SubmitHomeWorkContract {

    interface View extends IView {

        void setResultDataOnSubmitSucceed();

        void updateImageList();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void addImage(Intent data);
        public abstract void setImages(String[] images);

        public abstract void submit(String content, String id);

        public abstract List<LocalMedia> getImages();
    }

}
