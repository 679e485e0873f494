/*
 * Drives the parents' evaluation screen. getStandardStatistics loads the student's evaluation
 * entries, gives each a title and builds one media list per entry in mVideoData, kept at the same
 * index as the entry in mData. changeShowVideoView copies one of those lists into mShowData for
 * display. deleteEvaluationMedia removes an item on the server, then from mShowData and from the
 * source list at the view's current fragment index.
 */
package com.yl.lovestudy.evaluation.presenter;

import android.text.TextUtils;

import com.yl.lovestudy.bean.Video;
import com.yl.lovestudy.evaluation.bean.AsrText;
import com.yl.lovestudy.evaluation.bean.EvaluationMedia;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;
import com.yl.lovestudy.evaluation.contract.ParentsMainContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ParentsMainPresenter extends ParentsMainContract.Presenter {

    private List<PersonalEvaluationMain> mData = new ArrayList<>();
    /**
     * One media list per evaluation entry, indexed like mData.
     */
    private List<List<Video>> mVideoData = new ArrayList<>();

    private List<Video> mShowData = new ArrayList<>();

    public ParentsMainPresenter(ParentsMainContract.View view) {
        super(view);
    }

    /**
     * Videos are tagged with the entry id as custom data, and each picture becomes a Video whose
     * pic_url and vid are both the picture's vid. A list is added even when there is no media,
     * which keeps indices aligned with mData.
     */
    private void initVideoData(PersonalEvaluationMain main) {
        EvaluationMedia media = main.getMedia();
        List<Video> list = new ArrayList<>();
        if (media != null && media.getVideo() != null && media.getVideo().size() > 0) {
            for (Video video : media.getVideo()) {
                video.setCustomData(main.getId());
                list.add(video);
            }
        }

        if (media != null && media.getPic() != null && media.getPic().size() > 0) {
            for (AsrText asrText : media.getPic()) {
                Video video = new Video();
                video.setCustomData(main.getId());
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
        // position is an index into mVideoData and so matches the entry's position in mData.
        mShowData.addAll(mVideoData.get(position));
        mView.updateVideoRvView();
    }

    @Override
    public void getStandardStatistics() {
        addRx2Destroy(new RxSubscriber<List<PersonalEvaluationMain>>(Api.getStandardStatistics(mView.getStudentUuid())) {
            @Override
            protected void _onNext(List<PersonalEvaluationMain> dataList) {
                // Both lists are rebuilt only on a non-empty result; a null or empty result keeps
                // the previous data but still refreshes the view.
                if (dataList != null && dataList.size() > 0) {
                    int size = dataList.size();
                    mData.clear();
                    mVideoData.clear();
                    for (int i = 0; i < size; i++) {
                        PersonalEvaluationMain main = dataList.get(i);
                        // Comprehensive entries get a fixed title, other entries keep their own
                        // title, and untitled entries get a title formatted from their creation
                        // date.
                        if (main.isComprehensiveEvaluation()) {
                            main.setTitle("综合评价");
                        } else {
                            if (!TextUtils.isEmpty(main.getTitle())) {
                                main.setTitle(main.getTitle());
                            } else {
                                main.setTitle(String.format("%s的评价", main.getCdate()));
                            }
                        }
                        initVideoData(main);
                        mData.add(main);
                    }
                }
                mView.updateRvView();
            }
        });
    }

    @Override
    public List<PersonalEvaluationMain> getDatas() {
        return mData;
    }

    @Override
    public List<Video> getShowVideoData() {
        return mShowData;
    }

    @Override
    public void deleteEvaluationMedia(final String standardId, String vid,
                                      final int position) {

        addRx2Destroy(new RxSubscriber<String>(Api.deleteEvaluationMedia(standardId, mView.getStudentUuid(), vid)) {
            @Override
            protected void _onNext(String s) {
                mView.toast("删除成功！");

                try {
                    // The same position is removed from the shown list and from the source list at
                    // the view's fragment index. Any exception is caught and printed after the
                    // success toast has already been shown.
                    mShowData.remove(position);
                    mVideoData.get(mView.getShowFragmentIndex()).remove(position);
                    mView.updateDeleteVideoView(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
