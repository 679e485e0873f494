package com.yl.lovestudy.mvp.contract;

import com.yl.lovestudy.base.mvp.IListView;
import com.yl.lovestudy.bean.AppNodes;
import com.yl.lovestudy.bean.ClassStudent;
import com.yl.lovestudy.bean.NodeContent;
import com.yl.lovestudy.bean.Recipe;
import com.yl.lovestudy.mvp.presenter.BaseNodeContantALPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Teacher class page contract. The teacher's classes are loaded by getAllClass and passed to
 * setStudentList; a class's page is its node grids, the day's food and its feed.
 */
public interface FgClassForTeacherContract {
	interface View extends IListView {
		void setStudentList(List<ClassStudent> studentList);
		void setTitle(String title);

		String getClassId();

		void refreshNodes();

		void refreshFeed();
	}

	abstract class Presenter extends BaseNodeContantALPresenter<View, NodeContent> {
		public Presenter(View view) {
			super(view);
		}

		public abstract void getAllClass();

		/**
		 * position indexes the teacher's classes and maps to that class's id.
		 */
		public abstract String getCurSelectClassId(int position);

		/**
		 * The class's nodes, the school's nodes and the day's food, filled in place.
		 */
		public abstract ArrayList<AppNodes> getNodes();

		public abstract ArrayList<AppNodes> getSchoolNodes();

		public abstract List<Recipe.Food> getFeeds();
    }
}
