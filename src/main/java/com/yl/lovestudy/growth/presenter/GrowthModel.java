/*
 * Keeps one page at a time: loadGrowthData fetches the info and files for mPage into mInfo and
 * mFiles, then has the view reload the web page, and once that load finishes, onPageFinished hands
 * the kept data to it. Page turns go through gotoPage, which either hands off to a native screen
 * or sets mPage and fetches again. Saves go to mShownPage, the page whose data last arrived, and
 * reload the page on success.
 */
package com.yl.lovestudy.growth.presenter;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.Config;
import com.yl.lovestudy.Constant;
import com.yl.lovestudy.growth.activity.GrowthDirectoryActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateBottomActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateMainActivity;
import com.yl.lovestudy.growth.activity.GrowthTemplateSchoolInfoActivity;
import com.yl.lovestudy.growth.bean.GrowthFileInfo;
import com.yl.lovestudy.growth.bean.GrowthFileList;
import com.yl.lovestudy.growth.contract.GrowthPresenter;
import com.yl.lovestudy.growth.contract.GrowthView;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the growth record "String1" (the child's name "String2" as the title), from page
 * "int1": each page's info and files from the server, shown once the web page has loaded; a page
 * saved (finished or draft), pictures and files uploaded for it. Teachers and parents edit. A
 * record opened past its cover and school pages (by their page navigation, "int1" from 2) has them,
 * and its last page, as their own screens: turning to one opens it in place of this one.
 */
public class GrowthModel extends GrowthPresenter {
    private final String mGrowthId;
    private final String mName;
    private final Intent mIntent;
    /**
     * The page this screen opened at; it alone decides whether the cover, school and last pages
     * get their own screens.
     */
    private final int mStartPage;
    /**
     * The page asked for; gotoPage sets it before the fetch, so it can run ahead of what is shown.
     */
    private int mPage;
    /**
     * Set only on a successful load. Example: open at 3, turn to 4 and the fetch fails: mPage is 4
     * but saves still go to 3.
     */
    private int mShownPage;
    /**
     * Null until the first page loads; the getters fall back to false or empty strings until then.
     */
    private GrowthFileInfo mInfo;
    /**
     * Reused across pages: cleared and refilled on each successful load and handed to the view as
     * it is.
     */
    private final List<GrowthFileList.GrowthFileItem> mFiles = new ArrayList<>();

    public GrowthModel(GrowthView view, Intent intent) {
        super(view);
        mGrowthId = intent.getStringExtra("String1");
        mName = intent.getStringExtra("String2");
        mPage = intent.getIntExtra("int1", 0);
        mIntent = intent;
        mStartPage = mPage;
        mShownPage = mPage;
    }

    @Override
    public boolean canEdit() {
        return Config.getInstance().isTeacher() || Config.getInstance().isParent();
    }

    @Override
    public boolean isAddDisabled() {
        return mInfo != null && mInfo.isAddDisabled();
    }

    @Override
    public boolean isCompleted() {
        // Only status "1" counts as finished; a draft "0", any other value, or no page yet gives
        // false.
        return mInfo != null && "1".equals(mInfo.getStatus());
    }

    @Override
    public String getGrowthId() {
        return mGrowthId;
    }

    @Override
    public String getTemplateId() {
        return mInfo == null ? "" : mInfo.getTemplateId();
    }

    @Override
    public String getTitleStr() {
        return mInfo == null ? "" : mInfo.getTitleStr();
    }

    @Override
    public String getFunctionStr() {
        return mInfo == null ? "" : mInfo.getFunctionStr();
    }

    @Override
    public void loadGrowthData() {
        mView.setMainTitle(mName);
        // The page bar stays off while a fetch runs and comes back on after either outcome.
        mView.setProgressEnabled(false);
        addRx2Destroy(new RxSubscriber<GrowthFileList>(Api.getGrowthPage(mGrowthId, mPage)) {
            @Override
            protected void _onNext(GrowthFileList data) {
                mInfo = data.getInfo();
                // Recorded only on arrival, so a save made during the fetch still goes to the page
                // shown before.
                mShownPage = mPage;
                mFiles.clear();
                if (data.getList() != null) {
                    mFiles.addAll(data.getList());
                }
                mView.setPageIndex(mPage);
                // The bar's maximum is the last index: with 10 pages, page 3 shows as 3 of 9.
                mView.updateSeekProgress(mPage, mInfo.getPageCount() - 1);
                mView.setProgressEnabled(true);
                // The data is kept, not pushed: the web page reloads and onPageFinished delivers
                // it once ready.
                mView.loadGrowthPage();
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.setProgressEnabled(true);
                toast(errorMsg);
            }
        });
    }

    @Override
    public void onPageFinished() {
        // Before the first successful load there is nothing to deliver, so a finished page load is
        // ignored.
        if (mInfo != null) {
            mView.onGrowthDataLoaded(mInfo, mFiles);
        }
    }

    @Override
    public void gotoPage(int page) {
        // A native screen replaces this one and carries the record, name, "String3", the target
        // page, the page count and "boolean1"; otherwise this screen fetches the new page.
        Class<?> screen = nativePage(page);
        if (screen != null) {
            Intent intent = new Intent(mContext, screen);
            intent.putExtra("String1", mGrowthId);
            intent.putExtra("String2", mName);
            intent.putExtra("String3", mIntent.getStringExtra("String3"));
            intent.putExtra("int1", page);
            // mInfo is set here, since nativePage returns a screen only when it is.
            intent.putExtra("int2", mInfo.getPageCount());
            intent.putExtra("boolean1", mIntent.getBooleanExtra("boolean1", false));
            mView.gotoActivityAndFinish(intent);
            return;
        }
        // Set before loading, since loadGrowthData fetches mPage.
        mPage = page;
        loadGrowthData();
    }

    /**
     * The screen of a record's own page (cover, school, bottom), or null for a web page.
     */
    private Class<?> nativePage(int page) {
        // Opened at page 0 or 1, every page stays in this web view; opened at 2 or later, say 3 of
        // 10 pages, pages 0, 1 and 9 open their own screens and 2 to 8 stay here.
        if (mStartPage < 2 || mInfo == null) {
            return null;
        }
        if (page == 0) {
            return GrowthTemplateMainActivity.class;
        } else if (page == 1) {
            return GrowthTemplateSchoolInfoActivity.class;
        } else if (page == mInfo.getPageCount() - 1) {
            return GrowthTemplateBottomActivity.class;
        }
        return null;
    }

    @Override
    public void nextPage(int page) {
        // Only an index above the view's maximum is refused; an equal one goes through.
        if (page > mView.getMaxPageCount()) {
            return;
        }
        gotoPage(page);
    }

    @Override
    public void previousPage(int page) {
        gotoPage(page);
    }

    @Override
    public void updateGrowthJson(String contentJson, String nowDate, String mode, String titleStr, String status) {
        // Saved under mShownPage, the page on screen, and then the page is fetched again to show
        // what was stored.
        addRx2Destroy(new RxSubscriber<String>(Api.saveGrowthPage(mGrowthId, mShownPage, contentJson, nowDate, mode, titleStr, status)) {
            @Override
            protected void _onNext(String result) {
                toast("保存成功");
                loadGrowthData();
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    public void uploadImages(List<LocalMedia> medias) {
        // One path per picked item, in picking order, from the picker's getAvailablePath.
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : medias) {
            paths.add(media.getAvailablePath());
        }
        addRx2Destroy(new RxSubscriber<String>(Api.uploadGrowthImages(mGrowthId, paths)) {
            @Override
            protected void _onNext(String imagePaths) {
                mView.sendImagePathsDelayed(imagePaths);
            }

            @Override
            protected void _onError(String errorMsg) {
                toast(errorMsg);
                // The view is called back on failure too, with an empty string, so what waits on
                // the paths still gets an answer.
                mView.sendImagePathsDelayed("");
            }
        });
    }

    @Override
    public void uploadFile(String path) {
        // The progress page opens before the upload starts; success reports 100 and then the file,
        // failure only ends the loading state.
        mView.openProgressPage();
        addRx2Destroy(new RxSubscriber<GrowthFileList.GrowthFileItem>(Api.uploadGrowthFile(mGrowthId, path)) {
            @Override
            protected void _onNext(GrowthFileList.GrowthFileItem file) {
                mView.postVideoStatus(100);
                // The returned url is joined onto the base url to form the full address; the kind
                // and the name pass through as they are.
                mView.onVideoUploaded(Constant.getBaseUrl() + file.getUrl(), file.getType(), file.getName());
            }

            @Override
            protected void _onError(String errorMsg) {
                mView.postLoadingDone();
                toast(errorMsg);
            }
        });
    }

    @Override
    public void showDirectory() {
        // Opens the directory over this screen, which stays open beneath it.
        Intent intent = new Intent(mContext, GrowthDirectoryActivity.class);
        intent.putExtra("String1", mGrowthId);
        mContext.startActivity(intent);
    }
}
