/*
 * Serves one student's page within one evaluation through six lists owned by this presenter, which
 * the view reads by reference through the getters. Types come from loadLevels and advice from
 * loadAdvice. Every media reply is split into the evaluation's messages and its media, and the
 * view then takes the student's own from those lists in refreshMediaList and refreshAudioData.
 * Each write (a level, advice, a message, photos, a video or a removal) goes to the server, then
 * either reloads the index or trims the lists here. A video is first uploaded through
 * StandardVideoUpload and its vid is then attached; the progress page opens first and closes on
 * every outcome.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.evaluation.bean.AdviceGroup;
import com.yl.lovestudy.evaluation.bean.BaiduAsrText;
import com.yl.lovestudy.evaluation.bean.LevelEvaluationMain;
import com.yl.lovestudy.evaluation.bean.StandardVideoResult;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationPresenter;
import com.yl.lovestudy.evaluation.contract.LevelEvaluationView;
import com.yl.lovestudy.evaluation.utils.StandardVideoUpload;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * A level-evaluation page of one student (String1) in one evaluation (its id): the types and
 * levels (getLevelEvaluationContents, scored by rateStandardScore), the advice
 * (getStandardAdvice/saveStandardAdvice), the media and messages of the evaluation
 * (indexStandardStudentsMedia: a message has its recognised text, a picture or video not), a
 * message sent (addStandardMessage), pictures and videos added and removed.
 */
public class LevelEvaluationPresenterImpl extends LevelEvaluationPresenter {
    /**
     * The evaluation's types shown as tabs, replaced by each loadLevels reply.
     */
    private final List<LevelEvaluationMain> mTabs = new ArrayList<>();
    private final List<AdviceGroup> mAdviceGroups = new ArrayList<>();
    /**
     * The student's pictures and videos as shown; a removal trims it here as well.
     */
    private final ArrayList<LocalMedia> mMediaList = new ArrayList<>();
    /**
     * Every media item of the evaluation, as the last index reply gave it, with no filtering by
     * student.
     */
    private final List<BaiduAsrText> mAllMedia = new ArrayList<>();
    private final List<BaiduAsrText> mAudioList = new ArrayList<>();
    /**
     * Every message of the evaluation; mAudioList holds the ones shown for the student.
     */
    private final List<BaiduAsrText> mAllAudio = new ArrayList<>();

    public LevelEvaluationPresenterImpl(LevelEvaluationView view) {
        super(view);
    }

    @Override
    public List<LevelEvaluationMain> getTabs() {
        return mTabs;
    }

    @Override
    public List<AdviceGroup> getAdviceGroups() {
        return mAdviceGroups;
    }

    @Override
    public ArrayList<LocalMedia> getMediaList() {
        return mMediaList;
    }

    @Override
    public List<BaiduAsrText> getAllMediaItems() {
        return mAllMedia;
    }

    @Override
    public List<BaiduAsrText> getAudioList() {
        return mAudioList;
    }

    @Override
    public List<BaiduAsrText> getAllAudioItems() {
        return mAllAudio;
    }

    /**
     * Both ids are read from the view on each call, so a request uses the page's arguments at that
     * moment.
     */
    private String student() {
        return mView.getArgString1();
    }

    private String standard() {
        return mView.getArgString3();
    }

    @Override
    public void loadLevels() {
        addRx2Destroy(new RxSubscriber<List<LevelEvaluationMain>>(Api.getLevelEvaluationContents(student(), standard())) {
            @Override
            protected void _onNext(List<LevelEvaluationMain> list) {
                // Cleared before refilling; a null reply leaves no tabs, and setupTabList is still
                // called.
                mTabs.clear();
                if (list != null) {
                    mTabs.addAll(list);
                }
                mView.setupTabList();
            }
        });
    }

    @Override
    public void loadAdvice() {
        addRx2Destroy(new RxSubscriber<List<AdviceGroup>>(Api.getStandardAdvice(standard(), student())) {
            @Override
            protected void _onNext(List<AdviceGroup> list) {
                // No view call follows; the groups are read later through getAdviceGroups.
                mAdviceGroups.clear();
                if (list != null) {
                    mAdviceGroups.addAll(list);
                }
            }
        });
    }

    @Override
    public void loadTab(String tabId) {
        // The media request names only the evaluation, so opening any tab reloads the same index,
        // without scrolling.
        loadMedia(false);
    }

