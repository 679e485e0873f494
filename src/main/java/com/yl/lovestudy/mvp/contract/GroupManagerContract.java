/*
 * Pairs a screen that edits a list of Group entries with its presenter. The presenter exposes the
 * list through getGroupList and takes add, move, delete and confirm actions, while the view is
 * told of changes through updateGroupList and saveSuccess.
 */
package com.yl.lovestudy.mvp.contract;

import com.netease.nim.yl.Group;
import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;

import java.util.List;

public interface GroupManagerContract {

    interface View extends IView {

        void updateGroupList();

        void saveSuccess();

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void initData();

        public abstract void moveFriendGroup(int fromPosition, int toPosition);

        public abstract void deleteFriendGroup(int position);

        public abstract void addFriendGroup(String groupName);

        public abstract void confirm();

        public abstract List<Group> getGroupList();

    }

}
