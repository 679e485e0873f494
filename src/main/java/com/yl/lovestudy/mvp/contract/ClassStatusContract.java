package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

/**
 * A class's children by today's health check-in: the class ("class_code", "class_name") from the
 * Intent, a page of those who submitted and one of those who didn't.
 */
public interface ClassStatusContract {

    interface View extends IView {
        void setTitle(CharSequence title);

        void initTabs(String[] titles, Fragment[] fragments);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void handleIntent(Intent intent);
    }
}
