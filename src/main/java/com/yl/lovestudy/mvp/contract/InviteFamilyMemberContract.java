/*
 * Drives a form that invites a family member: getIsmasterlList and getCardIdTypeList return void
 * and pair with showIsmasterDialog and showCardIdTypeDialog, which take the Option lists. The view
 * also has updataIsmaster, and sendInvite pairs with inviteSucceed.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.Option;

import java.util.List;

public interface InviteFamilyMemberContract {

    interface View extends IView {

        void showIsmasterDialog(List<Option> items);

        void updataIsmaster(String relation);

        void showCardIdTypeDialog(List<Option> items);

        void inviteSucceed();
    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getIsmasterlList();

        public abstract void getCardIdTypeList();

        /**
         * Five String parameters in a row; the compiler cannot catch swapped arguments, so keep
         * callers in this order.
         */
        public abstract void sendInvite(
                String username,
                String mobile,
                String cardid_type,
                String cardid,
                String ismaster);

    }

}
