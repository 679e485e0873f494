/*
 * Declares what a presenter of a student's evaluation pages must do: load them, expose the loaded
 * evaluations as tabs, and rename one, given its tab position, its id and the new name.
 */
package com.yl.lovestudy.evaluation.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.evaluation.bean.PersonalEvaluationMain;

import java.util.List;

/**
 * The student's evaluations as pages; one renamed by its observer.
 */
public abstract class LevelViewPagerPresenter extends APresenter<LevelViewPagerView> {

    public LevelViewPagerPresenter(LevelViewPagerView view) {
        super(view);
    }

    public abstract void loadData();

    public abstract List<PersonalEvaluationMain> getTabs();

    public abstract void rename(int position, String id, String name);
}
