package com.yl.lovestudy.mvp.contract;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.DealPeople;

import java.util.List;

/**
 * Contract of the staff's leave form: beside AskLeave's times, reason and pictures it has a leave
 * type, approvers and people the leave is copied to. The view gives the fields' texts; the
 * presenter owns the three lists and the view redraws them when told.
 */
public interface NewLeaveContract {
    interface View extends IView {
        String getLeaveType();

        String getStartTime();

        String getEndTime();

        String getReason();

        /**
         * "" for a new leave, else the id of the leave resubmitted.
         */
        String getLeaveId();

        void notifyImagesChanged();

        void notifyApprovalChanged();

        void notifyCopyPeopleChanged();

        void showLeaveTypePicker(List<String> leaveTypes);
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        /**
         * The approvers and copied people the school set for every leave.
         */
        public abstract void loadData();

        public abstract void requestLeaveTypes();

        public abstract void onImagesPicked(Intent data);

        public abstract void addApprovalPeople(DealPeople people);

        public abstract void addCopyPeople(DealPeople people);

        public abstract List<LocalMedia> getImageList();

        public abstract List<DealPeople> getApprovalList();

        public abstract List<DealPeople> getCopyPeopleList();

        public abstract void submit();
    }
}
