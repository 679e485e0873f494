/*
 * Drives the course item screen. A refresh re-fetches the course alongside the paged item list and
 * replaces mCourse, which playItem later reads for purchase state and resource type. A tapped item
 * either goes to the goods page or has its resource fetched and handed to the matching player.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.bean.Course;
import com.yl.lovestudy.bean.CourseGoods;
import com.yl.lovestudy.bean.CourseScale;
import com.yl.lovestudy.bean.VideoPath;
import com.yl.lovestudy.mvp.activity.CourseScaleHtmlDetailActivity;
import com.yl.lovestudy.mvp.contract.CourseScaleHtmlView;
import com.yl.lovestudy.mvp.contract.CourseScalePresenter;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

/**
 * The course sent as the "bean" extra: its price and purchase state from the server, its items
 * page by page. A paid item of a course not bought goes to the course's goods; the others are
 * played.
 */
public class CourseScalePresenterImpl extends CourseScalePresenter {
    /**
     * Starts as the intent's course and is replaced by the server copy after a refresh succeeds;
     * on failure the old copy stays.
     */
    private Course mCourse;

    public CourseScalePresenterImpl(CourseScaleHtmlView view, Intent intent) {
        super(view);
        mCourse = (Course) intent.getSerializableExtra("bean");
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        if (isRefresh) {
            // Only a refresh reloads the course, so loading further pages keeps the same info.
            addRx2Destroy(new RxSubscriber<Course>(Api.getCourseInfo(mCourse.getUuid())) {
                @Override
                protected void _onNext(Course course) {
                    mCourse = course;
                    mView.showCourseInfo(course);
                }

                @Override
                protected void _onError(String errorMsg) {
                    // On failure the view still gets the current copy, so the header is filled
                    // either way.
                    mView.showCourseInfo(mCourse);
                }
            });
        }
        // Runs without waiting for the course fetch above; both requests use the same uuid.
        setDataSource(Api.getCourseScale(mCourse.getUuid(), getPage(), getPageSize()));
    }

    @Override
    public void playItem(int position) {
        CourseScale item = mDataList.get(position);
        CourseGoods goods = mCourse.getGoodsInfo();
        // An item flagged "1" opens the goods page unless goods exist with trade status "1". For
        // example, flag "1" with no goods info goes to goods, and flag "1" with status "1" plays.
        // Any other flag plays.
        if ("1".equals(item.isFree()) && (goods == null || !"1".equals(goods.getTradeStatus()))) {
            mView.openGoodsDetail(mCourse);
            return;
        }
        addRx2Destroy(new RxSubscriber<VideoPath>(Api.getCourseResource(item.getUuid())) {
            @Override
            protected void _onNext(VideoPath path) {
                // The resource type is read from mCourse when the answer arrives, so it is the
                // refreshed copy if the refresh succeeded. Type "2" goes to the question-video
                // player with both URLs; other types record the position and then play by name and
                // URL.
                if ("2".equals(mCourse.getResourceType())) {
                    mView.playQuestionVideo(item.getUuid(), path.getUrl(), path.getVideoUrl());
                } else {
                    // The position is handed over before playResource, so it is already set when
                    // playback starts.
                    mView.setPlayPosition(position);
                    mView.playResource(path.getName(), path.getUrl());
                }
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.toast(errorMsg);
            }
        });
    }

    @Override
    public void openResource(String path) {
        Intent intent = new Intent(mContext, CourseScaleHtmlDetailActivity.class);
        intent.putExtra("String1", path);
        mView.gotoActivity(intent);
    }

    @Override
    public void release() {
        onStop();
    }
}
