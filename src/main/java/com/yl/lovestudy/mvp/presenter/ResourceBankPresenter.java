/*
 * Shows a paged list of resource contents narrowed by a three-level choice: a bank, then a date
 * under that bank, then an extra date under that date. Each choice goes through filter(), which
 * stores all three ids, sets the lower levels to "", and reloads the content list at once with
 * refresh set. Level lists are filled either from children already cached on the parent
 * (setDateList, setExtraDateList) or fetched from the server and then cached on the parent
 * (loadDateList, loadExtraDateList). markViewed reports a view and ignores both the answer and any
 * error.
 */
package com.yl.lovestudy.mvp.presenter;

import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ResourceBank;
import com.yl.lovestudy.mvp.contract.ResourceBankContract;
import com.yl.lovestudy.rx.Api;
import com.yl.lovestudy.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ResourceBankPresenter extends ResourceBankContract.Presenter {
    /**
     * The three levels' lists; the screen's adapters show these very lists, so they are filled in
     * place.
     */
    private final List<ResourceBank> mBankList = new ArrayList<>();
    private final List<ResourceBank> mDateList = new ArrayList<>();
    private final List<ResourceBank> mExtraDateList = new ArrayList<>();
    /**
     * The filter of the list: the ids chosen on each level, "" for none.
     */
    private String mBankId = "";
    private String mDateId = "";
    private String mExtraId = "";

    public ResourceBankPresenter(ResourceBankContract.View view) {
        super(view);
    }

    @Override
    public void getPageData(boolean isRefresh) {
        super.getPageData(isRefresh);
        // The filter ids are read at call time, so a filter() call just before is already in
        // effect for this request.
        setDataSource(Api.getResourceBankContents(mBankId, mDateId, mExtraId, getPage(), getPageSize()));
    }

    @Override
    public void loadData(boolean refresh) {
        getPageData(refresh);
    }

    @Override
    public List<NodeContent> getList() {
        // The content list comes from the paged base list, not from the three level lists.
        return getDataList();
    }

    @Override
    public void markViewed(String id) {
        // Both callbacks are empty, so the outcome of recording a view never reaches the screen.
        addRx2Destroy(new RxSubscriber<String>(Api.recordView(id)) {
            @Override
            protected void _onNext(String s) {
            }

            @Override
            protected void _onError(String errorMsg) {
            }
        });
    }

    /**
     * New banks clear the lower levels.
     */
    @Override
    public void loadBanks() {
        addRx2Destroy(new RxSubscriber<List<ResourceBank>>(Api.getResourceBanks(), mView) {
            @Override
            protected void _onNext(List<ResourceBank> banks) {
                mBankList.clear();
                mBankList.addAll(banks);
                // The old dates and extra dates belong to the previous banks, so they are dropped
                // and all three adapters are told to redraw; the filter ids are left as they were.
                mDateList.clear();
                mExtraDateList.clear();
                mView.onBankListChanged();
                mView.onDateListChanged();
                mView.onExtraDateListChanged();
            }
        });
    }

    @Override
    public List<ResourceBank> getBankList() {
        return mBankList;
    }

    @Override
    public List<ResourceBank> getDateList() {
        return mDateList;
    }

    @Override
    public List<ResourceBank> getExtraDateList() {
        return mExtraDateList;
    }

    @Override
    public void setDateList(ResourceBank bank) {
        // The filter changes first, so the content list reloads for the bank before its dates are
        // shown; bank.getList() must not be null here and should hold the dates cached by
        // loadDateList.
        filter(bank.getId(), "", "");
        mDateList.clear();
        mExtraDateList.clear();
        mDateList.addAll(bank.getList());
        mView.onDateListChanged();
    }

    /**
     * The bank's dates, kept on the bank; a bank without dates changes no list.
     */
    @Override
    public void loadDateList(int position) {
        // A position past the end is ignored, with no filter change and no request.
        if (position >= mBankList.size()) {
            return;
        }
        ResourceBank bank = mBankList.get(position);
        // The filter and the content reload happen at once, before the bank's dates arrive.
        filter(bank.getId(), "", "");
        addRx2Destroy(new RxSubscriber<List<ResourceBank>>(Api.getResourceBankChildren(bank.getId()), mView) {
            @Override
            protected void _onNext(List<ResourceBank> dates) {
                if (dates.isEmpty()) {
                    return;
                }
                // Caching the dates on the bank lets setDateList show them later without a
                // request.
                bank.setList(dates);
                mDateList.clear();
                mExtraDateList.clear();
                mDateList.addAll(dates);
                mView.onDateListChanged();
            }
        });
    }

    @Override
    public void setExtraDateList(ResourceBank date) {
        // Keeps the chosen bank, sets the date, and clears only the extra level.
        filter(mBankId, date.getId(), "");
        mExtraDateList.clear();
        mExtraDateList.addAll(date.getList());
        mView.onExtraDateListChanged();
    }

    @Override
    public void loadExtraDateList(int position) {
        // position must lie within mDateList.
        ResourceBank date = mDateList.get(position);
        filter(mBankId, date.getId(), "");
        addRx2Destroy(new RxSubscriber<List<ResourceBank>>(Api.getResourceBankChildren(date.getId()), mView) {
            @Override
            protected void _onNext(List<ResourceBank> extraDates) {
                if (extraDates.isEmpty()) {
                    return;
                }
                // Cached on the date for the same reason as the bank's dates, so setExtraDateList
                // can reuse them.
                date.setList(extraDates);
                mExtraDateList.clear();
                mExtraDateList.addAll(extraDates);
                mView.onExtraDateListChanged();
            }
        });
    }

    @Override
    public void selectExtraDate(int position) {
        // Only the third id changes; the bank and date stay as chosen.
        filter(mBankId, mDateId, mExtraDateList.get(position).getId());
    }

    /**
     * A level chosen: the list loads again for it.
     */
    private void filter(String bankId, String dateId, String extraId) {
        // Example: choosing bank B and then date D gives the ids (B, D, ""); choosing bank B2
        // afterwards gives (B2, "", ""), and each step reloads the content list.
        mBankId = bankId;
        mDateId = dateId;
        mExtraId = extraId;
        getPageData(true);
    }
}
