/*
 * Backs a homework-entry screen. Images chosen in the picker are kept in one list. submit checks
 * the title and the content, shows a progress dialog, and uploads both with the images through
 * Api.addContent. On success it posts EventRefresh(5) on RxBus and closes the screen. The list
 * starts empty, so images are only sent if addImage has run before submit.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.AddHomeWorkContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class AddHomeWorkPresenter extends AddHomeWorkContract.Presenter {

    private static final String TAG = "AddHomeWorkPresenter";
    /**
     * Shared by getImages and submit. getImages hands out this same instance, so a view holding it
     * sees whatever addImage puts in.
     */
    private List<LocalMedia> localMedias = new ArrayList<>();

    public AddHomeWorkPresenter(AddHomeWorkContract.View mView) {
        super(mView);
    }

    @Override
    public List<LocalMedia> getImages() {
        return localMedias;
    }

    @Override
    public void addImage(Intent data) {
        localMedias.clear();
        localMedias.addAll(PictureSelector.obtainSelectorList(data));
        mView.updateImageList();
    }

    @Override
    public void submit(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            mView.toast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            mView.toast("请输入内容");
            return;
        }
        mView.showDialog("正在保存...");
        addRx2Stop(new RxSubscriber<String>(Api.addContent("121", title, content, "", localMedias), mView) {
            @Override
            protected void _onNext(String o) {
                mView.toast("保存成功");
                RxBus.getInstance().send(new EventRefresh(5));
                mView.finishActivity();
            }
        });
    }
}
