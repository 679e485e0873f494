package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

/**
 * The teachers by today's health check-in: a page of those who submitted and one of those who
 * didn't.
 */
public interface TeacherHealthListContract {

    interface View extends IView {
        void setPages(String[] nodeNames, Fragment[] fragments);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void loadTabs(Intent intent);
    }
}
