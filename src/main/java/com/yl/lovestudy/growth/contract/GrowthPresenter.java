/*
 * Declares what the web page of a growth record needs from its presenter: queries about editing
 * and the page's state, answered from the loaded page, then page turns, saving the page's JSON,
 * uploads and the directory. GrowthModel implements it.
 */
package com.yl.lovestudy.growth.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;

import java.util.List;

/**
 * A growth record's pages in the web view: loaded page by page, edited, saved, with the files
 * the page takes.
 */
public abstract class GrowthPresenter extends APresenter<GrowthView> {

    public GrowthPresenter(GrowthView view) {
        super(view);
    }

    /**
     * True for a teacher or a parent in GrowthModel, whatever page is loaded.
     */
    public abstract boolean canEdit();

    public abstract boolean isAddDisabled();

    public abstract boolean isCompleted();

    public abstract String getGrowthId();

    public abstract String getTemplateId();

    public abstract String getTitleStr();

    public abstract String getFunctionStr();

    public abstract void loadGrowthData();

    public abstract void onPageFinished();

    public abstract void gotoPage(int page);

    /**
     * Takes the target page index, not a step; GrowthModel refuses any index above the view's
     * maximum.
     */
    public abstract void nextPage(int page);

    /**
     * Also takes a target index, with no bound of its own in GrowthModel.
     */
    public abstract void previousPage(int page);

    public abstract void updateGrowthJson(String contentJson, String nowDate, String mode, String titleStr, String status);

    public abstract void uploadImages(List<LocalMedia> medias);

    public abstract void uploadFile(String path);

    public abstract void showDirectory();
}
