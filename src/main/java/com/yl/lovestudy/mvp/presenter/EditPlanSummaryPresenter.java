/*
 * Holds the state of the plan summary form: the chosen images, the school's classes and the plan
 * id from the intent. Images are replaced on each picker result, and the class list is fetched
 * lazily on the first class tap and reused after that. submit sends the plan id, the class id the
 * view holds, the text and the images, then posts a PlanSummaryEvent on the default EventBus
 * before closing the screen.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.bean.ClassSelect;
import com.yl.lovestudy.event.PlanSummaryEvent;
import com.yl.lovestudy.mvp.contract.EditPlanSummaryContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a summary of the plan "String1": the class is picked from the school's classes, loaded on
 * the first pick.
 */
public class EditPlanSummaryPresenter extends EditPlanSummaryContract.Presenter {
    private final String mPlanId;
    /**
     * Shared with the view through getImageList and refilled in place, so the view's reference
     * stays valid.
     */
    private final List<LocalMedia> mImages = new ArrayList<>();
    private final List<ClassSelect> mClasses = new ArrayList<>();

    public EditPlanSummaryPresenter(EditPlanSummaryContract.View view, Intent intent) {
        super(view);
        mPlanId = intent.getStringExtra("String1");
    }

    @Override
    public List<LocalMedia> getImageList() {
        return mImages;
    }

    @Override
    public void onImagesSelected(Intent data) {
        // Each picker result replaces the previous selection in full.
        mImages.clear();
        mImages.addAll(PictureSelector.obtainSelectorList(data));
        mView.refreshImages();
    }

    @Override
    public List<ClassSelect> getClassList() {
        return mClasses;
    }

    @Override
    public void onClassClick() {
        // A non-empty list is reused without another request. An empty answer from the server
        // leaves it empty, so the next tap asks again.
        if (!mClasses.isEmpty()) {
            showClasses();
            return;
        }
        addRx2Destroy(new RxSubscriber<List<ClassSelect>>(Api.getClassList2(), mView) {
            @Override
            protected void _onNext(List<ClassSelect> list) {
                mClasses.clear();
                if (list != null) mClasses.addAll(list);
                showClasses();
            }
        });
    }

    private void showClasses() {
        List<String> names = new ArrayList<>();
        for (ClassSelect item : mClasses) {
            // Names are in mClasses order, so a picker index maps straight back to mClasses.
            names.add(item.getName());
        }
        mView.showClassPicker(names);
    }

    @Override
    public void submit() {
        String content = mView.getContent();
        // The class id is read from the view at submit time, not from mClasses.
        addRx2Destroy(new RxSubscriber<String>(Api.addPlanSummary(mPlanId, mView.getClassId(), content, mImages), mView) {
            @Override
            protected void _onNext(String s) {
                mView.toast("提交成功");
                // Posted before the screen finishes.
                EventBus.getDefault().post(new PlanSummaryEvent());
                mView.finishActivity();
            }
        });
    }
}
