/*
 * Keeps the pictures picked for a homework answer and uploads them with the text. addImage
 * replaces the held list with the picker's result and asks the view to redraw, while setImages
 * appends formatted paths. submit checks the text, shows a dialog and uploads the list as it
 * stands. On success it broadcasts a refresh event and has the view hand back a result.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.event.EventRefresh;
import com.yl.lovestudy.mvp.contract.SubmitHomeWorkContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxBus;
import com.yl.lovestudy.rx.RxSubscriber;
import com.yl.lovestudy.utils.UrlFormat;

import java.util.ArrayList;
import java.util.List;

public class SubmitHomeWorkPresenter extends SubmitHomeWorkContract.Presenter {

    /**
     * The one list that getImages exposes and submit uploads; both the picker callback and
     * setImages write into it.
     */
    List<LocalMedia> images = new ArrayList<>();

    public SubmitHomeWorkPresenter(SubmitHomeWorkContract.View view) {
        super(view);
    }

    @Override
    public List<LocalMedia> getImages() {
        return images;
    }

    @Override
    public void addImage(Intent data) {
        // 图片选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        // Cleared first so the list equals the latest selection instead of growing with each pick.
        images.clear();
        images.addAll(selectList);

        mView.updateImageList();
    }

    @Override
    public void submit(String workId, String content) {
        // Pictures are optional but the text is not: a null or empty description stops here,
        // before any dialog or request.
        if (TextUtils.isEmpty(content)) {
            mView.toast("请填写描述！");
            return;
        }
        mView.showDialog("正在提交...");

        addRx2Destroy(new RxSubscriber<String>(Api.uploadWork(workId, images,content),mView) {
            @Override
            protected void _onNext(String s) {
                // Sent before the view is told, so RxBus subscribers to EventRefresh with code 1
                // can reload.
                RxBus.getInstance().send(new EventRefresh(1));
                mView.toast("提交成功");
                mView.setResultDataOnSubmitSucceed();
            }

            @Override
            protected void _onError(String message) {
                super._onError(message);
                mView.toast("提交失败");
            }
        });
    }

    @Override
    @Deprecated
    public void setImages(String[] paths){
        // Null or empty input adds nothing; otherwise paths are appended after any pictures
        // already held, not replacing them.
        if(paths == null || paths.length <= 0)return;
        for(int i = 0 ;i <paths.length ;i++){
            LocalMedia local = new LocalMedia();
            local.setPath(UrlFormat.formatUrl(paths[i]));
            images.add(local);
        }
    }
}
