/*
 * Lists the FunPhotos sent as the "bean" extra; a click opens all of them in the image viewer,
 * starting at the clicked one.
 */
package com.yl.lovestudy.mvp.presenter;

import android.content.Intent;

import com.yl.lovestudy.Constant;
import com.yl.lovestudy.bean.FunPhotos;
import com.yl.lovestudy.mvp.contract.FunImageContract;
import com.yl.lovestudy.mvp.contract.FunImageView;
import com.yl.lovestudy.utils.ContentOpener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures sent as the "bean" extra (a list of FunPhotos).
 */
public class FunImagePresenter extends FunImageContract {
    private final List<FunPhotos> mPhotos;

    @SuppressWarnings("unchecked")
    public FunImagePresenter(FunImageView view, Intent intent) {
        super(view);
        mPhotos = (List<FunPhotos>) intent.getSerializableExtra("bean");
    }

    @Override
    public List<FunPhotos> getDataList() {
        return mPhotos;
    }

    @Override
    public void onPhotoClicked(int position) {
        // The URLs are rebuilt on each click by putting the base URL before each quiz picture
        // path, in list order, so the viewer's index matches the clicked position.
        List<String> images = new ArrayList<>();
        for (FunPhotos photo : mPhotos) {
            images.add(Constant.getBaseUrl() + photo.getQuizPic());
        }
        ContentOpener.openImages(mContext, images, null, position);
    }
}
