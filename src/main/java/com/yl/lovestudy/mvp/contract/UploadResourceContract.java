package com.yl.lovestudy.mvp.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.ResourceBank;

import java.util.List;

/**
 * Publishing a resource into the resource bank: the bank is picked three levels deep; a video
 * goes to the video cloud first (with its progress), then the title, text, pictures, the video's
 * id and a document go to the server.
 */
public interface UploadResourceContract {

    abstract class Presenter extends APresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void loadFirstLevel();

        public abstract List<ResourceBank> getFirstLevelList();

        public abstract List<ResourceBank> getSecondLevelList();

        public abstract List<ResourceBank> getThirdLevelList();

        /**
         * The entries under a first-level entry.
         */
        public abstract void loadSecondLevel(ResourceBank bank);

        /**
         * The entries under a second-level entry.
         */
        public abstract void loadThirdLevel(ResourceBank bank);

        public abstract ResourceBank getThirdLevelItem(int position);

        public abstract void uploadVideo(String videoPath);

        public abstract void release(String title, String bankId, String content, List<LocalMedia> images, String video, String filePath);

        /**
         * Stops the upload or the release running.
         */
        public abstract void cancelRequest();
    }

    interface View extends IView {
        void onFirstLevelLoaded();

        void onSecondLevelLoaded();

        void onThirdLevelLoaded();

        void setTypeListVisibility(int visibility);

        void showLoading();

        void hideLoading();

        void updateProgress(int progress);

        /**
         * The video is in the cloud under this id.
         */
        void onVideoUploaded(String video);
    }
}
