package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.ResourceBank;

import java.util.List;

/**
 * The resource bank: its resources in pages, filtered three levels deep (a bank, then its dates,
 * then a date's extra dates); each resource opened is recorded as viewed.
 */
public interface ResourceBankContract {

    interface View extends IListView {
        void onBankListChanged();

        void onDateListChanged();

        void onExtraDateListChanged();

        void setFilterVisibility(int visibility);
    }

    abstract class Presenter extends AListPresenter<View, NodeContent> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void loadData(boolean refresh);

        public abstract List<NodeContent> getList();

        public abstract void markViewed(String id);

        public abstract void loadBanks();

        public abstract List<ResourceBank> getBankList();

        public abstract List<ResourceBank> getDateList();

        public abstract List<ResourceBank> getExtraDateList();

        /**
         * A bank chosen whose dates it holds already.
         */
        public abstract void setDateList(ResourceBank bank);

        /**
         * The bank at the position chosen: its dates are asked for.
         */
        public abstract void loadDateList(int position);

        /**
         * A date chosen whose extra dates it holds already.
         */
        public abstract void setExtraDateList(ResourceBank date);

        /**
         * The date at the position chosen: its extra dates are asked for.
         */
        public abstract void loadExtraDateList(int position);

        public abstract void selectExtraDate(int position);
    }
}
