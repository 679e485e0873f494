/*
 * Callbacks through which GrowthModel drives the web-view page: title and page bar, loading the
 * page, upload progress and results, and leaving for a native screen.
 */
package com.yl.lovestudy.growth.contract;

import android.content.Intent;

import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.growth.bean.GrowthFileInfo;
import com.yl.lovestudy.growth.bean.GrowthFileList;

import java.util.List;

/**
 * A growth record's page in the web view (GrowthTemplateWebActivity).
 */
public interface GrowthView extends IView {
    void setPageIndex(int page);

    /**
     * nextPage refuses any page index greater than this.
     */
    int getMaxPageCount();

    void setProgressEnabled(boolean enabled);

    int getUpdateProgress();

    /**
     * Receives an empty string when the image upload fails.
     */
    void sendImagePathsDelayed(String imagePath);

    void refreshGrowthPage(String url);

    void loadGrowthPage();

    void openProgressPage();

    void onVideoUploaded(String path, String documentType, String photoName);

    void setMainTitle(String title);

    /**
     * GrowthModel passes the page index and the last index, the page count minus one.
     */
    void updateSeekProgress(int position, int maxNum);

    void onGrowthDataLoaded(GrowthFileInfo growthFileInfo, List<GrowthFileList.GrowthFileItem> data);

    void postVideoStatus(int statueStr);

    void postLoadingDone();

    void gotoActivityAndFinish(Intent intent);
}
