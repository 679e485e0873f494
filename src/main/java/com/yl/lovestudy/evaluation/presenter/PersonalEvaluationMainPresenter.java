/*
 * Fetches a student's evaluation records and builds, for each record, a list of media items the
 * screen can show. getStandardStatistics fills mData and mVideoData in step, so index i of
 * mVideoData belongs to mData's index i. changeShowVideoView copies one of those lists into
 * mShowData, which the view reads through getShowVideoData. deleteEvaluationMedia removes an item
 * from both the shown list and its source list once the server confirms, and relies on the view's
 * current fragment index matching the position last shown.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.AsrText;
import com.yl.lovestudy.evaluation.bean.EvaluationMedia;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.contract.PersonalEvaluationMainContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class PersonalEvaluationMainPresenter extends PersonalEvaluationMainContract.Presenter {

    private List<PersonalEvaluationMain> mData = new ArrayList<>();

    private List<List<Video>> mVideoData = new ArrayList<>();

    private List<Video> mShowData = new ArrayList<>();

    public PersonalEvaluationMainPresenter(PersonalEvaluationMainContract.View view) {
        super(view);
    }

    /**
     * Adds exactly one list to mVideoData per record, empty when the record has no media, so
     * positions stay aligned with mData. Videos come first, then pictures wrapped as Video
     * objects; for example, 2 videos and 1 picture give a list of 3 with the picture at index 2.
     * Each item is tagged with the record's id through setCustomData.
     */
    private void initVideoData(PersonalEvaluationMain personalEvaluationMain) {
        EvaluationMedia evaluationMedia = personalEvaluationMain.getMedia();
        List<Video> list = new ArrayList<>();
        if (evaluationMedia != null && evaluationMedia.getVideo() != null && evaluationMedia.getVideo().size() > 0) {
            List<Video> videos = evaluationMedia.getVideo();
            for (Video video : videos) {
                video.setCustomData(personalEvaluationMain.getId());
                list.add(video);
            }
        }
        if (evaluationMedia != null && evaluationMedia.getPic() != null && evaluationMedia.getPic().size() > 0) {
            List<AsrText> asrTexts = evaluationMedia.getPic();
            for (AsrText asrText : asrTexts) {
                Video video = new Video();
                video.setCustomData(personalEvaluationMain.getId());
                // A picture offers only getVid here, so the same value fills both pic_url and vid.
                video.setPic_url(asrText.getVid());
                video.setVid(asrText.getVid());
                list.add(video);
            }
        }
        mVideoData.add(list);
    }

    @Override
    public void changeShowVideoView(int position) {
        mShowData.clear();
        // position must be a valid index into mVideoData; an out-of-range value throws here.
        // mShowData is cleared and refilled rather than replaced, so anyone holding the list from
        // getShowVideoData sees the new items.
        List<Video> videos = mVideoData.get(position);
        mShowData.addAll(videos);
        mView.updateVideoRvView();
    }

    @Override
    public void getStandardStatistics() {
        addRx2Destroy(new RxSubscriber<List<PersonalEvaluationMain>>(Api.getStandardStatistics(mView.getStudentUuid())) {
            @Override
            protected void _onNext(List<PersonalEvaluationMain> list) {
                // A null or empty response leaves the previous data untouched, but the view is
                // still refreshed below.
                if (list != null && list.size() > 0) {
                    int len = list.size();
                    mData.clear();
                    mVideoData.clear();
                    for (int i = 0; i < len; i++) {
                        PersonalEvaluationMain personalEvaluationMain = list.get(i);
                        // A comprehensive record gets the fixed comprehensive-evaluation title.
                        // Otherwise a non-empty title is kept, and failing that the title is built
                        // from getCdate, so a cdate value C gives C followed by the 的评价 suffix.
                        if (personalEvaluationMain.isComprehensiveEvaluation()) {
                            personalEvaluationMain.setTitle("综合评价");
                        } else {
                            if (!TextUtils.isEmpty(personalEvaluationMain.getTitle())) {
                                personalEvaluationMain.setTitle(personalEvaluationMain.getTitle());
                            } else {
                                personalEvaluationMain.setTitle(String.format("%s的评价", personalEvaluationMain.getCdate()));
                            }
                        }
                        initVideoData(personalEvaluationMain);
                        mData.add(personalEvaluationMain);
                    }
                }
                mView.updateRvView();
            }

            @Override
            public void _onError(String msg) {
                mView.updateRvView();
            }
        });
    }

    @Override
    public List<PersonalEvaluationMain> getDatas() {
        // Returns the live list, not a copy; getStandardStatistics clears and refills it in place.
        return mData;
    }

    @Override
    public List<Video> getShowVideoData() {
        return mShowData;
    }

    @Override
    public void deleteEvaluationMedia(String parentId, String id, int index) {
        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(parentId, mView.getStudentUuid(), id)) {
            @Override
            protected void _onNext(String s) {
                mView.toast("删除成功！");
                // Removal runs only after the server reports success, and index is assumed valid
                // in both lists. A mismatch throws and is caught here, leaving the lists as far as
                // they got: if the second removal fails, mShowData is already shortened and
                // updateDeleteVideoView is not called.
                try {
                    mShowData.remove(index);
                    mVideoData.get(mView.getShowFragmentIndex()).remove(index);
                    mView.updateDeleteVideoView(index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
