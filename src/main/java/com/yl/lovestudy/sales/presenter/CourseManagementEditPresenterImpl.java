/*
 * Keeps the course form's pictures in one list, mPictures, and records in mServerPictures which of
 * them came from the server. Saving splits mPictures by that record. Server pictures are joined
 * into one comma-separated string, and newly picked ones are sent as files, both in the same save
 * request. Success posts a course list refresh and closes the page.
 */
package com.yl.lovestudy.sales.presenter;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.sales.contract.CourseManagementEditPresenter;
import com.yl.lovestudy.sales.contract.CourseManagementEditView;
import com.yl.lovestudy.sales.event.CourseManagementRefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture the server has goes back as its address ("pics"), a picked one as a file.
 */
public class CourseManagementEditPresenterImpl extends CourseManagementEditPresenter {
    private final ArrayList<LocalMedia> mPictures = new ArrayList<>();
    /**
     * Only setPictures fills this list, so it marks which entries of mPictures came from the
     * server. An entry removed from mPictures is not sent, even if it is still listed here.
     */
    private final List<LocalMedia> mServerPictures = new ArrayList<>();

    public CourseManagementEditPresenterImpl(CourseManagementEditView view) {
        super(view);
    }

    @Override
    public void setPictures(List<String> pictures) {
        mPictures.clear();
        mServerPictures.clear();
        for (String picture : pictures) {
            mServerPictures.add(LocalMedia.generateHttpAsLocalMedia(picture, PictureMimeType.ofJPEG()));
        }
        // The same objects go into both lists, which lets contains in updateCourse match them.
        mPictures.addAll(mServerPictures);
        mView.refreshPictures();
    }

    @Override
    public ArrayList<LocalMedia> getPictures() {
        // The live list is returned, so a caller's changes to it are what the next save sends.
        return mPictures;
    }

    @Override
    public void addPictures(List<LocalMedia> pictures) {
        // Pictures added only here count as picked and are sent as files.
        mPictures.addAll(pictures);
        mView.refreshPictures();
    }

    @Override
    public void deleteCourse() {
        // Clears every picture, server ones included, from what a save will send; mServerPictures
        // is left unchanged.
        mPictures.clear();
        mView.refreshPictures();
    }

    @Override
    public void addCourse(String name, String quota, String floorNum, String consumeClassHours, String descs,
                          String courseLong, String minMonthAge, String maxMonthAge) {
        // An empty id goes to the same save request the edit uses.
        updateCourse("", name, quota, floorNum, consumeClassHours, descs, courseLong, minMonthAge, maxMonthAge);
    }

    @Override
    public void updateCourse(String id, String name, String quota, String floorNum, String consumeClassHours,
                             String descs, String courseLong, String minMonthAge, String maxMonthAge) {
        StringBuilder pics = new StringBuilder();
        List<LocalMedia> picked = new ArrayList<>();
        for (LocalMedia picture : mPictures) {
            // For example, server pictures A and B plus picked C give pics "A,B" from their
            // available paths and picked [C]. The comma is added only before the second and later
            // entries.
            if (mServerPictures.contains(picture)) {
                if (pics.length() > 0) pics.append(",");
                pics.append(picture.getAvailablePath());
            } else {
                picked.add(picture);
            }
        }
        mView.showDialog();
        addRx2Destroy(new RxSubscriber<String>(Api.saveCourse(picked, id, name, quota, floorNum, consumeClassHours, descs,
                courseLong, minMonthAge, maxMonthAge, pics.toString())) {
            @Override
            protected void _onNext(String s) {
                mView.dismissDialog();
                EventBus.getDefault().post(new CourseManagementRefreshEvent());
                mView.closePage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.dismissDialog();
                mView.showMessage(errorMsg);
            }
        });
    }
}
