package com.yl.lovestudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

/**
 * Contract of a sign-in after a scanned code: the place found, a description and one picture.
 */
public interface QrCodeSignContract {
    interface View extends IView {
        void showLocation(String address);

        String getDescription();

        void notifyImagesChanged();
    }

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract List<LocalMedia> getImages();

        public abstract void addImage(LocalMedia image);

        public abstract void submit();
    }
}
