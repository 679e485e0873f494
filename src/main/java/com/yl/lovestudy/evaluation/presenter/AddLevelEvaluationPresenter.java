/*
 * Backs one type page of the add-evaluation screen. Each request names the evaluation (String2)
 * and the selected students, both read from the view at call time. The media index is filtered to
 * the student in String1 and written into DataManager's shared lists, so every page shows the same
 * media. Sending a message, adding photos or a video and deleting a video each end by reloading or
 * trimming that shared state and refreshing the view. A video first goes through
 * StandardVideoUpload, and only the vid it returns is attached to the evaluation.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.evaluation.contract.AddLevelEvaluationContract;
import com.yl.lovestudy.evaluation.utils.DataManager;
import com.yl.lovestudy.evaluation.utils.StandardVideoUpload;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the level-evaluation adding screen: the students evaluated (getSelectedUuids) in the
 * evaluation (String2) under the page's type. The student's (String1) pictures, videos and
 * messages of the evaluation go to DataManager, shared by the pages.
 */
public class AddLevelEvaluationPresenter extends AddLevelEvaluationContract.Presenter {
    /**
     * Advice groups for the page, replaced by each reply to initData.
     */
    private final List<AdviceGroup> mGroups = new ArrayList<>();

    public AddLevelEvaluationPresenter(AddLevelEvaluationContract.View view) {
        super(view);
    }

    /**
     * Read from the view on every call, so each request uses the selection at that moment.
     */
    private String students() {
        return mView.getSelectedUuids();
    }

    private String standard() {
        return mView.getString2();
    }

    @Override
    public List<AdviceGroup> getGroups() {
        return mGroups;
    }

    @Override
    public void initData() {
        // The advice and media requests run side by side; neither waits for the other.
        addRx2Destroy(new RxSubscriber<List<AdviceGroup>>(Api.getStandardAdvice(standard(), students())) {
            @Override
            protected void _onNext(List<AdviceGroup> list) {
                mGroups.clear();
                if (list != null) {
                    mGroups.addAll(list);
                }
            }
        });
        loadMedia(false);
    }

    /**
     * The student's pictures and videos, and messages (those with a recognised text); scroll: a
     * message was just sent, the list shows its end.
     */
    private void loadMedia(boolean scroll) {
        addRx2Destroy(new RxSubscriber<List<BaiduAsrText>>(Api.indexStandardStudentsMedia(standard())) {
            @Override
            protected void _onNext(List<BaiduAsrText> list) {
                List<BaiduAsrText> messages = DataManager.getInstance().getAsrTextList();
                List<LocalMedia> media = DataManager.getInstance().getMediaList();
                // The shared lists are cleared before refilling, so old and new entries never mix.
                messages.clear();
                media.clear();
                if (list != null) {
                    for (BaiduAsrText item : list) {
                        // Items that don't belong to the page's student are skipped before
                        // sorting.
                        if (!item.belongsTo(mView.getString1())) {
                            continue;
                        }
                        // A recognised text makes an item a message even if it also has a vid.
                        // Otherwise an item counts as media only with a play URL or a vid, and
                        // items with neither are dropped. Example: empty text and vid v9 go to
                        // media; text ok and vid v9 go to messages.
                        if (!TextUtils.isEmpty(item.getTrans_text())) {
                            messages.add(item);
                        } else if ((item.getVod_info() != null && !TextUtils.isEmpty(item.getVod_info().getPlayUrl()))
                                || !TextUtils.isEmpty(item.getVid())) {
                            media.add(item.getMedia());
                        }
                    }
                }
                mView.refreshLevelAdapter();
                // Only the reload that follows a sent message asks the view to scroll to the end.
                if (scroll) {
                    mView.refreshAudioAndScroll();
                }
            }
        });
    }

    @Override
    public void requestLevel(String level, String ids) {
        // The reply is ignored and nothing is reloaded, so the view keeps showing the level as
        // picked.
        addRx2Destroy(new RxSubscriber<String>(Api.rateStandardScore(students(), ids, level, mView.getCurrentId(), standard())) {
            @Override
            protected void _onNext(String s) {
            }
        });
    }

    @Override
    public void submitEvaluation(String adviceIds, String typeId) {
        addRx2Destroy(new RxSubscriber<String>(Api.saveStandardAdvice(standard(), students(), typeId, adviceIds)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void sendMessage(String form, String content, String voicePath) {
        // On success the media is reloaded with scroll set, so the new message shows at the end.
        addRx2Destroy(new RxSubscriber<String>(Api.addStandardMessage(standard(), students(), form, content, voicePath)) {
            @Override
            protected void _onNext(String s) {
                loadMedia(true);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void uploadImages(List<LocalMedia> pictures) {
        for (LocalMedia picture : pictures) {
            // A content-scheme path is replaced by the picture's real path before upload.
            String path = PictureMimeType.isContent(picture.getPath()) ? picture.getRealPath() : picture.getPath();
            // One request per picture: with three pictures, three uploads run, and each success
            // toasts and reloads the media on its own.
            addRx2Destroy(new RxSubscriber<String>(Api.addStandardPhoto(students(), standard(), path)) {
                @Override
                protected void _onNext(String vid) {
                    toast("发布成功");
                    loadMedia(false);
                }

                @Override
                protected void _onError(String message) {
                    toast(message);
                }
            });
        }
    }

    @Override
    public void deleteAudio(BaiduAsrText item, int position) {
        // On success the view is given the row position to update.
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), mView.getString1(), item.getVid())) {
            @Override
            protected void _onNext(String s) {
                mView.updateAudioProgress(position);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void deleteVideo(LocalMedia media, int position) {
        // The media's custom data carries the id sent for deletion; on success that same object is
        // removed from the shared list.
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), mView.getString1(), media.getCustomData())) {
            @Override
            protected void _onNext(String s) {
                DataManager.getInstance().getMediaList().remove(media);
                mView.refreshLevelAdapter();
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void uploadVideo(String path) {
        // The progress page opens before the upload starts, so every percent posted afterwards has
        // a page to show on.
        mView.openProgress();
        StandardVideoUpload.start(mContext, path, new StandardVideoUpload.Callback() {
            @Override
            public void onProgress(int percent) {
                mView.postTypeEvent(percent);
            }

            @Override
            public void onUploaded(String vid) {
                // The upload yields a vid, and only then is the video attached to the evaluation
                // for the selected students.
                addVideo(vid);
            }

            @Override
            public void onFailed(String message) {
                uploadFailed(message);
            }
        });
    }

    private void addVideo(String vid) {
        addRx2Destroy(new RxSubscriber<StandardVideoResult>(Api.addStandardVideo(students(), standard(), vid)) {
            @Override
            protected void _onNext(StandardVideoResult result) {
                // The progress page closes before the reload; success and failure both end with
                // this event.
                mView.postDefaultEvent();
                loadMedia(false);
            }

            @Override
            protected void _onError(String message) {
                uploadFailed(message);
            }
        });
    }

    private void uploadFailed(String message) {
        // Failure closes the progress page the same way success does, then shows the message.
        mView.postDefaultEvent();
        toast(message);
    }
}
