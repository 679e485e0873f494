/*
 * Pages the user's video list from the server and deletes, renames or adds videos in it. Delete
 * and rename work on mDataList from the paging base class and change the shown row only after the
 * server agrees. Adding takes two steps: StandardVideoUpload sends the file to the cloud and
 * returns a vid, then addVideo registers that vid with the server and reloads from the first page.
 * A failure in either step goes through uploadFailed.
 */
package com.yl.lovestudy.evaluation.presenter;

import com.yl.lovestudy.evaluation.bean.ResourceItem;
import com.yl.lovestudy.evaluation.contract.VideoResourcesPresenter;
import com.yl.lovestudy.evaluation.contract.VideoResourcesView;
import com.yl.lovestudy.evaluation.utils.StandardVideoUpload;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The video library: the user's recorded videos (getStandardVodList); a video deleted or renamed;
 * a picked video uploaded to the video cloud and then added to the library.
 */
public class VideoResourcesPresenterImpl extends VideoResourcesPresenter {
    public VideoResourcesPresenterImpl(VideoResourcesView view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        setDataSource(Api.getStandardVideoResources());
    }

    @Override
    public void delete(ResourceItem item) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteStandardVideo(item.getVid())) {
            @Override
            protected void _onNext(String s) {
                // The position is looked up after the server answers rather than taken from the
                // caller, so rows that shifted in the meantime are still matched; an item no
                // longer in the list changes nothing.
                int position = mDataList.indexOf(item);
                if (position >= 0) {
                    mDataList.remove(position);
                    mView.removeItem(position);
                }
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void rename(int position, String name) {
        // The item is fetched before the request, so the success callback renames that same object
        // even if the list changes meanwhile; the position must be valid, or get throws.
        ResourceItem item = mDataList.get(position);
        addRx2Destroy(new RxSubscriber<String>(Api.renameStandardVod(item.getVid(), name)) {
            @Override
            protected void _onNext(String s) {
                item.getVideoPath().setName(name);
                mView.onBackgroundSelected(position);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void upload(String path) {
        // The progress view opens before the upload starts; each failure and the final success
        // later call mView.postAddEvent.
        mView.openProgress();
        StandardVideoUpload.start(mContext, path, new StandardVideoUpload.Callback() {
            @Override
            public void onProgress(int percent) {
                // Receives the whole percentage computed in StandardVideoUpload, e.g. 25 once a
                // quarter of the bytes is sent.
                mView.postDeleteEvent(percent);
            }

            @Override
            public void onUploaded(String vid) {
                addVideo(vid);
            }

            @Override
            public void onFailed(String message) {
                uploadFailed(message);
            }
        });
    }

    private void addVideo(String vid) {
        addRx2Destroy(new RxSubscriber<String>(Api.uploadStandardVod(vid)) {
            @Override
            protected void _onNext(String s) {
                mView.postAddEvent();
                // Reloads from the first page so that the newly added video shows in the list.
                getPageData(true);
            }

            @Override
            protected void _onError(String message) {
                uploadFailed(message);
            }
        });
    }

    private void uploadFailed(String message) {
        mView.postAddEvent();
        toast(message);
    }
}
