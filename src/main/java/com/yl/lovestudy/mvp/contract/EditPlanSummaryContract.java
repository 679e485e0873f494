/*
 * Contract between the plan summary editor and its presenter: the view gives the typed text and
 * the chosen class id when asked, while the presenter exposes the picked images and the class
 * list, has the images redrawn through refreshImages, and offers class names through
 * showClassPicker before submit.
 */
package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ClassSelect;

import java.util.List;

/**
 * A plan's summary: the text, the class it is for, and pictures.
 */
public interface EditPlanSummaryContract {

    interface View extends IView {
        void refreshImages();

        String getContent();

        String getClassId();

        void showClassPicker(List<String> options);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract List<LocalMedia> getImageList();

        public abstract void onImagesSelected(Intent data);

        public abstract List<ClassSelect> getClassList();

        public abstract void onClassClick();

        public abstract void submit();
    }
}