    /**
     * scroll: a message was just sent, the list shows its end.
     */
    private void loadMedia(boolean scroll) {
        addRx2Destroy(new RxSubscriber<List<BaiduAsrText>>(Api.indexStandardStudentsMedia(standard())) {
            @Override
            protected void _onNext(List<BaiduAsrText> list) {
                // Both lists are emptied first, so the reply replaces them fully.
                mAllMedia.clear();
                mAllAudio.clear();
                if (list != null) {
                    for (BaiduAsrText item : list) {
                        // A recognised text takes precedence over a vid. Without text, an item is
                        // media only with a play URL or a vid, and is otherwise dropped.
                        if (!TextUtils.isEmpty(item.getTrans_text())) {
                            mAllAudio.add(item);
                        } else if ((item.getVod_info() != null && !TextUtils.isEmpty(item.getVod_info().getPlayUrl()))
                                || !TextUtils.isEmpty(item.getVid())) {
                            mAllMedia.add(item);
                        }
                    }
                }
                // Media first, then messages, each rebuilt by the view from the lists just filled;
                // scroll adds a list refresh after a message is sent.
                mView.refreshMediaList();
                mView.refreshAudioData();
                if (scroll) {
                    mView.refreshAudioList();
                }
            }
        });
    }

    @Override
    public void loadEvaluation(String page, String ids) {
        // page is sent as the level, together with the ticked ids and the tab the view shows at
        // call time; the reply is ignored.
        addRx2Destroy(new RxSubscriber<String>(Api.rateStandardScore(student(), ids, page, mView.getCurrentTabId(), standard())) {
            @Override
            protected void _onNext(String s) {
            }
        });
    }

    @Override
    public void submitEvaluation(String adviceIds, String tabId) {
        // tabId names the type the advice belongs to; success needs no refresh.
        addRx2Destroy(new RxSubscriber<String>(Api.saveStandardAdvice(standard(), student(), tabId, adviceIds)) {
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
        addRx2Destroy(new RxSubscriber<String>(Api.addStandardMessage(standard(), student(), form, content, voicePath)) {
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
    public void addMedia(List<LocalMedia> pictures) {
        for (LocalMedia picture : pictures) {
            // Picks the real file path when the picture's path is a content-scheme one.
            String path = PictureMimeType.isContent(picture.getPath()) ? picture.getRealPath() : picture.getPath();
            // Each picture is a separate request, so two pictures give two success toasts and two
            // reloads.
            addRx2Destroy(new RxSubscriber<String>(Api.addStandardPhoto(student(), standard(), path)) {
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
    public void removeAudio(BaiduAsrText item, int position) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), student(), item.getVid())) {
            @Override
            protected void _onNext(String s) {
                // On success the item leaves mAllAudio, and the view updates the row at position.
                mAllAudio.remove(item);
                mView.updateAudioItem(position);
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void removeMedia(LocalMedia media, int position) {
        // The media's custom data carries the vid used both for the delete and for matching
        // entries in mAllMedia.
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standard(), student(), media.getCustomData())) {
            @Override
            protected void _onNext(String s) {
                mMediaList.remove(media);
                // Walks backwards so a removal doesn't shift entries not yet visited. With matches
                // at 0 and 1 of three items, i=2 keeps its item and i=1 and i=0 remove theirs; a
                // forward walk would skip the second match.
                for (int i = mAllMedia.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(mAllMedia.get(i).getVid(), media.getCustomData())) {
                        mAllMedia.remove(i);
                    }
                }
                mView.refreshGridAdapter();
            }

            @Override
            protected void _onError(String message) {
                toast(message);
            }
        });
    }

    @Override
    public void recognizeAudio(String path) {
        // The progress page opens before the upload, so every percentage posted afterwards has a
        // page to show on.
        mView.openProgressPage();
        StandardVideoUpload.start(mContext, path, new StandardVideoUpload.Callback() {
            @Override
            public void onProgress(int percent) {
                mView.postTabEvent(percent);
            }

            @Override
            public void onUploaded(String vid) {
                // Only after the upload returns a vid is the video attached to the evaluation.
                addVideo(vid);
            }

            @Override
            public void onFailed(String message) {
                uploadFailed(message);
            }
        });
    }

    private void addVideo(String vid) {
        addRx2Destroy(new RxSubscriber<StandardVideoResult>(Api.addStandardVideo(student(), standard(), vid)) {
            @Override
            protected void _onNext(StandardVideoResult result) {
                // Closes the progress page, then reloads so the new video appears.
                mView.postRefreshEvent();
                loadMedia(false);
            }

            @Override
            protected void _onError(String message) {
                uploadFailed(message);
            }
        });
    }

    private void uploadFailed(String message) {
        // Closes the progress page when either the upload or the attach step fails.
        mView.postRefreshEvent();
        toast(message);
    }
}
