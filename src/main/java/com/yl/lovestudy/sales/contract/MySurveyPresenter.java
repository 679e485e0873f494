/*
 * Holds the parent's surveys: loadSurveys fetches them, getSurveys gives the list the screen
 * shows, and delete removes one by id.
 */
package com.yl.lovestudy.sales.contract;

import com.yl.lovestudy.base.mvp.APresenter;
import com.yl.lovestudy.sales.bean.MySurvey;

import java.util.List;

/**
 * The surveys the parent sent.
 */
public abstract class MySurveyPresenter extends APresenter<MySurveyView> {
    public MySurveyPresenter(MySurveyView view) {
        super(view);
    }

    public abstract List<MySurvey> getSurveys();

    public abstract void loadSurveys();

    public abstract void delete(String id);
}
