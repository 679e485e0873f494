/*
 * Shows a red flower count and its rules: the presenter gets rule data, takes a RedFlowerResult
 * and a SafflowerRules list, and is handed the RecyclerView itself through initRecyclerView. View
 * and presenter both declare updateRedFlowerNum with a String, so the count can pass through the
 * presenter to the view.
 */
package com.yl.lovestudy.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.base.mvp.IView;
import com.yl.lovestudy.bean.RedFlowerResult;
import com.yl.lovestudy.bean.SafflowerRules;

import java.util.List;

public interface RedFlowerContract {

    interface View extends IView {

        void updateRedFlowerNum(String num);

    }

    abstract class Presenter extends APresenter<View> {

        public Presenter(View iView) {
            super(iView);
        }

        public abstract void getRedRuleData();

        public abstract void initRecyclerView(RecyclerView rv);

        public abstract void updateRedFlowerNum(String num);

        public abstract void updateData(RedFlowerResult result);

        public abstract void updateRuleListView(List<SafflowerRules> rules);

    }

}
