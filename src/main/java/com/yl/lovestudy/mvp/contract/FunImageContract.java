package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.bean.FunPhotos;

import java.util.List;

/**
 * The pictures to page through; a tapped one opens in the image preview.
 */
public abstract class FunImageContract extends APresenter<FunImageView> {

    public FunImageContract(FunImageView view) {
        super(view);
    }

    public abstract List<FunPhotos> getDataList();

    public abstract void onPhotoClicked(int position);
}
