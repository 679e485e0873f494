/*
 * Pairs a family-member list with an AListPresenter over ParentInfoNew items. delMemberParent
 * takes a list position, and the view's updateView takes a list of members and returns one.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ParentInfoNew;

import java.util.List;

public interface FamilyMemberContract {
	interface View extends IListView {
		List<ParentInfoNew> updateView(List<ParentInfoNew> list);
	}

	abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

		public Presenter(View view) {
			super(view);
		}

        public abstract void delMemberParent(int position);
    }
}
