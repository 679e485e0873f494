/*
 * Pairs a family-member list of ParentInfoNew items with its presenter. Deletion goes by list
 * position, and the view gets a separate isDelMemberParent callback.
 */
package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.AListPresenter;
import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.ParentInfoNew;

public interface FamilyMemberListContract {
	interface View extends IListView {
		void isDelMemberParent();
	}

	abstract class Presenter extends AListPresenter<View, ParentInfoNew> {

		public Presenter(View view) {
			super(view);
		}

		public abstract void delMemberParent(int position);

	}
}
