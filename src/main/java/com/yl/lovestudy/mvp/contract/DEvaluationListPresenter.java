/*
 * Base of the teachers' score ranking presenter: subclasses fill mNormItems through loadNormItems,
 * the strip reads them through getNormItems, and the chosen item's id is kept in mNormItemId for
 * subclasses.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.bean.DirectorEvaluation;
import com.yl.lovestudy.bean.NormItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The teachers' scores (教师分数排行), by the norm item chosen on the strip above them.
 */
public abstract class DEvaluationListPresenter extends AListPresenter<DEvaluationListView, DirectorEvaluation> {
    protected final List<NormItem> mNormItems = new ArrayList<>();
    protected String mNormItemId = "";

    public DEvaluationListPresenter(DEvaluationListView view) {
        super(view);
    }

    public abstract void loadNormItems();

    /**
     * Passes isRefresh straight to the base class's getPageData.
     */
    public void loadData(boolean isRefresh) {
        getPageData(isRefresh);
    }

    public List<DirectorEvaluation> getList() {
        return mDataList;
    }

    public List<NormItem> getNormItems() {
        return mNormItems;
    }

    /**
     * Only stores the id and starts no load, so after changing the item the caller must call
     * loadData to see it.
     */
    public void setNormItemId(String normItemId) {
        mNormItemId = normItemId;
    }
}
